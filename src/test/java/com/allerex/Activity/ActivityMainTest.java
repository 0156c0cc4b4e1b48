/*
 * Robolectric tests that drive the main screen through its lifecycle, pages, drawer, tabs, menu,
 * back presses and storage-permission answers, and check the intents, dialogs, toasts and stored
 * values each action produces. The helper start seeds the database with one SQL statement before
 * building the activity, and home then polls the main looper until the first page's list has an
 * adapter. The helpers open, texts and receiving turn those results into plain values the
 * assertions compare. Several tests read or change static state in AppConstants and Build.VERSION,
 * so restoring that state matters for the tests that run after them.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.allerex.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import database.DatabaseHelper;
import dialogs.ExitDialog;
import dialogs.LanguageDialog;
import helpers.ConnectivityReceiver;
import helpers.MainPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    /**
     * The permission name is written out as a string because it is both the expected request in
     * the permission test and the name put into the simulated answer in refuse.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Runs the given SQL on the database before the activity exists, so the first query the
     * activity makes already sees the added or removed rows.
     */
    private static ActivityMain start(String sql) throws Exception {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication(), 1);
        DatabaseHelper.copyDatabase();
        // The helper is closed before the activity is built so the statement is written out and
        // not held open alongside the activity's own connection.
        database.getWritableDatabase().execSQL(sql);
        database.close();
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Returns the root view of the fragment the pager adapter holds at that position, so callers
     * can reach a page that is not currently on screen.
     */
    private static View page(ActivityMain main, int position) {
        return ((MainPagerAdapter) ((ViewPager) main.binding.d).getAdapter()).getItem(position).getView();
    }

    /**
     * The home list is filled asynchronously, so this sleeps and drains the main looper up to 500
     * times at 10 ms each, about five seconds, until an adapter appears. If none appears it still
     * returns the list, and the caller fails on the null adapter.
     */
    private static ListView home(ActivityMain main) throws InterruptedException {
        ListView home = (ListView) page(main, 0);
        for (int i = 0; i < 500 && home.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return home;
    }

    /**
     * For a ListView each entry is the adapter item at that position, cast to String. For other
     * groups it is the TextView text, or an empty string for any other child, which keeps each
     * entry's index equal to its child index. The loop runs over child views, so only rows that
     * are laid out are read.
     */
    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(group instanceof ListView ? (String) ((ListView) group).getItemAtPosition(i)
                    : group.getChildAt(i) instanceof TextView ? ((TextView) group.getChildAt(i)).getText().toString() : "");
        }
        return texts;
    }

    /**
     * Clicks the row at that position on the given page, asserts the next started activity targets
     * the expected screen, and returns its intent so the caller can check extras. If nothing was
     * started the lookup returns null and the call fails.
     */
    private static Intent open(ActivityMain main, int page, int item, Class<?> screen) {
        ((ListView) page(main, page)).performItemClick(null, item, item);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reports whether a ConnectivityReceiver is currently registered for the connectivity-change
     * action, which lets the test see registration follow the lifecycle.
     */
    private static boolean receiving() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof ConnectivityReceiver && wrapper.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensWithToolbarTabsDatabaseFoldersReceiverAndUpdateCheck() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        // The toolbar, tabs, drawer, pager and navigation view are reached through one-letter
        // binding fields, each cast to the type the test needs.
        assertEquals("Allerex", ((Toolbar) main.binding.f).getTitle().toString());
        assertEquals(List.of("Home", "ForYou", "Photos", "Status", "Videos"), texts((TabLayout) main.binding.c));
        assertTrue(main.getDatabasePath("xolo.db").exists());
        // The download folder must exist along with a directory named .nomedia inside it after
        // setup.
        assertTrue(new File(AppConstants.downloadPath, ".nomedia").isDirectory());
        assertTrue(main.updateManager.b.listeners.contains(main.updateListener));
        assertTrue(receiving());
        // Clearing the active network and sending the connectivity broadcast makes the receiver
        // see no connection, and idling the looper delivers it before the toast is read.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(main.adView);

        // Pausing and stopping must unregister both the receiver and the update listener;
        // restarting must add the listener back.
        controller.pause().stop();
        assertFalse(receiving());
        assertFalse(main.updateManager.b.listeners.contains(main.updateListener));
        controller.restart();
        assertTrue(main.updateManager.b.listeners.contains(main.updateListener));
        // Creating a second activity must leave the shared static emoji list at the same size, so
        // a repeat creation does not append duplicate entries.
        int emojis = AppConstants.emojiCodes.size();
        Robolectric.buildActivity(ActivityMain.class).setup();
        assertEquals(emojis, AppConstants.emojiCodes.size());
    }

    @Test
    public void pagesListTheirCategoriesAndOpenTheirScreens() throws Exception {
        // The inserted English text in category Hope adds Hope to the home list, giving the four
        // categories in alphabetical order checked below.
        ActivityMain main = start("INSERT INTO myText (text, text_cate, text_lang) VALUES ('Hope is good.', 'Hope', 'English')");
        ListView home = home(main);
        assertEquals(List.of("Friendship", "Hope", "Love", "Motivation"), texts(home));
        // Row 2 of the home list is Love, so the text screen receives tag Love and type 32.
        Intent text = open(main, 0, 2, ActivityText.class);
        assertEquals("Love", text.getStringExtra("tag"));
        assertEquals(32, text.getIntExtra("type", 0));

        // A placeholder item is put in the shared video list so the check after the click shows
        // that opening For You clears it first.
        AppConstants.videoList.add(new model.VideoItem());
        page(main, 1).findViewById(R.id.open_for_you).performClick();
        assertTrue(AppConstants.videoList.isEmpty());
        Intent forYou = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFullScreenPlayer.class.getName(), forYou.getComponent().getClassName());
        assertEquals(3445, forYou.getIntExtra("openFor", 0));

        // Page 2 row 1 opens photos for Sad, page 3 row 2 opens the text screen for Attitude with
        // type 2, and page 4 row 0 opens videos for Love.
        assertEquals("Sad", open(main, 2, 1, ActivityPhotos.class).getStringExtra("category"));
        Intent status = open(main, 3, 2, ActivityText.class);
        assertEquals("Attitude", status.getStringExtra("tag"));
        assertEquals(2, status.getIntExtra("type", 0));
        assertEquals("Love", open(main, 4, 0, ActivityVideos.class).getStringExtra("tag"));
    }

    @Test
    public void homeIsEmptyWhenTheDatabaseHasNoTexts() throws Exception {
        // Deleting every row of myText must leave the home adapter with no rows rather than
        // failing to load.
        assertEquals(0, home(start("DELETE FROM myText")).getAdapter().getCount());
    }

    @Test
    public void drawerTabsAndBackMoveBetweenPagesAndExit() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) main.binding.b;
        NavigationView nav = (NavigationView) main.binding.e;
        ViewPager pager = (ViewPager) main.binding.d;
        // The leading empty string is the navigation view's first child, which is not a TextView
        // and must be hidden; the empty entry keeps indexOf aligned with child positions for the
        // click below.
        assertEquals(List.of("", "Home", "For You", "Photos", "Status", "Videos"), texts(nav));
        assertEquals(View.GONE, nav.getChildAt(0).getVisibility());

        drawer.openDrawer(Gravity.START);
        // Idling for a second lets the drawer animation finish, so the toolbar arrow reaches full
        // progress of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, ((DrawerArrowDrawable) ((Toolbar) main.binding.f).getNavigationIcon()).progress, 0f);
        // Choosing Photos in the drawer moves the pager to page 2 and must close the drawer.
        nav.getChildAt(texts(nav).indexOf("Photos")).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(drawer.n(Gravity.START));

        ((TabLayout) main.binding.c).getChildAt(3).performClick();
        // Clicking the tab at child index 3 moves the pager to page 3 and checks the Status item
        // in the navigation menu, so the tabs and the drawer stay in step.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(nav.getMenu().findItem(R.id.nav_status).isChecked());

        // Back is handled in three stages: with the drawer open it only closes the drawer and
        // leaves page 3; on any other page it returns to page 0; on page 0 it shows the exit
        // dialog.
        drawer.openDrawer(Gravity.START);
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        assertEquals(3, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        exit.findViewById(R.id.exit_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void menuOpensSaverFavouritesAndTheLanguageTheTextsFilterBy() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_WSaver);
        assertEquals(ActivityWAPSaver.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_favourite);
        assertEquals(ActivityFavourites.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_language);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog);
        ((ListView) dialog.findViewById(R.id.language_list)).performItemClick(null, 1, 1);
        // Clicking row 1 of the language list sets English in the shared static and in the HSP
        // preferences under APP_LANG, and dismisses the dialog.
        assertEquals("English", AppConstants.language);
        assertEquals("English", main.getSharedPreferences("HSP", Context.MODE_PRIVATE).getString("APP_LANG", null));
        assertFalse(dialog.isShowing());
    }

    /**
     * Builds the extras the platform attaches to a permission answer, with result -1 (denied) for
     * storage, and dispatches it under the permission-request key with request code 1, so the
     * activity handles a refusal. It returns the alert dialog shown in response.
     */
    private static AlertDialog refuse(ActivityMain main) {
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1});
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, answer);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void refusedStoragePermissionIsAskedAgainOnGrantAndClosedOnDeny() {
        // SDK_INT is static and shared by every test in the JVM, so it is forced to 28, which
        // makes the activity request storage permission, and restored in finally even when an
        // assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
            ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(new String[]{STORAGE}, first.requestedPermissions);

            AlertDialog dialog = refuse(main);
            assertEquals("Permission Required !", shadowOf(dialog).getTitle().toString());
            // The positive button must send a new permission request with request code 1, seen as
            // a different request object from the first one.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(first, shadowOf(main).getLastRequestedPermission());
            assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);

            dialog = refuse(main);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());

            // An empty result for code 1 must not open another dialog, so the latest alert dialog
            // is still the one dismissed above.
            main.onRequestPermissionsResult(1, new String[0], new int[0]);
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
