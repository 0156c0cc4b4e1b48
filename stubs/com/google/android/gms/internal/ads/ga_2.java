// Stand-in for Google Mobile Ads' AppOpenAd (minified): never filled, so every load reports failure.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;

import n6.e_2;
import wrapping.InstanceWrapper;

public class ga_2 {
    public final Remote a = (activity, content) -> {
        content.A.onAdShowedFullScreenContent();
        content.A.onAdDismissedFullScreenContent();
    };
    public final Content b = new Content();

    public static void a(Context context, String adUnitId, e_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdListener.NO_FILL));
    }

    public interface Remote {
        void q1(InstanceWrapper activity, Content content) throws RemoteException;
    }

    public static class Content {
        public ShowCallback A;
    }

    public abstract static class LoadCallback {
        public void onAdLoaded(ga_2 ad) {
        }

        public void onAdFailedToLoad(int errorCode) {
        }
    }

    public abstract static class ShowCallback {
        public void onAdShowedFullScreenContent() {
        }

        public void onAdDismissedFullScreenContent() {
        }

        public void onAdFailedToShowFullScreenContent(int errorCode) {
        }
    }
}
