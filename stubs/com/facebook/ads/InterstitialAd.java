// Stand-in for Facebook Audience Network's InterstitialAd: never filled, so it is never loaded and never shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
