// Stand-in for AndroidX ContextCompat/ActivityCompat permission helpers.
package compat;

import android.app.Activity;
import android.content.Context;

/**
 * Calls API 23 methods directly, unlike AndroidX's version checks.
 */
public class PermissionCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
