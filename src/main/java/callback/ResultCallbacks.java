/*
 * Handles a picked folder URI. Variant 12 targets ActivityWAPSaver, and other variants do nothing.
 */
package callback;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.allerex.Activity.ActivityWAPSaver;

public final class ResultCallbacks implements ActivityResultCallback<Uri> {
    public final int variant;
    public final Object target;

    public ResultCallbacks(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Uri result) {
        switch (variant) {
            case 12: {
                // A null result leaves all state unchanged, including the saved path.
                if (result == null) {
                    break;
                }
                ActivityWAPSaver host = (ActivityWAPSaver) target;
                // Keeps read access to the URI across restarts, then saves it under "path", the
                // key ScreenTask checks to skip the folder picker. The URI is set as statusUri
                // before the statuses are loaded from it.
                host.getContentResolver().takePersistableUriPermission(result, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                host.prefs.edit().putString("path", result.toString()).apply();
                host.statusUri = result;
                host.loadStatuses();
                break;
            }
            default:
                break;
        }
    }
}
