// Stand-in for Google Mobile Ads' internal logger.
package logging;

import android.util.Log;

public class AdLog {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
