package ads;

import android.util.Log;

import com.allerex.Application.AppOpenManager;
import com.google.android.gms.internal.ads.ga_2;

import java.util.Date;

public class AppOpenLoadCallback extends ga_2.LoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdLoaded(ga_2 ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Log.d("AppOpenManager", "Ad failed to load: " + errorCode);
    }
}
