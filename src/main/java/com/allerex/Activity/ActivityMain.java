/*
 * Builds and runs the app's main screen: a drawer layout with a toolbar, a navigation menu, and a
 * tab strip bound to a view pager of content fragments. onCreate inflates and checks the views,
 * installs the toolbar and drawer toggle, prepares the bundled database and download folders, asks
 * for storage access on API 23–29, fills the shared emoji list, and starts an update check and an
 * optional banner ad. The in-app update listener and the connectivity receiver follow the
 * lifecycle. The update listener is removed in onStop and added back in onRestart. The receiver is
 * registered in onResume and dropped in onPause or onDestroy.
 */
package com.allerex.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import actions.ScreenTask;

import ads.BannerAdListener;
import ads.BannerSetup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.lk0;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allerex.R;

import database.DatabaseHelper;

import databinding.ScreenBinding;

import dialogs.ExitDialog;
import dialogs.LanguageDialog;

import fragments.ForYouFragment;
import fragments.HomeFragment;
import fragments.PhotosFragment;
import fragments.StatusFragment;
import fragments.VideosFragment;

import g8.m_2;

import helpers.ConnectivityReceiver;
import helpers.MainActivityListener;
import helpers.MainPageChangeListener;
import helpers.MainPagerAdapter;
import helpers.MainTabListener;
import helpers.PermissionDialogListener;
import helpers.UpdateStateListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import r9.d_2;

import utils.AppConstants;
import utils.AppUtils;

public class ActivityMain extends AppCompatActivity {
    

    /**
     * Set once in onCreate, after every required view has been found; the other methods cast its
     * views to their concrete types.
     */
    public ScreenBinding binding;
    /**
     * Stays null if creating the update manager throws in onCreate, so onStop and onRestart check
     * it before use.
     */
    public AppUpdateManager updateManager;
    /**
     * Added to the update manager in onCreate and onRestart and removed in onStop, each time
     * inside a lock on the manager.
     */
    public UpdateStateListener updateListener;
    /**
     * Handed to ExitDialog when the dialog is first built on a back press.
     */
    public AdView adView = null;

    /**
     * Built on the first back press that reaches the exit branch, then kept and shown again on
     * later presses.
     */
    public ExitDialog exitDialog;

