// Stand-in for the OneSignal push SDK: takes the calls and sends no notifications.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public interface PromptHandler {
        void response(boolean accepted);
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void promptForPushNotifications(boolean fallbackToSettings, PromptHandler handler) {
    }
}
