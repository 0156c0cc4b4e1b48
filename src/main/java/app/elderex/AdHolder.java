/*
 * Holds one interstitial ad in a static field so it can be shared.
 */
package app.elderex;

import com.facebook.ads.InterstitialAd;

public class AdHolder
{
    public static InterstitialAd interstitialAd;
}
