/*
 * Tests the media screens. ActivityPayer is checked playing the path given in the "url" extra, and
 * ActivityImageView decoding an image file or falling back when the file is missing.
 * ActivityDownloads is checked listing media files from AppConstants.downloadPath and opening the
 * matching viewer. The file and downloads helpers create the files on disk before a screen is
 * built, and downloads sets the shared path the screen reads. Video playback goes through
 * Robolectric's ShadowVideoView: the test calls its prepared and completion listeners directly,
 * since no real media is decoded.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import model.MediaItem;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playerPlaysTheUrlHidesProgressWhenPreparedReplaysAndGoesBack() throws IOException {
        // A one-byte file is enough because the shadow player only records the path it is given.
        File video = file(app.getCacheDir(), "clip.mp4");
        Intent intent = new Intent(app, ActivityPayer.class).putExtra("url", video.getPath());
        ActivityPayer payer = Robolectric.buildActivity(ActivityPayer.class, intent).setup().get();
        VideoView videoView = (VideoView) payer.binding.f;
        ShadowVideoView player = shadowOf(videoView);
        assertEquals(video.getPath(), player.getVideoPath());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // The private mMediaController field is read by reflection to check that a controller was
        // attached to the view.
        assertNotNull(ReflectionHelpers.getField(videoView, "mMediaController"));
        // The bound view checked here is visible until the prepared callback runs and gone
        // afterwards.
        assertEquals(View.VISIBLE, ((View) payer.binding.e).getVisibility());

        // The test fires the prepared callback itself, passing null as the player.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, ((View) payer.binding.e).getVisibility());
        // Pausing first means a START state after the completion callback can only come from that
        // callback starting playback again.
        videoView.pause();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        ((View) payer.binding.c).performClick();
        assertTrue(payer.isFinishing());
        // A second instance from the same intent checks that the back press also finishes the
        // screen.
        ActivityPayer second = Robolectric.buildActivity(ActivityPayer.class, intent).setup().get();
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }

    @Test
    public void imageViewShowsTheFileOrThePlaceholderOnError() throws Exception {
        File image = new File(app.getCacheDir(), "photo.png");
        // A real 4 by 6 PNG is written so the decoded bitmap's size can be compared with the file.
        ImageIO.write(new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", image);
        ActivityImageView viewer = open(image.getPath());
        // Decoding finishes asynchronously, so this polls up to 300 times, 10 ms apart (about 3
        // seconds), draining the main looper until the width reaches 4. The height of 6 then
        // confirms the bitmap came from this file.
        for (int i = 0; i < 300 && width((ImageView) viewer.binding.imageView) != 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, ((BitmapDrawable) ((ImageView) viewer.binding.imageView).getDrawable()).getBitmap().getHeight());

        // The file does not exist. After a fixed 300 ms wait and an idle, a width of 8 instead of
        // 4 shows a different bitmap was set.
        ActivityImageView missing = open(new File(app.getCacheDir(), "gone.png").getPath());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, width((ImageView) missing.binding.imageView));
        ((View) missing.binding.back).performClick();
        assertTrue(missing.isFinishing());
    }

    @Test
    public void downloadsListsImagesAndVideosAndOpensTheirViewers() throws IOException {
        File folder = downloads();
        // The folder holds five entries, but only three are expected in the grid. The ".nomedia"
        // directory and notes.txt are left out, and "b.PNG" is kept, so the extension match
        // ignores case.
        new File(folder, ".nomedia").mkdirs();
        file(folder, "a.jpg");
        file(folder, "b.PNG");
        file(folder, "clip.mp4");
        file(folder, "notes.txt");
        ActivityDownloads downloads = Robolectric.buildActivity(ActivityDownloads.class).setup().get();
        RecyclerView grid = (RecyclerView) ActivityDownloads.binding.savedRv;
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, ((View) ActivityDownloads.binding.downloadedNotFound).getVisibility());

        for (int i = 0; i < 3; i++) {
            // mediaList is in the same order as the grid's children. Each click is expected to
            // give type 22 and start ActivityPayer for the mp4, or type 12 and ActivityImageView
            // for an image, with the item's path as the "url" extra.
            MediaItem item = (MediaItem) downloads.mediaList.get(i);
            grid.getChildAt(i).performClick();
            Intent started = shadowOf(downloads).getNextStartedActivity();
            boolean video = item.path.endsWith("clip.mp4");
            assertEquals(video ? 22 : 12, item.type);
            assertEquals((video ? ActivityPayer.class : ActivityImageView.class).getName(), started.getComponent().getClassName());
            assertEquals(item.path, started.getStringExtra("url"));
        }
    }

    @Test
    public void emptyDownloadsFolderShowsNotFound() {
        // A folder holding only the ".nomedia" directory gives an empty grid and a visible
        // downloadedNotFound.
        new File(downloads(), ".nomedia").mkdirs();
        Robolectric.buildActivity(ActivityDownloads.class).setup();
        assertEquals(0, ((RecyclerView) ActivityDownloads.binding.savedRv).getChildCount());
        assertEquals(View.VISIBLE, ((View) ActivityDownloads.binding.downloadedNotFound).getVisibility());
    }

    private File downloads() {
        // The folder is the app name's directory under the public Downloads directory. It is
        // stored in AppConstants.downloadPath before the screen is built so the screen lists this
        // same folder.
        AppConstants.downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + File.separator + app.getString(com.allerex.R.string.app_name);
        File folder = new File(AppConstants.downloadPath);
        folder.mkdirs();
        return folder;
    }

    /**
     * Each file holds a single byte, which is enough for tests that care only about names and
     * paths.
     */
    private static File file(File folder, String name) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        return file;
    }

    private ActivityImageView open(String url) {
        Intent intent = new Intent(app, ActivityImageView.class).putExtra("url", url);
        return Robolectric.buildActivity(ActivityImageView.class, intent).setup().get();
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
     */
    private static int width(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }
}
