// Stand-in for Google Mobile Ads' MobileAds: initialization completes at once; no ads are ever served.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public interface InitializationListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationComplete();
    }
}
