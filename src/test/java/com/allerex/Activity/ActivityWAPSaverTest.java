/*
 * Robolectric tests for the status saver screen, covering both folder sources it reads: a plain
 * folder on external storage, and a folder picked through the document tree picker and read
 * through a documents provider. StorageProvider maps document ids onto real files under external
 * storage, and BundleQueryResolver forwards selection-string queries to the Bundle query path.
 * Helpers create status files whose contents equal their names, grant storage permissions, and
 * move the screen through create, start and resume with the looper idled. listed turns the loaded
 * items into one sorted string, and the tests compare it and the screen's visibility, intents and
 * saved copies for each SDK level and permission outcome.
 */
package com.allerex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TreeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;

import model.StatusItem;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivityWAPSaverTest.BundleQueryResolver.class)
public class ActivityWAPSaverTest {
    /**
     * These are the documents authority, the picker-era folder path and the legacy folder path,
     * all relative to external storage.
     */
    static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String SAF = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    static final String LEGACY = "WhatsApp/Media/.Statuses";

    @Implements(ContentResolver.class)
    public static class BundleQueryResolver extends ShadowContentResolver {
        /**
         * Builds the Bundle with createSqlQueryBundle from the selection, its arguments and the
         * sort order, then calls the Bundle overload, so both query forms reach the provider the
         * same way.
         */
        @Implementation
        @Override
        protected Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
        }
    }

    public static class StorageProvider extends android.provider.DocumentsProvider {
        /**
         * Uses the part of a document id after its first colon as a path under external storage;
         * an id with no colon gives index -1 plus 1, so the whole id is used. For example,
         * primary:WhatsApp/Media/.Statuses maps to that folder under external storage.
         */
        static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        /**
         * Each row carries the document columns the caller reads; directories get the directory
         * MIME type and files a type guessed from their name.
         */
        static void row(MatrixCursor cursor, String id) {
            File file = file(id);
            cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                    .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR
                            : URLConnection.guessContentTypeFromName(file.getName()))
                    .add(Document.COLUMN_FLAGS, 0);
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor queryRoots(String[] projection) { return new MatrixCursor(projection); }

        /**
         * A document is a child only when its id extends the parent id past a slash, so the prefix
         * alone does not count.
         */
        @Override public boolean isChildDocument(String parent, String id) { return id.startsWith(parent + "/"); }

        @Override public Cursor queryDocument(String id, String[] projection) {
            MatrixCursor cursor = new MatrixCursor(projection);
            row(cursor, id);
            return cursor;
        }

        /**
         * Child ids are the parent id plus a slash and the file name, in whatever order File.list
         * returns them.
         */
        @Override public Cursor queryChildDocuments(String parent, String[] projection, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : file(parent).list()) {
                row(cursor, parent + "/" + name);
            }
            return cursor;
        }

        @Override public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal)
                throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * Each file is written with its own name as its content, so a saved copy can be checked by
     * comparing its bytes with the name.
     */
    static File statuses(String folder, String... names) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        for (String name : names) {
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        return dir;
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * After resume the looper is idled for half a second so loading posted by the screen finishes
     * before the test reads the list.
     */
    static ActivityWAPSaver resume(ActivityController<ActivityWAPSaver> controller) {
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller.get();
    }

    static ActivityController<ActivityWAPSaver> start() {
        ActivityController<ActivityWAPSaver> controller = Robolectric.buildActivity(ActivityWAPSaver.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityWAPSaver.class)).create().start();
        resume(controller);
        return controller;
    }

    /**
     * A TreeSet sorts the entries and drops repeats, so the expected string does not depend on
     * folder listing order.
     */
    static String listed(ActivityWAPSaver saver) {
        TreeSet<String> names = new TreeSet<>();
        for (Object item : saver.statusList) {
            StatusItem status = (StatusItem) item;
            names.add(status.type + " " + status.name + " " + status.source + ";");
        }
        return String.join("", names);
    }

    @Test
    public void legacyFolderListsImagesAndVideos() throws IOException {
        grant();
        // The .txt file must be skipped, and the upper-case .PNG extension still counts as an
        // image.
        File dir = statuses(LEGACY, "a.jpg", "b.PNG", "c.mp4", "d.txt");
        ActivityWAPSaver saver = start().get();
        assertEquals("12 a.jpg WhatsApp;12 b.PNG WhatsApp;22 c.mp4 WhatsApp;", listed(saver));
        assertTrue(((StatusItem) saver.statusList.get(0)).path.startsWith(dir.getPath()));
        // With items loaded both binding.d and binding.e stay hidden; an empty folder makes
        // binding.d visible instead.
        assertEquals(View.GONE, saver.binding.d.getVisibility());
        assertEquals(View.GONE, saver.binding.e.getVisibility());
    }

    @Test
    public void emptyFolderShowsNoStatusView() throws IOException {
        grant();
        statuses(LEGACY);
        ActivityWAPSaver saver = start().get();
        assertEquals(0, saver.statusList.size());
        assertEquals(View.VISIBLE, saver.binding.d.getVisibility());
        assertEquals(View.GONE, saver.binding.e.getVisibility());
    }

    @Test
    public void aPickedFolderThatCannotBeReadShowsNoStatusView() throws IOException {
        // No permission is granted and no provider is registered, so the stored tree URI cannot be
        // read and the screen must show binding.d.
        statuses(SAF);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.allerex", 0).edit()
                .putString("path", DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + SAF).toString()).commit();
        assertEquals(View.VISIBLE, start().get().binding.d.getVisibility());
    }

    @Test
    public void pickedFolderIsStoredAndListedThroughDocuments() throws IOException {
        grant();
        statuses(SAF, "x.jpg", "y.mp4", ".nomedia");
        // Registering the provider under the external storage authority lets the tree URI below
        // resolve to StorageProvider.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(StorageProvider.class).create(info);

        ActivityController<ActivityWAPSaver> controller = start();
        ActivityWAPSaver saver = controller.get();
        // Without a stored folder the screen launches the folder picker and lists nothing until a
        // result arrives.
        ShadowActivity.IntentForResult picker = shadowOf(saver).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        assertEquals(0, saver.statusList.size());

        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "primary:" + SAF);
        // The picked tree URI must be stored under path, and only x.jpg and y.mp4 are listed, with
        // .nomedia left out.
        shadowOf(saver).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), saver.prefs.getString("path", ""));
        assertEquals("12 x.jpg WhatsApp;22 y.mp4 WhatsApp;", listed(saver));
        String path = ((StatusItem) saver.statusList.get(0)).path;
        assertTrue(path, path.startsWith("content://" + AUTHORITY + "/tree/"));

        // Pausing and resuming again must leave two items, so a reload replaces the list and does
        // not append to it.
        resume(controller.pause());
        assertEquals(2, saver.statusList.size());

        AppConstants.downloadPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Download").getPath();
        // Saving the first row reads the document through the provider and must write a copy whose
        // content is its name into the download folder.
        StatusItem first = (StatusItem) saver.statusList.get(0);
        ((RecyclerView) saver.binding.f).getChildAt(0).findViewById(R.id.status_save).performClick();
        assertEquals(first.name, new String(Files.readAllBytes(new File(AppConstants.downloadPath, first.name).toPath())));
    }

    @Test
    public void resumeAsksForPermissionWhoseGrantLoadsOnce() throws IOException {
        // At SDK 29 resuming without permission asks for it with request code 45 and lists
        // nothing.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        statuses(LEGACY, "a.jpg", "c.mp4");
        ActivityController<ActivityWAPSaver> controller = start();
        ActivityWAPSaver saver = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(saver).getLastRequestedPermission();
        assertEquals(45, request.requestCode);
        assertEquals(0, saver.statusList.size());

        grant();
        // Granting first and then delivering the result for code 45 loads the legacy folder; the
        // later pause and resume must keep the count at two.
        saver.onRequestPermissionsResult(45, request.requestedPermissions, new int[]{0, 0});
        assertEquals("12 a.jpg WhatsApp;22 c.mp4 WhatsApp;", listed(saver));
        resume(controller.pause());
        assertEquals(2, saver.statusList.size());
    }

    @Test
    public void theFolderIsAskedForAtOnceFromApi30AndAfterTheGrantBelow() throws IOException {
        statuses(SAF, "x.jpg");
        // At the default SDK level the picker is launched at once without any permission request;
        // at 29 the picker is launched only after the permission result arrives.
        ActivityWAPSaver saver = start().get();
        assertNull(shadowOf(saver).getLastRequestedPermission());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(saver).getNextStartedActivityForResult().intent.getAction());

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        saver = start().get();
        assertEquals(45, shadowOf(saver).getLastRequestedPermission().requestCode);
        grant();
        saver.onRequestPermissionsResult(45, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(saver).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void rowOpensTheStatusAndSavesItIntoDownloads() throws IOException {
        grant();
        statuses(LEGACY, "a.jpg", "c.mp4");
        // The download folder is set under public Downloads so the downloads screen built at the
        // end finds both saved files.
        AppConstants.downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Allerex";
        ActivityWAPSaver saver = start().get();
        RecyclerView list = (RecyclerView) saver.binding.f;
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            StatusItem status = (StatusItem) saver.statusList.get(i);
            list.getChildAt(i).findViewById(R.id.status_thumbnail).performClick();
            Intent opened = shadowOf(saver).getNextStartedActivity();
            // Type 22 opens the player screen and any other type the image viewer, each given the
            // status path in the url extra.
            assertEquals((status.type == 22 ? ActivityPayer.class : ActivityImageView.class).getName(),
                    opened.getComponent().getClassName());
            assertEquals(status.path, opened.getStringExtra("url"));
            list.getChildAt(i).findViewById(R.id.status_save).performClick();
            assertEquals(status.name, new String(Files.readAllBytes(new File(AppConstants.downloadPath, status.name).toPath())));
        }
        assertEquals(2, Robolectric.buildActivity(ActivityDownloads.class).setup().get().mediaList.size());
    }
}
