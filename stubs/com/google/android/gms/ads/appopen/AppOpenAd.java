// Stand-in for Google Mobile Ads' AppOpenAd (with its minified internals a, b, q1, A): never filled, so every load reports failure.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import wrapping.InstanceWrapper;

public class AppOpenAd {
    public final Remote a = (activity, content) -> {
        content.A.onAdShowedFullScreenContent();
        content.A.onAdDismissedFullScreenContent();
    };
    public final Content b = new Content();

    /**
     * The request is ignored and every load fails with no fill, whereas the library's load fetches
     * an ad and can pass it to onAdLoaded.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdListener.NO_FILL));
    }

    public interface Remote {
        void q1(InstanceWrapper activity, Content content) throws RemoteException;
    }

    public static class Content {
        public FullScreenContentCallback A;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(int errorCode) {
        }
    }
}
