/*
 * Checks the launch path: the package's launch Intent must name SplashScreen, which on setup asks
 * for ACCESS_NOTIFICATION_POLICY under request code 1, starts ActivityMain for a result with an
 * enter animation, and finishes itself. ActivityMain built from that Intent must then show five
 * tabs.
 */
package com.allerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.allerex.Activity.ActivityMain;
import com.allerex.Splash.SplashScreen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherAsksForThePermissionOpensActivityMainAndFinishes() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY}, request.requestedPermissions);
        assertEquals(1, request.requestCode);
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ActivityMain.class.getName(), started.intent.getComponent().getClassName());
        // ActivityOptions.toBundle stores a custom enter animation under this key in the options
        // Bundle.
        assertEquals(R.anim.activity_1, started.options.getInt("android:activity.animEnterRes"));
        assertTrue(splash.isFinishing());

        // The started Intent is reused so ActivityMain gets exactly the extras the splash put on
        // it.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, started.intent).setup().get();
        assertEquals(5, ((TabLayout) main.binding.c).getChildCount());
    }
}
