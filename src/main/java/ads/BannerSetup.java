/*
 * Sets the ad unit on the view and returns a new request builder made with variant, for the caller
 * to finish.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerSetup {
    public static AdRequest.Builder requestBuilder(AdView adView, String adUnitId, int variant) {
        adView.setAdUnitId(adUnitId);
        return new AdRequest.Builder(variant);
    }
}
