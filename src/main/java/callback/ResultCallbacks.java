package callback;

import android.content.Intent;
import android.net.Uri;

import com.allerex.Activity.ActivityWAPSaver;

public final class ResultCallbacks {
    public final int a;
    public final Object b;

    public ResultCallbacks(int variant, Object target) {
        this.a = variant;
        this.b = target;
    }

    public final void onActivityResult(Object result) {
        switch (a) {
            case 12: {
                if (result == null) {
                    break;
                }
                ActivityWAPSaver host = (ActivityWAPSaver) b;
                Uri uri = (Uri) result;
                host.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                host.prefs.edit().putString("path", uri.toString()).apply();
                host.statusUri = uri;
                host.loadStatuses();
                break;
            }
            default:
                break;
        }
    }
}
