/*
 * Shows status media in a single-column list, read either through a storage-access tree URI saved
 * in preferences or straight from an older folder on external storage. onCreate binds the layout,
 * attaches StatusAdapter to statusList, registers a result launcher and may request a banner ad.
 * onResume posts ScreenTask to the main thread half a second later, and a granted permission for
 * request code 45 runs the same task at once. loadStatuses appends StatusItem entries to
 * statusList, type 12 for images and 22 for mp4 videos. It then shows the view in binding.d or
 * refreshes the adapter, and hides binding.e in both cases.
 */
package com.allerex.Activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import actions.ScreenTask;

import ads.BannerAdListener;
import ads.BannerSetup;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ScreenBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.io.CloseableKt;

import adapter.StatusAdapter;

import callback.ResultCallbacks;

import contract.ResultContract;

import document.DocumentItem;

import entry.DocumentEntry;

import model.StatusItem;

import provider.DocumentResolver;

import storage.DocumentTree;

import utils.AppConstants;
import utils.AppUtils;

public class ActivityWAPSaver extends AppCompatActivity {

    public StatusAdapter adapter;
    public ScreenBinding binding;

    /**
     * Holds the children of the granted tree from the latest loadStatuses run. Each element is
     * cast to DocumentEntry when read, so the DocumentItem objects stored here must be
     * DocumentEntry instances or the cast fails.
     */
    public ArrayList statusFiles;

    /**
     * Document id in the "volume:relative path" form used by the external storage documents
     * provider, naming the .Statuses folder under Android/media on the primary volume.
     */
    public final String defaultPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

    /**
     * Private preferences named after the package; loadStatuses reads the granted tree URI from
     * their "path" key.
     */
    public SharedPreferences prefs;
    /**
     * Backing list handed to StatusAdapter in onCreate. loadStatuses only appends to it, and the
     * adapter shows new entries after notifyDataSetChanged.
     */
    public final ArrayList statusList = new ArrayList<>();
    public ActivityResultLauncher activityLauncher;

    public static final int DEFAULT_FLAG = 0;

