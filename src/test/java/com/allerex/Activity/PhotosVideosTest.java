/*
 * Tests the photo and video screens against a local HTTP backend. Before each test, BackendServer
 * starts on a free port and RequestManager is pointed at it through a system property, which is
 * cleared afterwards. Responses arrive asynchronously, so await polls a condition while draining
 * the main looper. List screens pass their loaded items to the pager or player through the static
 * AppConstants.photos and AppConstants.videoList. Tests that open a pager or player directly first
 * clear and fill those lists themselves.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.allerex.R;
import com.selrilin.verticalviewpager.VerticalViewPager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import fragment.PlayerFragment;
import model.PhotoItem;
import model.VideoItem;
import network.RequestManager;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class PhotosVideosTest {
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; the real port is then read back from getAddress
        // for the backend URL.
        server = BackendServer.start("127.0.0.1", 0);
        // Set before any screen is built, so requests from every screen in the test go to this
        // server.
        System.setProperty(RequestManager.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        // Cleared first so later tests do not send requests to the server that is about to stop;
        // stop(0) stops without delay.
        System.clearProperty(RequestManager.BACKEND_PROPERTY);
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), running main-looper tasks each time.
     * The final assert fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass fills in the target, so callers pass a bare Intent that carries only extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void photosOfACategoryPageAtTheEndAndOpenThePager() throws Exception {
        // The "Funny" category is expected to return no photos: once loading ends, photoList is
        // empty.
        start(ActivityPhotos.class, new Intent().putExtra("category", "Funny"));
        await(() -> !ActivityPhotos.loading);
        assertEquals(0, ActivityPhotos.photoList.size());

        start(ActivityPhotos.class, new Intent().putExtra("category", "Sad"));
        RecyclerView sad = ActivityPhotos.binding.recyclerView;
        // Waits for both "Sad" photos and for the first cell's drawable to stop being the
        // placeholder resource, which means a downloaded image replaced it.
        await(() -> sad.getChildCount() == 2 && shadowOf(((ImageView) sad.getChildAt(0)).getDrawable())
                .getCreatedFromResId() != R.drawable.image_placeholder);

        ActivityPhotos activity = start(ActivityPhotos.class, new Intent().putExtra("category", "Love"));
        // The title is the category followed by " Photos".
        assertEquals("Love Photos", activity.getTitle().toString());
        RecyclerView grid = activity.findViewById(R.id.activity_photos_rv);
        // The first page holds 10 photos, and the loading container is gone once it has arrived.
        await(() -> grid.getChildCount() == 10);
        assertEquals(View.GONE, ActivityPhotos.binding.loadingContainer.getVisibility());

        // Scrolling to the end loads a second page of 2, giving 12. Another scroll ends loading
        // with 12 still in photoList, so an empty page stops paging. The twelfth photo has id 12,
        // so ids follow list order from 1.
        grid.scrollBy(0, 100000);
        await(() -> grid.getChildCount() == 12);
        grid.scrollBy(0, 100000);
        await(() -> !ActivityPhotos.loading);
        assertEquals(12, ActivityPhotos.photoList.size());
        assertEquals(12, ((PhotoItem) ActivityPhotos.photoList.get(11)).id);

        // Clicking the last cell passes position 11 and the category as the title.
        // AppConstants.photos then holds all 12 photos for the pager.
        grid.getChildAt(11).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPhotosVP.class.getName(), opened.getComponent().getClassName());
        assertEquals(11, opened.getIntExtra("position", -1));
        assertEquals("Love", opened.getStringExtra("title"));
        assertEquals(12, AppConstants.photos.size());

        // The favourite menu item opens ActivityFavourites.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_favourite));
        assertEquals(ActivityFavourites.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoPagerOpensAtPositionTracksPagesAndGoesBack() {
        // Cleared first because AppConstants.photos is static and may still hold photos from an
        // earlier test.
        AppConstants.photos.clear();
        for (int i = 1; i <= 3; i++) {
            PhotoItem photo = new PhotoItem();
            photo.id = i;
            photo.url = "https://photos-server.example/backend/images/love-" + i + ".jpg";
            AppConstants.photos.add(photo);
        }
        ActivityPhotosVP activity = start(ActivityPhotosVP.class,
                new Intent().putExtra("position", 1).putExtra("title", "Love").putExtra("for", 0));
        VerticalViewPager pager = activity.findViewById(R.id.activity_image_vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Love Photos", activity.getTitle().toString());
        View animation = activity.findViewById(R.id.animationView);
        // The animation view starts visible, and idleFor advances the looper clock by 1000 ms,
        // after which it is gone.
        assertEquals(View.VISIBLE, animation.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, animation.getVisibility());

        // Turning the page updates activity.position to the new index.
        pager.setCurrentItem(2);
        assertEquals(2, activity.position);
        activity.findViewById(R.id.go_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videosOfATagPageAtTheEndAndOpenThePlayer() throws Exception {
        ActivityVideos activity = start(ActivityVideos.class, new Intent().putExtra("tag", "Love"));
        assertEquals("Love Videos", activity.getTitle().toString());
        RecyclerView loves = activity.binding.a;
        // As with photos, a tag loads 10 videos and then 2 more after a scroll to the end.
        await(() -> loves.getChildCount() == 10);
        loves.scrollBy(0, 100000);
        await(() -> loves.getChildCount() == 12);

        // Clicking the fourth cell passes position 3, and AppConstants.videoList holds all 12
        // videos, the fourth with id 4.
        loves.getChildAt(3).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFullScreenPlayer.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("position", -1));
        assertEquals("Love", opened.getStringExtra("title"));
        assertEquals(12, AppConstants.videoList.size());
        assertEquals(4, ((VideoItem) AppConstants.videoList.get(3)).id);
    }

    private static VideoView video(ActivityFullScreenPlayer activity, int page) {
        // Reaches into the fragment the player created for the given page to get that page's
        // VideoView.
        return ((PlayerFragment) activity.fragments.get(page)).videoView;
    }

    @Test
    public void playerPlaysTheShownPageOnly() {
        // Cleared so only these three videos exist, giving the player exactly three fragments.
        AppConstants.videoList.clear();
        for (int i = 1; i <= 3; i++) {
            VideoItem video = new VideoItem();
            video.id = i;
            video.url = "https://app-backend.example/backend/videos/love-" + i + ".mp4";
            AppConstants.videoList.add(video);
        }
        ActivityFullScreenPlayer activity = start(ActivityFullScreenPlayer.class,
                new Intent().putExtra("position", 1).putExtra("title", "Love"));
        assertEquals(3, activity.fragments.size());
        // Each fragment's "title" argument is the title extra followed by " Videos".
        assertEquals("Love Videos", ((PlayerFragment) activity.fragments.get(1)).getArguments().getString("title"));
        assertEquals(1, ((VerticalViewPager) activity.binding.f).getCurrentItem());
        // Only the page shown plays, with that item's url as its path. After moving to page 2,
        // page 2 plays and page 1 stops.
        assertTrue(video(activity, 1).isPlaying());
        assertEquals(((VideoItem) AppConstants.videoList.get(1)).url, shadowOf(video(activity, 1)).getVideoPath());
        assertFalse(video(activity, 0).isPlaying());

        ((VerticalViewPager) activity.binding.f).setCurrentItem(2);
        assertTrue(video(activity, 2).isPlaying());
        assertFalse(video(activity, 1).isPlaying());

        activity.findViewById(R.id.go_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forYouFeedAddsPagesAndStopsTheSpinner() throws Exception {
        // With an empty videoList and the "openFor" extra, the player loads its videos from the
        // backend rather than from a list screen.
        AppConstants.videoList.clear();
        ActivityFullScreenPlayer activity = start(ActivityFullScreenPlayer.class,
                new Intent().putExtra("openFor", 3445).putExtra("title", "ForYou"));
        // The second child of the bound container is the view expected to hide once videos arrive.
        View spinner = ((ViewGroup) activity.binding.e).getChildAt(1);
        // The backend's feed gives two videos: two fragments, two entries in
        // AppConstants.videoList, and the first page playing.
        await(() -> activity.fragments.size() == 2);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(2, AppConstants.videoList.size());
        assertTrue(video(activity, 0).isPlaying());
    }
}
