/*
 * A Robolectric test for the settings screen that stores a profile picture, name and two switch
 * settings in the HSP preferences, then checks the screen shows them, takes a cropped picture as
 * the new profile image, saves edits back to the preferences and returns to the main screen.
 * Pictures are written as PNG files of known sizes, so the shown drawable's width tells which
 * picture an image view displays. The backend address property is cleared after each test so it
 * cannot reach other tests.
 */
package com.allerex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.allerex.Application.AppController;

import crop.CropActivity;
import crop.CropResultParcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import network.RequestManager;
import utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    /**
     * Writes a blank PNG of the given size into app storage and returns a URI made from the bare
     * file path, with no scheme.
     */
    private static Uri picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * The intrinsic width of the shown drawable tells which test picture is displayed, 30 for the
     * saved one and 12 for the cropped one.
     */
    private static int shownWidth(View view) {
        return ((ImageView) view).getDrawable().getIntrinsicWidth();
    }

    @After
    public void clearBackend() {
        System.clearProperty(RequestManager.BACKEND_PROPERTY);
    }

    @Test
    public void showsStoresAndAppliesTheProfileAndReturnsToMain() throws Exception {
        // the screen's background image request stays on this machine (a closed port)
        System.setProperty(RequestManager.BACKEND_PROPERTY, "http://127.0.0.1:9");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("HSP", Context.MODE_PRIVATE);
        // The stored values start with both switches off so the later clicks can be seen turning
        // them on.
        prefs.edit().putString("profilePic", picture("saved.png", 30, 30).toString()).putString("userName", "Asha")
                .putBoolean("profileEnabled", false).putBoolean("watermarkEnabled", false).commit();
        // The application's onCreate is run again after the preferences are written, so the screen
        // built next starts from the values just stored.
        AppController.getInstance().onCreate();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertFalse(((Switch) settings.binding.o).isChecked());
        assertFalse(((Switch) settings.binding.p).isChecked());
        assertFalse(prefs.getBoolean("watermarkEnabled", true));
        assertEquals("Asha", ((EditText) settings.binding.k).getText().toString());
        assertEquals(30, shownWidth(settings.binding.l));
        assertEquals(30, shownWidth(settings.binding.n));

        // The change-picture view opens the crop screen for result with request code 203, and the
        // crop result with the new URI updates the stored picture and both image views to the
        // 12-pixel picture.
        settings.binding.m.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(203, pick.requestCode);
        Uri cropped = picture("cropped.png", 12, 12);
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropResultParcel(cropped)));
        assertEquals(cropped.toString(), prefs.getString("profilePic", null));
        assertEquals(12, shownWidth(settings.binding.l));
        assertEquals(12, shownWidth(settings.binding.n));

        ((EditText) settings.binding.k).setText("Ravi");
        // Clicking binding.e saves the name typed into the text field to the preferences.
        settings.binding.e.performClick();
        assertEquals("Ravi", prefs.getString("userName", null));

        // Each switch click must set both the shared static flag and the stored preference.
        settings.binding.o.performClick();
        settings.binding.p.performClick();
        assertTrue(AppConstants.profileEnabled);
        assertTrue(prefs.getBoolean("profileEnabled", false));
        assertTrue(AppConstants.watermarkEnabled);
        assertTrue(prefs.getBoolean("watermarkEnabled", false));
        // The static flags are cleared before a second screen is built, so its checked switches
        // can only come from the stored preferences.
        AppConstants.profileEnabled = AppConstants.watermarkEnabled = false;
        AppController.getInstance().onCreate();
        ActivitySettings again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertTrue(((Switch) again.binding.o).isChecked());
        assertTrue(((Switch) again.binding.p).isChecked());

        // The home menu item and the back button both start the main screen; back adds the
        // clear-top and new-task flags and finishes the settings screen.
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), up.getComponent().getClassName());
        settings.onBackPressed();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
        assertTrue(settings.isFinishing());
    }
}
