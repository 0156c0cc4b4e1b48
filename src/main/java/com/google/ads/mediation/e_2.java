package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allerex.Activity.ActivityFavourites;
import com.allerex.Activity.ActivityFullScreenPlayer;
import com.allerex.Activity.ActivityImageView;
import com.allerex.Activity.ActivityMain;
import com.allerex.Activity.ActivityPhotos;
import com.allerex.Activity.ActivityPhotosVP;
import com.allerex.Activity.ActivityQuotesVP;
import com.allerex.Activity.ActivityText;
import com.allerex.Activity.ActivityVideos;
import com.allerex.Activity.ActivityWAPSaver;

import com.google.android.gms.ads.AdListener;

import n6.g_2;

public final class e_2 extends AdListener {
    public final Activity a;
    public final int b;
    public final g_2 c;

    public e_2(Activity activity, int variant, g_2 adView) {
        this.a = activity;
        this.b = variant;
        this.c = adView;
    }

    public e_2(Activity activity, g_2 adView, int variant) {
        this(activity, variant, adView);
    }

    @Override
    public final void onAdLoaded() {
        switch (b) {
            case 5:
                ((ActivityMain) a).adView = c;
                break;
            case 2:
                ((ViewGroup) ActivityFavourites.binding.c).addView(c);
                break;
            case 3:
                ((RelativeLayout) ((ActivityFullScreenPlayer) a).binding.c).addView(c);
                break;
            case 4:
                ((ViewGroup) ((ActivityImageView) a).binding.C).addView(c);
                break;
            case 6:
                ActivityPhotos.binding.bottomBanner.addView(c);
                break;
            case 7:
                ((ActivityPhotosVP) a).binding.bottomBanner.addView(c);
                break;
            case 8:
                if (a instanceof ActivityText) {
                    ((ActivityText) a).binding.bottomBanner.addView(c);
                } else if (a instanceof ActivityQuotesVP) {
                    ((ActivityQuotesVP) a).shareAdContainer.addView(c);
                    ((ActivityQuotesVP) a).shareAdContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                ((ActivityVideos) a).binding.bottomBanner.addView(c);
                break;
            case 10:
                ((ViewGroup) ((ActivityWAPSaver) a).binding.c).addView(c);
                break;
            default:
                break;
        }
    }
}
