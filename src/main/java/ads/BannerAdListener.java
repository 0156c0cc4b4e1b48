/*
 * Places a loaded banner into the layout of the screen selected by variant. Most cases cast
 * activity to an expected type, so the variant must match the activity passed in. A mismatch
 * throws ClassCastException when the ad loads. Unlisted variants leave the banner unplaced.
 */
package ads;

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
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdListener;


public final class BannerAdListener extends AdListener {
    public final Activity activity;
    public final int variant;
    public final AdView adView;

    public BannerAdListener(Activity activity, int variant, AdView adView) {
        this.activity = activity;
        this.variant = variant;
        this.adView = adView;
    }

    /**
     * Same as the other constructor, with the last two arguments swapped.
     */
    public BannerAdListener(Activity activity, AdView adView, int variant) {
        this(activity, variant, adView);
    }

    @Override
    public final void onAdLoaded() {
        switch (variant) {
            // Variant 5 only stores the view in ActivityMain.adView and adds it to no container
            // here.
            case 5:
                ((ActivityMain) activity).adView = adView;
                break;
            // Variants 2 and 6 reach their container through a static binding, so they never use
            // the activity passed in.
            case 2:
                ((ViewGroup) ActivityFavourites.binding.c).addView(adView);
                break;
            case 3:
                ((RelativeLayout) ((ActivityFullScreenPlayer) activity).binding.c).addView(adView);
                break;
            case 4:
                ((ViewGroup) ((ActivityImageView) activity).binding.bottomBanner).addView(adView);
                break;
            case 6:
                ActivityPhotos.binding.bottomBanner.addView(adView);
                break;
            case 7:
                ((ActivityPhotosVP) activity).binding.bottomBanner.addView(adView);
                break;
            case 8:
                // Variant 8 serves two screens. ActivityText gets the banner in its bottom banner,
                // and ActivityQuotesVP gets it in shareAdContainer, which is also made visible.
                // Any other activity leaves the banner unplaced.
                if (activity instanceof ActivityText) {
                    ((ActivityText) activity).binding.bottomBanner.addView(adView);
                } else if (activity instanceof ActivityQuotesVP) {
                    ((ActivityQuotesVP) activity).shareAdContainer.addView(adView);
                    ((ActivityQuotesVP) activity).shareAdContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                ((ActivityVideos) activity).binding.bottomBanner.addView(adView);
                break;
            case 10:
                ((ViewGroup) ((ActivityWAPSaver) activity).binding.c).addView(adView);
                break;
            default:
                break;
        }
    }
}
