/*
 * Robolectric tests for the quote pager screen, run against a local backend server whose address
 * is handed to RequestManager through a system property. setUp seeds three quotes into the shared
 * static quote list and points the download folder at app storage. Each test then opens the screen
 * at a position and waits for loading to end before checking pages, themes, buttons, categories,
 * the rotation sensor and page-change counters. tearDown stops the server and resets the static
 * values it and the tests change, so later tests start from the same state.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allerex.R;
import com.allerex.View.ParallaxImageView;
import com.sun.net.httpserver.HttpServer;

import database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import models.StatusItem;
import network.RequestManager;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActivityQuotesVPTest {
    private HttpServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        // The server is started on port 0 and the chosen port is read back from its address, so
        // the backend URL always matches the running server.
        server = BackendServer.start("127.0.0.1", 0);
        System.setProperty(RequestManager.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        app = RuntimeEnvironment.getApplication();
        // A DatabaseHelper is created before copyDatabase is called, as in the main screen tests,
        // so the database exists before any activity opens it.
        new DatabaseHelper(app, 1);
        DatabaseHelper.copyDatabase();
        // The quote list is static and outlives each test, so it is cleared before the three seed
        // quotes with ids 1 to 3 are added.
        AppConstants.quotesList.clear();
        quote(1, "Love", "Hold my hand.");
        quote(2, "Friendship", "Friends are the family we choose.");
        quote(3, "Motivation", "Keep going.");
        AppConstants.downloadPath = new File(app.getFilesDir(), "Download").getPath();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RequestManager.BACKEND_PROPERTY);
        // The themes URL is put back because one test points it at a quotes address, and the
        // static would otherwise carry into later tests.
        AppConstants.quotesUrl = "https://api.example/backend/api/themes.php";
    }

    private static void quote(int id, String category, String text) {
        StatusItem item = new StatusItem();
        item.id = id;
        item.category = category;
        item.text = text;
        AppConstants.quotesList.add(item);
    }

    /**
     * The start page is passed in the position extra, which the screen uses as its first pager
     * item.
     */
    private ActivityQuotesVP open(int position) {
        Intent intent = new Intent(app, ActivityQuotesVP.class).putExtra("position", position);
        return Robolectric.buildActivity(ActivityQuotesVP.class, intent).setup().get();
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, draining the main looper each round so
     * posted callbacks run, then asserts the condition so a timeout fails the test.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Loading counts as done once the loading container is hidden, which covers success, empty
     * answers and failures alike.
     */
    private static ActivityQuotesVP loaded(ActivityQuotesVP activity) throws InterruptedException {
        await(() -> activity.loadingContainer.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Reads the text of each direct child, so every child must be a TextView; for the pager this
     * covers only the pages it has created.
     */
    private static List<String> texts(View parent) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) parent).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void opensAtThePositionAndFillsPagerAndThemesFromTheBackend() throws Exception {
        // Before the backend answers, the pager already shows the seed quote at position 1.
        ActivityQuotesVP activity = open(1);
        ViewPager pager = (ViewPager) activity.binding.n;
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager).contains("Friends are the family we choose."));

        // After loading there are two themes and six pages, three seed quotes plus three more, and
        // the pager stays on position 1 rather than jumping back to the start.
        loaded(activity);
        assertEquals(2, activity.themeAdapter.getCount());
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager).contains("Start where you are, use what you have."));
        assertEquals(View.GONE, activity.notFoundContainer.getVisibility());

        // After a second of idle time the view in binding.b is hidden without any touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.binding.b.getVisibility());
    }

    @Test
    public void anAnswerWithoutThemesShowsNotFound() throws Exception {
        // Pointing the themes URL at a quotes address gives an answer with no themes, so the
        // not-found container shows and the theme adapter stays empty.
        AppConstants.quotesUrl = "https://api.example/backend/api/quotes.php";
        ActivityQuotesVP activity = loaded(open(0));
        assertEquals(View.VISIBLE, activity.notFoundContainer.getVisibility());
        assertEquals(0, activity.themeAdapter.getCount());
    }

    @Test
    public void errorsRetryThenShowNotFound() throws Exception {
        // With the server stopped each request fails; the screen retries up to a count of 3, then
        // shows not-found and keeps only the three seed quotes.
        server.stop(0);
        ActivityQuotesVP activity = loaded(open(0));
        assertEquals(3, activity.getRetryCount());
        assertEquals(View.VISIBLE, activity.notFoundContainer.getVisibility());
        assertEquals(3, activity.getQuotes().size());
    }

    @Test
    public void buttonsActOnTheCurrentQuote() throws Exception {
        ActivityQuotesVP activity = loaded(open(0));
        activity.binding.d.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hold my hand.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // The speak button toggles: the first click speaks the current quote and the second stops
        // speech and clears the speaking flag.
        activity.binding.i.performClick();
        assertEquals("Hold my hand.", speech.getLastSpokenText());
        assertTrue(activity.isSpeaking());
        activity.binding.i.performClick();
        assertTrue(speech.isStopped());
        assertFalse(activity.isSpeaking());

        // The favourite button also toggles: the first click stores the quote in the database and
        // shows binding.f, the second removes it again.
        activity.binding.e.performClick();
        assertEquals("Hold my hand.", ((StatusItem) new DatabaseHelper(activity, 1).getFavourites("").get(0)).text);
        assertEquals(View.VISIBLE, activity.binding.f.getVisibility());
        activity.binding.e.performClick();
        assertTrue(new DatabaseHelper(activity, 1).getFavourites("").isEmpty());

        // Sharing writes the current page to an image file and shows a dialog; its share button
        // starts a chooser whose inner intent carries that file's URI as the stream.
        activity.binding.h.performClick();
        assertTrue(activity.shareDialog.isShowing());
        assertTrue(new File(activity.getImageUri().getPath()).length() > 0);
        activity.shareDialog.findViewById(R.id.share_button).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getImageUri(), shared.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.shareDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the share dialog advances the interstitial counter to 1.
        assertEquals(1, activity.getInterstitialCounter());

        activity.binding.g.performClick();
        // The download button writes exactly one file into the download folder set in setUp.
        assertEquals(1, new File(AppConstants.downloadPath).list().length);

        activity.binding.j.performClick();
        assertTrue(activity.themeSheet.isShowing());
        activity.binding.k.performClick();
        assertTrue(activity.categorySheet.isShowing());

        // A touch down on the pager hides binding.b at once.
        activity.binding.n.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, activity.binding.b.getVisibility());

        activity.binding.c.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCategoryRefillsThePagerWithItsQuotes() throws Exception {
        ActivityQuotesVP activity = loaded(open(0));
        // The category list shows All first, then the categories taken from the quotes in
        // alphabetical order.
        activity.binding.k.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.categorySheet.findViewById(R.id.cate_rv);
        assertEquals(List.of("All", "Friendship", "Love", "Motivation"), texts(rows));

        // Choosing Love (row 2) closes the sheet and leaves only its two quotes, one seeded and
        // one from the backend; row 1 does the same for Friendship and row 0, All, restores all
        // six pages.
        rows.getChildAt(2).performClick();
        assertFalse(activity.categorySheet.isShowing());
        assertEquals(List.of("Hold my hand.", "Love is the bridge between two hearts."), texts(activity.binding.n));

        rows.getChildAt(1).performClick();
        assertEquals(List.of("Friends are the family we choose.", "A good friend makes a long road short."), texts(activity.binding.n));
        rows.getChildAt(0).performClick();
        assertEquals(6, ((ViewPager) activity.binding.n).getAdapter().getCount());
    }

    @Test
    public void aSelectedThemeReplacesTheStoredOneAndShows() throws Exception {
        ActivityQuotesVP activity = open(0);
        ParallaxImageView background = (ParallaxImageView) activity.binding.o;
        // Until a theme is chosen the background comes from a bundled drawable.
        assertEquals(R.drawable.background_image_51, shadowOf(background.getDrawable()).getCreatedFromResId());
        loaded(activity);
        activity.binding.j.performClick();
        ViewPager themes = activity.themeSheet.findViewById(R.id.themes_vp);
        File dir = new File(activity.getFilesDir(), "theme/image");

        // Each selection replaces the stored file, so the theme image folder holds only the most
        // recent choice: night.png after page 1, then sunrise.png after page 0.
        themes.setCurrentItem(1);
        activity.selectButton.performClick();
        await(() -> !activity.loadingDialog.isShowing());
        assertArrayEquals(new String[]{"night.png"}, dir.list());
        themes.setCurrentItem(0);
        activity.selectButton.performClick();
        await(() -> !activity.loadingDialog.isShowing());
        assertArrayEquals(new String[]{"sunrise.png"}, dir.list());
        assertFalse(activity.themeSheet.isShowing());
        // The background swaps from the bundled drawable to a bitmap asynchronously, so the test
        // waits for the change before checking the type.
        await(() -> shadowOf(background.getDrawable()).getCreatedFromResId() != R.drawable.background_image_51);
        assertTrue(background.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theBackgroundFollowsTheRotationSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A rotation-vector sensor is added before the activity is built so the background can
        // find it and register as its listener during setup.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR));
        ActivityController<ActivityQuotesVP> controller = Robolectric.buildActivity(ActivityQuotesVP.class,
                new Intent(app, ActivityQuotesVP.class)).setup();
        View background = controller.get().binding.o;
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // The identity quaternion places the background at x = -200; turning 5 degrees in
        // half-angle, a 10 degree rotation about y, moves it to -210.
        float[] atRest = {0, 0, 0, 1};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, atRest).build());
        assertEquals(-200, background.getX(), 0.5);
        float half = (float) Math.toRadians(5);
        float[] turned = {0, (float) Math.sin(half), 0, (float) Math.cos(half)};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, turned).build());
        assertEquals(-210, background.getX(), 0.5);
        // Destroying the activity must unregister the background from the sensor and shut down
        // text to speech.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener((SensorEventListener) background));
        assertTrue(shadowOf(controller.get().textToSpeech).isShutdown());
    }

    @Test
    public void pageChangesKeepThePositionStopSpeechAndCountInterstitials() throws Exception {
        ActivityQuotesVP activity = loaded(open(0));
        ViewPager pager = (ViewPager) activity.binding.n;
        // Speech is started so the check after the page change shows that changing pages stops it.
        activity.binding.i.performClick();
        pager.setCurrentItem(1);
        assertEquals(1, activity.getCurrentPosition());
        assertFalse(activity.isSpeaking());
        assertTrue(shadowOf(activity.textToSpeech).isStopped());

        // With the change to page 1 these make five page changes, bringing the counter to 5; the
        // sixth change, to page 2, must wrap it back to 0 while the current position still follows
        // the pager.
        for (int page : new int[]{2, 3, 4, 3}) {
            pager.setCurrentItem(page);
        }
        assertEquals(5, activity.getInterstitialCounter());
        pager.setCurrentItem(2);
        assertEquals(0, activity.getInterstitialCounter());
        assertEquals(2, activity.getCurrentPosition());
    }
}
