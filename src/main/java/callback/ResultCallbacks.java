package callback;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.allerex.Activity.ActivityWAPSaver;

public final class ResultCallbacks implements ActivityResultCallback<Uri> {
    public final int a;
    public final Object b;

    public ResultCallbacks(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    @Override
    public final void onActivityResult(Uri result) {
        switch (a) {
            case 12: {
                if (result == null) {
                    break;
                }
                ActivityWAPSaver host = (ActivityWAPSaver) b;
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