    /**
     * Non-null only while registered: it is set in registerNetworkReceiver and cleared right after
     * each unregisterReceiver call, so no path unregisters it twice.
     */
    public ConnectivityReceiver networkReceiver;


    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, whatever
     * thread posts it.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to DrawerLayout, so the layout's top element
        // must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        DrawerLayout drawer = (DrawerLayout) root;
        ScreenBinding viewBinding = null;
        // missingId moves to the next id before each lookup, so when a lookup yields null the
        // exception names the first absent view. For example, a present tab strip and an absent
        // pager report main_viewPager.
        int missingId = R.id.main_tabs;
        TabLayout tabs = (TabLayout) com.bumptech.glide.d_2.i(root, R.id.main_tabs);
        if (tabs != null) {
            missingId = R.id.main_viewPager;
            ViewPager pager = (ViewPager) com.bumptech.glide.d_2.i(root, R.id.main_viewPager);
            if (pager != null) {
                missingId = R.id.nav_view;
                NavigationView navView = (NavigationView) com.bumptech.glide.d_2.i(root, R.id.nav_view);
                if (navView != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) com.bumptech.glide.d_2.i(root, R.id.toolbar);
                    if (toolbar != null) {
                        viewBinding = new ScreenBinding(drawer, drawer, tabs, pager, navView, toolbar, 5);
                    }
                }
            }
        }
        // A null binding means some lookup failed; throwing here stops the activity before any
        // code casts a missing view.
        if (viewBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;
        setContentView((DrawerLayout) binding.a);

        // Installs the toolbar as the support action bar
        Toolbar supportToolbar = (Toolbar) binding.f;
        // The delegate is cast to AppCompatDelegateImpl, which holds for the default
        // AppCompatActivity delegate; any other implementation would throw ClassCastException.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.J instanceof Activity) {
            delegate.E();
            ActionBar oldActionBar = delegate.O;
            // A theme that already supplies a window-decor action bar cannot also host the
            // toolbar, so this case is rejected rather than stacking two bars.
            if (oldActionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.P = null;
            if (oldActionBar != null) {
                oldActionBar.onDestroy();
            }
            delegate.O = null;
            // With a toolbar, the new ToolbarActionBar takes the activity title when the host is
            // an Activity; without one, the old bar is still removed and nothing replaces it.
            if (supportToolbar != null) {
                Object host = delegate.J;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(supportToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.Q, delegate.M);
                delegate.O = toolbarActionBar;
                delegate.M.B = toolbarActionBar.c;
                supportToolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.M.B = null;
            }
            delegate.c();
        }

        // Copies the bundled database from assets on first start
        new DatabaseHelper(this, 1);
        // The copy runs only when the database file is absent, so later starts keep the existing
        // file and its changes; a failed copy aborts onCreate with a RuntimeException.
        if (!DatabaseHelper.context.getDatabasePath("xolo.db").exists()) {
            try {
                DatabaseHelper.copyDatabase();
                System.out.println("Copying success from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // First attempt at the folders; on API 23–29 without storage access it may create nothing,
        // and onRequestPermissionsResult calls it again.
        createDownloadDirs();

        AppUtils.onActivityCreated(this);

        // The toggle is added to the drawer's listener list, which is created on first use, so
        // drawer slides drive the toolbar icon.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, (DrawerLayout) binding.b, (Toolbar) binding.f);
        DrawerLayout drawerLayout = drawerToggle.b;
        if (drawerLayout.y == null) {
            drawerLayout.y = new ArrayList<>();
        }
        drawerLayout.y.add(drawerToggle);
        // The icon position is 1.0 if the start drawer is already open
        // and 0.0 if it is closed, so the icon matches the drawer.
        drawerToggle.a(drawerLayout.n(Gravity.START) ? 1.0f : 0.0f);
        int descriptionRes = drawerLayout.n(Gravity.START) ? drawerToggle.e : drawerToggle.d;
        boolean warned = drawerToggle.f;
        ActionBarDrawerToggle.Delegate toggleIcon = drawerToggle.a;
        // The flag is set after the first warning, so a toggle logs it at most once.
        if (!warned && !toggleIcon.e()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            drawerToggle.f = true;
        }
        toggleIcon.a(drawerToggle.c, descriptionRes);

        // This is the same folder that createDownloadDirs creates first: for example, the public
        // Downloads folder, then a separator, then the app_name string.
        AppConstants.downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getResources().getString(R.string.app_name);
        Menu menu = ((NavigationView) binding.e).getMenu();

        // On API 23 and below the videos entry is hidden from the navigation menu.
        if (Build.VERSION.SDK_INT <= 23) {
            menu.findItem(R.id.nav_videos).setVisible(false);
        }

        // The pager is filled before the navigation item is checked and before the tab and page
        // listeners are attached.
        setUpViewPager();
        ((NavigationView) binding.e).setCheckedItem(R.id.nav_elderex);

//        Listeners

        ((NavigationView) binding.e).setNavigationItemSelectedListener(new MainActivityListener(this));

        // The tab listener is appended only when it is not already contained, so the list never
        // holds it twice.
        TabLayout tabLayout = (TabLayout) binding.c;
        MainTabListener tabListener = new MainTabListener(this, 1);
        ArrayList tabListeners = tabLayout.o0;
        if (!tabListeners.contains(tabListener)) {
            tabListeners.add(tabListener);
        }

        // The page listener list is created on first use, then this listener is appended.
        ViewPager viewPager = (ViewPager) binding.d;
        MainPageChangeListener pageListener = new MainPageChangeListener(this);
        if (viewPager.t0 == null) {
            viewPager.t0 = new ArrayList<>();
        }
        viewPager.t0.add(pageListener);

        // The request is made only on API 23–29, with request code 1; the answer arrives in
        // onRequestPermissionsResult, which checks the same range.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

//        STATIC ARRAYS
        AppConstants.emojiCodes.clear();
        AppConstants.emojiCodes.add(0x1F60D);
        // The emoji list is a shared static holder, emptied and filled again on each creation.
        AppConstants.emojiCodes.add(0x1F60);
        AppConstants.emojiCodes.add(0x1F970);
        AppConstants.emojiCodes.add(0x1F641);
        AppConstants.emojiCodes.add(0x1F4A3);
        AppConstants.emojiCodes.add(0x1F1F3);
        AppConstants.emojiCodes.add(0x1F384);
        AppConstants.emojiCodes.add(0x1F308);
        AppConstants.emojiCodes.add(0x1F60E);
        AppConstants.emojiCodes.add(0x1F920);
        AppConstants.emojiCodes.add(0x1F64F);
        AppConstants.emojiCodes.add(0x1F48C);
        AppConstants.emojiCodes.add(0x1F648);
        AppConstants.emojiCodes.add(0x1F46B);
        AppConstants.emojiCodes.add(0x23F3);
        AppConstants.emojiCodes.add(0x26A1);
        AppConstants.emojiCodes.add(0x1F370);
        AppConstants.emojiCodes.add(0x1F36C);
        AppConstants.emojiCodes.add(0x1F4A5);
        AppConstants.emojiCodes.add(0x1F63B);
        AppConstants.emojiCodes.add(0x1F463);
        AppConstants.emojiCodes.add(0x1F498);
        AppConstants.emojiCodes.add(0x1F48B);

        AppConstants.emojiCodes.add(0x1F919);
        AppConstants.emojiCodes.add(0x1F923);
        AppConstants.emojiCodes.add(0x1F54A);
        AppConstants.emojiCodes.add(0x1F494);
        AppConstants.emojiCodes.add(0x1F49B);
        AppConstants.emojiCodes.add(0x1F319);
        AppConstants.emojiCodes.add(0x1F61D);
        AppConstants.emojiCodes.add(0x1F911);
        AppConstants.emojiCodes.add(0x1F973);
        AppConstants.emojiCodes.add(0x1F633);
        AppConstants.emojiCodes.add(0x1F62F);
        AppConstants.emojiCodes.add(0x1F47F);
        AppConstants.emojiCodes.add(0x1F4A9);
        AppConstants.emojiCodes.add(0x1F921);
        AppConstants.emojiCodes.add(0x1F47B);
        AppConstants.emojiCodes.add(0x1F48B);

        AppConstants.emojiCodes.add(0x1F496);
        AppConstants.emojiCodes.add(0x1F49A);
        AppConstants.emojiCodes.add(0x1F499);
        AppConstants.emojiCodes.add(0x1F5A4);
        AppConstants.emojiCodes.add(0x1F4AF);
        AppConstants.emojiCodes.add(0x1F4A6);
        AppConstants.emojiCodes.add(0x1F42F);
        AppConstants.emojiCodes.add(0x1F407);
        AppConstants.emojiCodes.add(0x1F424);
        AppConstants.emojiCodes.add(0x1F99A);
        AppConstants.emojiCodes.add(0x1F99C);
        AppConstants.emojiCodes.add(0x1F98B);


        // Runs the task on AsyncTask's shared executor, off the UI thread.
        AsyncTask.execute(new ScreenTask(16, this));

        // Any failure during update setup is swallowed, which leaves the activity running without
        // the update check; updateManager may then be null.
        try {
            this.updateManager = AppUpdateManagerFactory.create(getApplicationContext());
            UpdateStateListener listener = this.updateListener = new UpdateStateListener(this);
            // Registration here and in onRestart, and removal in onStop, all lock the same manager
            // object, so they do not interleave.
            synchronized (this.updateManager) {
                this.updateManager.b.c(listener);
            }
            // The update-info task gets a callback that pairs MainActivityListener with the
            // main-thread executor, so its result is handled on the UI thread.
            Task task = this.updateManager.getAppUpdateInfo();
            MainActivityListener listener2 = new MainActivityListener(this);
            task.getClass();
            Executor executor = TaskExecutors.MAIN_THREAD;
            ((m_2) task.C).b(new d_2(executor, listener2));
            task.k();
        } catch (Exception e) {

        }

        // With ads turned off, no AdView is created at all.
        if (AppConstants.adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // BannerSetup builds the request from the view and the shared banner unit id;
            // BannerAdListener then receives the view's ad events.
            AdRequest.Builder request = BannerSetup.requestBuilder(adView, AppConstants.bannerAdUnitId, 15);
            adView.loadAd(new AdRequest(request));
            adView.setAdListener(new BannerAdListener(this, 5, adView));
        }

        // Called for its effect of creating the shared analytics instance; the returned object is
        // not kept.
        FirebaseAnalytics.getInstance(this);

    }


    /**
     * Tab order follows the adapter: Home, ForYou, Photos and Status, plus Videos at position 4
     * only on API 26 and above. An offscreen limit of 5 keeps every page alive while switching,
     * whether there are four or five. Tabs are linked after the adapter is set, so
     * TabLayout.setupWithViewPager builds them from the filled adapter.
     */
    private void setUpViewPager() {

        ViewPager viewPager = (ViewPager) binding.d;
        MainPagerAdapter pagerAdapter = new MainPagerAdapter
                (getSupportFragmentManager());
        pagerAdapter.addFragment(new HomeFragment(), "Home");
        pagerAdapter.addFragment(new ForYouFragment(), "ForYou");
        pagerAdapter.addFragment(new PhotosFragment(), "Photos");
        pagerAdapter.addFragment(new StatusFragment(), "Status");
        if (Build.VERSION.SDK_INT >= 26) {
            pagerAdapter.addFragment(new VideosFragment(), "Videos");
        }
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) binding.c).setupWithViewPager((ViewPager) binding.d);
    }


    /**
     * A back press is handled in this order: it closes an open left drawer, otherwise it returns a
     * pager away from page 0 to page 0, otherwise it offers to exit.
     */
    @Override
    public final void onBackPressed() {
        // An open left drawer is closed, and that press does nothing else.
        if (((DrawerLayout) binding.b).n(Gravity.LEFT)) {
            ((DrawerLayout) binding.b).b(Gravity.LEFT);
        } else if (((ViewPager) binding.d).getCurrentItem() != 0) {
            ((ViewPager) binding.d).setCurrentItem(0);
        } else {
            // Reached only on page 0 with the drawer closed.
            try {
                if (this.exitDialog == null) {
                    this.exitDialog = new ExitDialog(this, this.adView);
                }
                // requireNonNull throws when there is no
                // window, and the catch then finishes the activity.
                Objects.requireNonNull(exitDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                exitDialog.setCancelable(true);
                exitDialog.show();
            } catch (Exception e) {
                // Any failure in building or showing the dialog, including a null window, ends the
                // activity instead.
                finish();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        // The language entry is hidden on API 23 and below; returning true lets the menu be shown.
        if (Build.VERSION.SDK_INT <= 23) {
            menu.findItem(R.id.action_language).setVisible(false);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_WSaver) {
            startActivity(new Intent(ActivityMain.this, ActivityWAPSaver.class));

        } else if (id == R.id.action_favourite) {
            startActivity(new Intent(ActivityMain.this, ActivityFavourites.class));

        } else if (id == R.id.action_language) {

            showLanguageDialog();

        }

        // Every branch, including unknown items, falls through to the superclass, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Also called after storage access is granted, when AppConstants.showLanguageAfterPermission
     * is set. A failure to build or show the dialog is only printed, so callers continue.
     */
    public final void showLanguageDialog() {

        try {

            LanguageDialog languageDialog = new LanguageDialog(ActivityMain.this);
            Objects.requireNonNull(languageDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            languageDialog.setCancelable(true);
            languageDialog.show();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int sdkInt = Build.VERSION.SDK_INT;
        // The result is checked only on API 23–29, the same range in which onCreate makes the
        // request. An interrupted request answers with empty arrays and is treated as cancelled.
        if (sdkInt >= 23 && sdkInt < 30 && grantResults.length > 0) {
            // A result other than granted means denied, and a dialog explains the need with grant and deny
            // actions.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                lk0 builder = new lk0(ActivityMain.this);
                Object obj = builder.C;
                ((g.m_2) obj).e = "Permission Required !";
                ((g.m_2) obj).g = "We need storage permission to save Elderex, Status, Videos, Photos in your device ! ";
                PermissionDialogListener listener = new PermissionDialogListener(this, 0);
                ((g.m_2) obj).h = "GRANT IT";
                ((g.m_2) obj).i = listener;
                PermissionDialogListener listener2 = new PermissionDialogListener(this, 1);
                ((g.m_2) obj).j = "DENY";
                ((g.m_2) obj).k = listener2;
                ((g.m_2) obj).l = false;
                builder.d().show();
            } else if (AppConstants.showLanguageAfterPermission) {
                showLanguageDialog();
            }
        }
        // Runs after every result, whatever the request code or answer, so the folders are tried
        // again once access is granted.
        createDownloadDirs();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled. A result of 0 (RESULT_CANCELED) or -1 (RESULT_OK) is
        // only logged. Any other code, for example 1, is logged as a failure, and the update info
        // is queried again with the same callback as in onCreate.
        if (requestCode == 123) {

            if (resultCode == Activity.RESULT_CANCELED) {

                Log.i("AppUpdateManager", "Update canceled by user! Result Code: " + resultCode);

            } else if (resultCode == Activity.RESULT_OK) {

                Log.i("AppUpdateManager", "Update success! Result Code: " + resultCode);

            } else {
                Log.i("AppUpdateManager", "Update Failed! Result Code: " + resultCode);

                // Errors in the repeated query are ignored, as in onCreate; a null updateManager
                // also ends up in this catch.
                try {
                    Task task = this.updateManager.getAppUpdateInfo();
                    MainActivityListener listener2 = new MainActivityListener(this);
                    task.getClass();
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    ((m_2) task.C).b(new d_2(executor, listener2));
                    task.k();
                } catch (Exception ignored) {

                }
            }

        }
    }

    /**
     * Called from onResume. The null test keeps a second resume from registering a second
     * receiver, and AppConstants.skipNetworkReceiver turns registration off entirely.
     */
    public final void registerNetworkReceiver() {
        if (networkReceiver == null && !AppConstants.skipNetworkReceiver) {
            networkReceiver = new ConnectivityReceiver(11, this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, intentFilter);
        }
    }

    @Override
    public final void onDestroy() {

        // onPause normally has already unregistered and cleared the receiver; this covers the case
        // where it is still held.
        if (this.networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Removes the update listener while the activity is stopped; failures are swallowed so
        // that super.onStop always runs.
        try {
            AppUpdateManager appUpdateManager = updateManager;
            if (appUpdateManager != null) {
                UpdateStateListener inAppUpdateStatusUpdatedListener = updateListener;
                synchronized (appUpdateManager) {
                    appUpdateManager.b.e(inAppUpdateStatusUpdatedListener);
                }
            }
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        registerNetworkReceiver();
    }

    @Override
    public final void onPause() {
        // Unregistering on every pause, paired with registering on every resume, keeps the
        // receiver active only while the activity is in the foreground.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
            networkReceiver = null;
        }
        super.onPause();
    }



    @Override
    public final void onRestart() {
        // AppUtils.onActivityRestarted runs before the superclass call.
        AppUtils.onActivityRestarted(this);
        super.onRestart();
        // onStop removed the update listener; it is added again under the same lock.
        if (updateManager != null) {
            synchronized (updateManager) {
                updateManager.b.c(updateListener);
            }
        }
    }

    /**
     * Creates the app folder under the public Downloads directory and, inside it, the folder named
     * by the invisible_path string. mkdirs also creates missing parents. Its result is ignored, so
     * a folder that cannot be made stays absent without an error.
     */
    public final void createDownloadDirs() {

        File quotesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name));
        if (!quotesDir.exists()) quotesDir.mkdirs();

        File invisible = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.app_name) + File.separator + getResources().getString(R.string.invisible_path));
        if (!invisible.exists()) invisible.mkdirs();

    }

}
