/*
 * Ad start-up callback that ignores the completion event.
 */
package ads;

import com.google.android.gms.ads.MobileAds;

public class AdsInitListener implements MobileAds.InitializationListener {
    @Override
    public final void onInitializationComplete() {
    }
}
