// Stand-in for the interstitial ad helper: the ad service is not rebuilt, no interstitial is ever loaded, so none shows.
package utils;

import android.app.Activity;

public class Navigator {
    public static void showInterstitial(Activity activity) {
    }
}