    public Uri statusUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_wap_saver, null, false);

        // Bind the layout's child views; the id of the first missing view is reported
        int missingId = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) d_2.i(root, R.id.animationView);
        if (animationView != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) d_2.i(root, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.no_status_found;
                LinearLayout noStatusFound = (LinearLayout) d_2.i(root, R.id.no_status_found);
                if (noStatusFound != null) {
                    missingId = R.id.progress_bar;
                    LinearLayout progressBar = (LinearLayout) d_2.i(root, R.id.progress_bar);
                    if (progressBar != null) {
                        missingId = R.id.wap_saver_rv;
                        RecyclerView statusRecycler = (RecyclerView) d_2.i(root, R.id.wap_saver_rv);
                        if (statusRecycler != null) {
                            // Reached only when all five views were found. Because missingId is
                            // updated before each lookup, the exception below names the first
                            // absent view, e.g. a layout lacking wap_saver_rv fails with that
                            // resource name.
                            binding = new ScreenBinding((RelativeLayout) root, animationView, bottomBanner, noStatusFound,
                                    progressBar, statusRecycler, 7);
                            setContentView((RelativeLayout) binding.a);

                            ActionBar actionBar = getSupportActionBar();

                            // Window.setStatusBarColor only takes effect with
                            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both are applied together;
                            // below API 23 the bars keep their theme colours.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getWindow().setStatusBarColor(getResources().getColor(R.color.color_wa_saver_status_bar));
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_wa_saver_action_bar)));
                            }

                            prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

                            actionBar.show();
                            actionBar.setDisplayHomeAsUpEnabled(true);

                            // StaggeredGridLayoutManager takes the span count first and the
                            // orientation second; both arguments here equal 1, so the list is one
                            // vertical column.
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1);
                            ((RecyclerView) binding.f).setLayoutManager(layoutManager);
                            adapter = new StatusAdapter(this, statusList);
                            ((RecyclerView) binding.f).setAdapter(adapter);

                            ResultContract contract = new ResultContract();
                            ResultCallbacks callback = new ResultCallbacks(12, this);
                            // Builds a unique registry key in the same way as
                            // ComponentActivity.registerForActivityResult. Registering with this
                            // activity as LifecycleOwner must happen before it reaches STARTED,
                            // which is why it is done in onCreate.
                            String key = "activity_rq#" + mNextLocalRequestCode.getAndIncrement();
                            activityLauncher = mActivityResultRegistry.register(key, this, contract, callback);

                            // The banner is only built, requested and given a listener that also
                            // holds the AdView; this method does not add it to the layout.
                            if (AppConstants.adsEnabled) {
                                final AdView adView = new AdView(this);
                                adView.setAdSize(AdSize.STANDARD);
                                AdRequest.Builder requestBuilder = BannerSetup.requestBuilder(adView, AppConstants.bannerAdUnitId, 15);
                                adView.loadAd(new AdRequest(requestBuilder));
                                adView.setAdListener(new BannerAdListener(this, 10, adView));
                            }
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into a package:type/name string for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        switch (requestCode)
        {
            case 45:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    new ScreenTask(19, this).run();
                }
                break;
        }
    }

    /**
     * Must run after onCreate, since it uses prefs, binding and adapter. It chooses its source by
     * whether the Android/media .Statuses folder exists as a File: if it does, the listing goes
     * through the tree saved in prefs; otherwise the older .Statuses folder is listed directly.
     */
    public final void loadStatuses() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        if (dir.exists()) {
            Uri uri = Uri.parse(prefs.getString("path", ""));
            DocumentTree tree = new DocumentTree(this, uri);
            Uri treeUri = tree.uri;
            List<String> pathSegments = treeUri.getPathSegments();
            // A tree URI has the path /tree/<documentId>, so fewer than two segments, or a
            // different first segment, means the saved value is not a granted folder.
            if (!(pathSegments.size() >= 2 && "tree".equals(pathSegments.get(0)))) {
                throw new UnsupportedOperationException("Document Uri is not a Directory.");
            }
            // Turns the tree URI into the document URI of the tree's root, so the query below
            // returns the root's own row rather than its children.
            Uri uriToUse = DocumentsContract.buildDocumentUriUsingTree(tree.treeUriOf(treeUri),
                    DocumentsContract.getDocumentId(tree.treeUriOf(treeUri)));
            String[] projection = tree.projection;
            // Columns are read by position, so tree.projection must list id, name, size, last
            // modified, MIME type and flags in that order; flags are read as a long and narrowed
            // to int.
            Cursor cursor = ((ContentResolver) tree.contentResolver.get()).query(uriToUse, projection, null, null, null);
            DocumentItem firstDocument;

            if (cursor == null) {
                firstDocument = null;
            } else {
                // Only the first row is used. closeFinally closes the cursor on both paths, and on
                // failure it attaches any close error to the original throwable before that
                // throwable is rethrown.
                try {
                    if (cursor.moveToFirst()) {
                        String documentId = cursor.getString(0);
                        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(tree.treeUriOf(treeUri), documentId);
                        String name = cursor.getString(1);
                        long size = cursor.getLong(2);
                        long lastModified = cursor.getLong(3);
                        String mimeType = cursor.getString(4);
                        int flags = (int) cursor.getLong(5);
                        firstDocument = new DocumentItem(tree.context, documentUri.toString(), name, size, lastModified, mimeType, flags, 0);
                    } else {
                        firstDocument = null;
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
            }
            DocumentItem statusDir;
            // The root row is wrapped again with this activity, and the wrapper's variant decides
            // below whether the root can be listed.
            if (firstDocument != null) {
                statusDir = new DocumentItem(this, firstDocument);
            } else {
                statusDir = null;
            }
            // A tree root that can't be read lists nothing, and the no-status view shows.
            if (statusDir != null) switch (statusDir.variant) {
                // Variant 0 is rejected outright; only other variants reach the listing.
                case 0:
                    throw new UnsupportedOperationException();
                default: {
                    DocumentResolver resolver = (DocumentResolver) statusDir.resolver.get();
                    // The root counts as a directory when its MIME type is the documents-contract
                    // directory type. Failing that, it counts when its tree URI still has the
                    // /tree/<id> shape.
                    boolean isDirectoryType = "vnd.android.document/directory".equals(resolver.document.mimeType);
                    boolean isDirectory;
                    if (!isDirectoryType) {
                        List<String> dirSegments = ((DocumentTree) resolver.tree.get()).uri.getPathSegments();
                        isDirectory = dirSegments.size() >= 2 && "tree".equals(dirSegments.get(0));
                    } else {
                        isDirectory = true;
                    }
                    if (!isDirectory) {
                        throw new UnsupportedOperationException("Selected document is not a Directory.");
                    }
                    DocumentTree dirTree = (DocumentTree) resolver.tree.get();
                    Uri dirUri = dirTree.uri;
                    // Building the child-documents URI from the root id lists only the folder's
                    // direct children; nested folders are not walked.
                    Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(dirTree.treeUriOf(dirUri),
                            DocumentsContract.getDocumentId(dirTree.treeUriOf(dirUri)));
                    ArrayList children = new ArrayList<>();
                    String[] childProjection = dirTree.projection;
                    Cursor childCursor = ((ContentResolver) dirTree.contentResolver.get()).query(childrenUri, childProjection, null, null, null);
                    if (childCursor != null) {
                        try {
                            // moveToNext starts before the first row and visits every row. Each
                            // child is built like the root, but with a final argument of 1.
                            while (childCursor.moveToNext()) {
                                String documentId = childCursor.getString(0);
                                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(dirTree.treeUriOf(dirUri), documentId);
                                String name = childCursor.getString(1);
                                long size = childCursor.getLong(2);
                                long lastModified = childCursor.getLong(3);
                                String mimeType = childCursor.getString(4);
                                int flags = (int) childCursor.getLong(5);
                                children.add(new DocumentItem(dirTree.context, documentUri.toString(), name, size, lastModified, mimeType, flags, 1));
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(childCursor, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(childCursor, null);
                    }
                    statusFiles = children;
                    // Names are matched with case-sensitive contains, in the order jpg, gif, jpeg,
                    // png, webp, then mp4. For example, "a.mp4" fails the five image checks and
                    // becomes type 22, and "b.JPG" matches nothing and is skipped. "c.jpg.mp4" is
                    // taken as an image because .jpg is tested first.
                    for (int i = 0; i < statusFiles.size(); i++) {
                        StatusItem status = new StatusItem();
                        status.source = "WhatsApp";
                        try {
                            String name = ((DocumentEntry) statusFiles.get(i)).name;
                            Objects.requireNonNull(name);
                            if (!name.contains(".jpg")) {
                                String gifName = ((DocumentEntry) statusFiles.get(i)).name;
                                Objects.requireNonNull(gifName);
                                if (!gifName.contains(".gif")) {
                                    String jpegName = ((DocumentEntry) statusFiles.get(i)).name;
                                    Objects.requireNonNull(jpegName);
                                    if (!jpegName.contains(".jpeg")) {
                                        String pngName = ((DocumentEntry) statusFiles.get(i)).name;
                                        Objects.requireNonNull(pngName);
                                        if (!pngName.contains(".png")) {
                                            String webpName = ((DocumentEntry) statusFiles.get(i)).name;
                                            Objects.requireNonNull(webpName);
                                            if (!webpName.contains(".webp")) {
                                                String mp4Name = ((DocumentEntry) statusFiles.get(i)).name;
                                                Objects.requireNonNull(mp4Name);
                                                if (mp4Name.contains(".mp4")) {
                                                    status.type = 22;
                                                    Uri videoUri = Uri.parse(((DocumentEntry) statusFiles.get(i)).path);
                                                    status.path = String.valueOf(videoUri);
                                                    status.name = ((DocumentEntry) statusFiles.get(i)).name;
                                                    statusList.add(status);
                                                }
                                                // Neither an image nor a video
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                            // Any of the five image matches falls through to here and is stored as
                            // type 12, with the document URI string as its path.
                            status.type = 12;
                            Uri imageUri = Uri.parse(((DocumentEntry) statusFiles.get(i)).path);
                            status.path = String.valueOf(imageUri);
                            status.name = ((DocumentEntry) statusFiles.get(i)).name;
                            statusList.add(status);
                        } catch (NullPointerException unused) {
                            Toast
                                    .makeText(this, "Something went wrong !!", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    break;
                }
            }
        } else {
            File legacyDir = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
            if (legacyDir.exists()) {
                File direct = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
                if (direct.exists()) {
                    // listFiles returns null when the path can't be listed, and requireNonNull
                    // turns that into a NullPointerException that leaves this method.
                    File[] files = direct.listFiles();
                    Objects.requireNonNull(files);
                    for (File file : files) {
                        String absolutePath = file.getAbsolutePath();
                        // The extension runs from the last dot of the whole path and is compared
                        // ignoring case, so "IMG_1.JPG" gives ".JPG" and is stored as an image. A
                        // name with no dot takes the dot of ".Statuses" instead: "abc" yields
                        // ".Statuses/abc", which matches nothing and is skipped.
                        String extension = absolutePath.substring(absolutePath.lastIndexOf("."));
                        if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".gif") || extension.equalsIgnoreCase(".jpeg") || extension.equalsIgnoreCase(".png") || extension.equalsIgnoreCase(".webp")) {
                            StatusItem imageStatus = new StatusItem();
                            imageStatus.type = 12;
                            // This branch stores a plain file path, while the tree branch stores a
                            // content URI string, so StatusItem.path can hold either form.
                            imageStatus.path = file.getPath();
                            imageStatus.source = "WhatsApp";
                            imageStatus.name = file.getName();
                            statusList.add(imageStatus);
                        } else if (extension.equalsIgnoreCase(".mp4")) {
                            StatusItem videoStatus = new StatusItem();
                            videoStatus.type = 22;
                            videoStatus.path = file.getPath();
                            videoStatus.source = "WhatsApp";
                            videoStatus.name = file.getName();
                            statusList.add(videoStatus);
                        }
                    }
                }
            }
        }
        // The check counts everything in statusList, including entries added by earlier calls. An
        // empty list makes binding.d visible, otherwise the adapter is refreshed.
        if (statusList.size() < 1) {
            ((LinearLayout) binding.d).setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
        }
        ((LinearLayout) binding.e).setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home/up arrow enabled in onCreate, closes the activity;
        // returning false reports the event as not consumed.
        finish();
        return false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs after super.onRestart each time the activity comes back from the stopped state,
        // before onStart and onResume.
        AppUtils.handleRestart(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting to the main looper with a 500 ms delay runs ScreenTask on the UI thread after
        // resume has finished; each resume posts a new task.
        new Handler(Looper.getMainLooper())
                .postDelayed(new ScreenTask(19, this), 500);
    }
}
