/*
 * Shows the files saved in the app's download folder as a grid. onCreate looks up the three
 * required views and scans AppConstants.downloadPath once. It keeps image files and .mp4 files as
 * MediaItem entries in mediaList and hands that list to a GalleryAdapter. A placeholder view is
 * shown when nothing matched, and a banner ad is added at the bottom when AppConstants.adsEnabled
 * is set. The folder is not scanned again on restart; onRestart only calls AppUtils.handleRestart.
 */
package com.allerex.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ads.BannerSetup;

import com.bumptech.glide.d_2;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adapter.GalleryAdapter;

import databinding.ActivityDownloadsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import model.MediaItem;

import utils.AppUtils;
import utils.AppConstants;

public class ActivityDownloads extends AppCompatActivity {

    /**
     * Filled only in onCreate and passed to GalleryAdapter, so the adapter works on this same list
     * object; it starts empty for each new activity instance.
     */
    public final ArrayList mediaList = new ArrayList<>();

    /**
     * Static, so it is shared by all instances of this activity and replaced each time onCreate
     * runs.
     */
    public static ActivityDownloadsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is later cast to RelativeLayout, so the layout's root
        // must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_downloads, null, false);

        // look up the layout's views, failing on the first missing one
        int missingId = R.id.bottom_banner;
        FrameLayout bottomBanner = (FrameLayout) d_2.i(view, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.downloaded_not_found;
            LinearLayout downloadedNotFound = (LinearLayout) d_2.i(view, R.id.downloaded_not_found);
            if (downloadedNotFound != null) {
                missingId = R.id.saved_rv;
                RecyclerView savedRv = (RecyclerView) d_2.i(view, R.id.saved_rv);
                if (savedRv != null) {
                    // Built only once all three lookups have returned non-null views.
                    binding = new ActivityDownloadsBinding((RelativeLayout) view, bottomBanner, downloadedNotFound,
                            savedRv);
                    setContentView((RelativeLayout) binding.rootView);

                    ActionBar actionBar = getSupportActionBar();
                    actionBar.show();
                    actionBar.setDisplayHomeAsUpEnabled(true);

                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager();
                    ((RecyclerView) binding.savedRv).setLayoutManager(layoutManager);

                    File file = new File(AppConstants.downloadPath);

                    try {
                        if (file.exists()) {
                            String path;
                            String extension;

                            // listFiles returns null when the path is not a readable directory;
                            // requireNonNull then throws, the catch below swallows it, and the
                            // list stays empty.
                            for (File value : Objects.requireNonNull(file.listFiles())) {
                                path = value.getAbsolutePath();
                                // The extension keeps its dot, so "clip.MP4" gives ".MP4". A path
                                // with no dot is compared whole, and skipped.
                                extension = path.substring(Math.max(0, path.lastIndexOf(".")));

                                // type 12 is an image, 22 a video
                                MediaItem media = new MediaItem();
                                // Each extension is lower-cased before the comparison, so ".PNG"
                                // matches ".png" and becomes type 12; any other extension, such as
                                // ".txt", adds nothing.
                                if (extension.toLowerCase().equals(".jpg") || extension.toLowerCase().equals(".gif")
                                        || extension.toLowerCase().equals(".jpeg") || extension.toLowerCase().equals(".png") || extension.toLowerCase().equals(".webp")) {

                                        media.type = 12;
                                        media.path = value.getPath();
                                        mediaList.add(media);

                                } else if (extension.toLowerCase().equals(".mp4")) {

                                    media.type = 22;
                                    media.path = value.getPath();
                                    mediaList.add(media);

                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure part way through the loop keeps the items that were already
                        // added.
                        e.printStackTrace();
                    }

                    GalleryAdapter galleryAdapter = new GalleryAdapter(this, mediaList);
                    ((RecyclerView) binding.savedRv).setAdapter(galleryAdapter);

                    // With no matching file the placeholder is shown, while the grid still gets
                    // its empty adapter.
                    if (mediaList.size() < 1) {
                        ((LinearLayout) binding.downloadedNotFound).setVisibility(View.VISIBLE);
                    } else {
                        ((LinearLayout) binding.downloadedNotFound).setVisibility(View.GONE);
                    }

                    // adding banner ad

                    if (AppConstants.adsEnabled) {
                        // The banner is built and loaded before it is added to bottomBanner; with
                        // ads disabled the container stays empty.
                        AdView mAdView = new AdView(this);

                        mAdView.setAdSize(AdSize.BANNER);

                        AdRequest.Builder adRequestBuilder = BannerSetup.requestBuilder(mAdView,
                                AppConstants.adUnitId, 15);
                        mAdView.loadAd(new AdRequest(adRequestBuilder));

                        ((FrameLayout) binding.bottomBanner).addView(mAdView);

                    }
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of the first
        // missing view, and its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item closes the screen, including the up arrow enabled in onCreate.
        finish();
        return false;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.handleRestart(this);
    }
}
