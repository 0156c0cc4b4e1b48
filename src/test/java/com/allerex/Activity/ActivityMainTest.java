package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.allerex.R;
import com.google.android.gms.internal.ads.gd0;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import dialogs.ExitDialog;
import dialogs.LanguageDialog;
import fragments.HomeFragment;
import g.m0_2;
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
import java.util.ArrayList;
import java.util.List;

import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private static View page(ActivityMain main, int position) {
        return ((MainPagerAdapter) ((ViewPager) main.binding.d).getAdapter()).getItem(position).getView();
    }

    private static ListView homeList(ActivityMain main) throws InterruptedException {
        ListView list = (ListView) page(main, 0);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add((String) list.getItemAtPosition(i));
        }
        return items;
    }

    private static Intent clickItem(ActivityMain main, ListView list, int position) {
        list.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void clickText(ViewGroup parent, String text) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                child.performClick();
            }
        }
    }

    private static void answerStorage(ActivityMain main, int result) {
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", 1, Activity.RESULT_OK, answer);
    }

    private static boolean connectivityReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof m0_2 && wrapper.intentFilter.hasAction("android.net.conn.CONNECTIVITY_CHANGE")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void opensWithToolbarTabsDatabaseFoldersReceiverAndUpdateCheck() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        assertEquals("Allerex", ((Toolbar) main.binding.f).getTitle().toString());
        assertNotNull(main.getActionBar());
        TabLayout tabs = (TabLayout) main.binding.c;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Home", "ForYou", "Photos", "Status", "Videos"), titles);
        assertTrue(main.getDatabasePath("xolo.db").exists());
        assertTrue(new File(AppConstants.downloadPath, ".nomedia").isDirectory());
        assertTrue(main.updateManager.b.listeners.contains(main.updateListener));

        assertTrue(connectivityReceiverRegistered());
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(main.adView);

        controller.pause().stop();
        assertFalse(connectivityReceiverRegistered());
        assertFalse(main.updateManager.b.listeners.contains(main.updateListener));
    }

    @Test
    public void pagesListTheirCategoriesAndOpenTheirScreens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        gd0 database = new gd0(app, 1);
        gd0.a();
        database.getWritableDatabase().execSQL("INSERT INTO myText (text, text_cate, text_lang) VALUES (?, ?, ?)",
                new Object[]{"Hope is a good thing.", "Hope", "English"});
        database.close();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();

        ListView home = homeList(main);
        assertEquals(List.of("Friendship", "Hope", "Love", "Motivation"), items(home));
        Intent text = clickItem(main, home, 2);
        assertEquals(ActivityText.class.getName(), text.getComponent().getClassName());
        assertEquals("Love", text.getStringExtra("tag"));
        assertEquals(32, text.getIntExtra("type", 0));

        page(main, 1).findViewById(R.id.open_for_you).performClick();
        Intent forYou = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFullScreenPlayer.class.getName(), forYou.getComponent().getClassName());
        assertEquals(3445, forYou.getIntExtra("openFor", 0));

        ListView photos = (ListView) page(main, 2);
        assertEquals(List.of("Love", "Sad"), items(photos));
        Intent photo = clickItem(main, photos, 1);
        assertEquals(ActivityPhotos.class.getName(), photo.getComponent().getClassName());
        assertEquals("Sad", photo.getStringExtra("category"));

        ListView statuses = (ListView) page(main, 3);
        assertEquals(List.of("Love", "Sad", "Attitude"), items(statuses));
        Intent status = clickItem(main, statuses, 2);
        assertEquals(ActivityText.class.getName(), status.getComponent().getClassName());
        assertEquals("Attitude", status.getStringExtra("tag"));
        assertEquals(2, status.getIntExtra("type", 0));

        Intent video = clickItem(main, (ListView) page(main, 4), 0);
        assertEquals(ActivityVideos.class.getName(), video.getComponent().getClassName());
        assertEquals("Love", video.getStringExtra("tag"));
    }

    @Test
    public void homeIsEmptyWhenTheDatabaseHasNoTexts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        gd0 database = new gd0(app, 1);
        gd0.a();
        database.getWritableDatabase().execSQL("DELETE FROM myText");
        database.close();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(0, homeList(main).getCount());
    }

    @Test
    public void drawerTabsAndBackMoveBetweenPagesAndExit() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) main.binding.b;
        NavigationView nav = (NavigationView) main.binding.e;
        ViewPager pager = (ViewPager) main.binding.d;
        assertTrue(nav.getMenu().findItem(R.id.nav_elderex).isChecked());

        drawer.openDrawer(Gravity.START);
        clickText(nav, "Photos");
        assertEquals(2, pager.getCurrentItem());
        assertFalse(drawer.n(Gravity.START));

        clickText((TabLayout) main.binding.c, "Status");
        assertEquals(3, pager.getCurrentItem());
        assertTrue(nav.getMenu().findItem(R.id.nav_status).isChecked());

        drawer.openDrawer(Gravity.START);
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(nav.getMenu().findItem(R.id.nav_elderex).isChecked());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertTrue(exit.isShowing());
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
        assertEquals("English", AppConstants.language);
        assertEquals("English", main.getSharedPreferences("HSP", Context.MODE_PRIVATE).getString("APP_LANG", null));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedStoragePermissionIsAskedAgainOnGrantAndClosedOnDeny() {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
            ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
            assertArrayEquals(new String[]{STORAGE}, first.requestedPermissions);
            assertEquals(1, first.requestCode);

            answerStorage(main, PackageManager.PERMISSION_DENIED);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Permission Required !", shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotSame(first, shadowOf(main).getLastRequestedPermission());
            assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

            answerStorage(main, PackageManager.PERMISSION_DENIED);
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());

            main.onRequestPermissionsResult(1, new String[0], new int[0]);
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
