package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.emoji2.text.s;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.AbstractList;
import java.util.List;

import i9.e_2;
import r9.c_2;
import r9.d_2;

public class AppUtils {
    /**
     * AppConstants.emojiCodes as lowercase hex strings, the form the speech filter compares.
     */
    public static final List<String> excludedCodePoints = new AbstractList<String>() {
        @Override
        public String get(int index) {
            return Integer.toHexString(AppConstants.emojiCodes.get(index));
        }

        @Override
        public int size() {
            return AppConstants.emojiCodes.size();
        }
    };

    public static void applyPreferences(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
        AppConstants.APP_LANG = prefs.getString("APP_LANG", AppConstants.APP_LANG);
        AppConstants.language = AppConstants.APP_LANG;
        AppConstants.watermarkEnabled = prefs.getBoolean("watermarkEnabled", AppConstants.watermarkEnabled);
        AppConstants.profileEnabled = prefs.getBoolean("profileEnabled", AppConstants.profileEnabled);
    }

    public static void checkForUpdates(Activity activity) {
        e_2 manager = jb.a_2.o(activity);
        s task = manager.b();
        task.C.b(new d_2(c_2.a, (OnSuccessListener<AppUpdateInfo>) info -> {
            if (info.updateAvailable()) {
                manager.startUpdateFlowForResult(info, activity, 123);
            }
        }));
        task.k();
    }

    public static void applyStyle(Activity activity) {
        applyPreferences(activity);
    }

    public static void onActivityCreated(Activity activity) {
        applyPreferences(activity);
    }

    public static void prepareRestart(Activity activity) {
        applyPreferences(activity);
    }

    public static void handleRestart(Activity activity) {
        checkForUpdates(activity);
    }

    public static void onActivityRestarted(Activity activity) {
        applyPreferences(activity);
        checkForUpdates(activity);
    }
}
