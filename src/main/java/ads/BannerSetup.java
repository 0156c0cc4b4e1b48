package ads;

import g.a0_2;
import n6.g_2;

public class BannerSetup {
    public static a0_2 requestBuilder(g_2 adView, String adUnitId, int variant) {
        adView.setAdUnitId(adUnitId);
        return new a0_2(variant);
    }
}
