/*
 * Follows the life of a shown app-open ad through the static AppOpenManager.isShowingAd flag.
 */
package ads;

import android.util.Log;

import com.allerex.Application.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenShowCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * Dismissal clears the spent ad and the flag before calling loadAd, so the manager starts
     * fetching the next ad. A failed show is only logged and leaves both the flag and the ad
     * unchanged.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(int errorCode) {
        Log.d("AppOpenManager", "Ad failed to show: " + errorCode);
    }
}
