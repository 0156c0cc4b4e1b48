/*
 * Load callback that hands a loaded app-open ad to the manager together with its load time in
 * epoch milliseconds. Failures are only logged, so appOpenAd keeps whatever value it had before.
 */
package ads;

import android.util.Log;

import com.allerex.Application.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.d("AppOpenManager", "Ad failed to load: " + errorCode);
    }
}
