/*
 * Helpers that reload saved settings into AppConstants and start the in-app update check from Play
 * Core. The lifecycle-named methods only forward to these two. onActivityRestarted runs both,
 * handleRestart runs only the check, and the rest run only the preference load.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.AbstractList;
import java.util.List;

import r9.d_2;

public class AppUtils {
    /**
     * AppConstants.emojiCodes as lowercase hex strings, the form the speech filter compares.
     */
    public static final List<String> excludedCodePoints = new AbstractList<String>() {
        @Override
        public String get(int index) {
            // Converted on every read rather than cached, so the list always mirrors emojiCodes;
            // 128512 becomes "1f600". As an AbstractList without add or set, this view throws
            // UnsupportedOperationException on any change.
            return Integer.toHexString(AppConstants.emojiCodes.get(index));
        }

        @Override
        public int size() {
            return AppConstants.emojiCodes.size();
        }
    };

    public static void applyPreferences(Activity activity) {
        // Each read falls back to the current static value, so a missing key leaves that setting
        // unchanged.
        SharedPreferences prefs = activity.getSharedPreferences("HSP", Context.MODE_PRIVATE);
        AppConstants.APP_LANG = prefs.getString("APP_LANG", AppConstants.APP_LANG);
        // language must be copied again because AppConstants sets it from APP_LANG only when the
        // class initialises.
        AppConstants.language = AppConstants.APP_LANG;
        AppConstants.watermarkEnabled = prefs.getBoolean("watermarkEnabled", AppConstants.watermarkEnabled);
        AppConstants.profileEnabled = prefs.getBoolean("profileEnabled", AppConstants.profileEnabled);
    }

    public static void checkForUpdates(Activity activity) {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        Task task = manager.getAppUpdateInfo();
        task.C.b(new d_2(TaskExecutors.MAIN_THREAD, (OnSuccessListener<AppUpdateInfo>) info -> {
            if (info.updateAvailable()) {
                // Request code 123 matches the one MainActivityListener.onSuccess uses, so results
                // from either path arrive under the same code.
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
