// Stand-in for Facebook Audience Network's AudienceNetworkAds: nothing to start, no ads are served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
