/*
 * Shows a vertical, swipeable pager of photos that opens at a chosen index. onCreate first
 * confirms that the pager, animation view, bottom banner and back button exist in
 * activity_photos_vp. It then reads the "for", "position" and "title" extras and passes
 * AppConstants.photos to a PhotosPagerAdapter together with the shared pageParams map. It also
 * attaches the page-change and back-click handlers, and requests a banner ad only when
 * AppConstants.showAds is set. onRestart calls AppUtils.applyStyle and AppUtils.checkForUpdates
 * each time the activity returns from being stopped.
 */
package com.allerex.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.BannerAdListener;
import ads.BannerSetup;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.selrilin.verticalviewpager.VerticalViewPager;

import java.util.HashMap;
import java.util.Objects;

import bindings.PhotosBinding;

import handlers.PageChangeListener;

import adapters.PhotosPagerAdapter;

import utils.AppConstants;
import utils.AppUtils;

import actions.ClickTask;
import actions.ScreenTask;

public class ActivityPhotosVP extends AppCompatActivity {

    public PhotosBinding binding;
    /**
     * Index of the first photo to show. It goes both to the adapter and to setCurrentItem, so the
     * two start on the same page.
     */
    public int position;
    public static final int DEFAULT_INDEX = 0;
    public PhotosPagerAdapter adapter;
    public String title;
    public Boolean shouldShow = true;
    /**
     * Shared with the adapter. onCreate fills its "title" entry before the adapter is built, so
     * the adapter receives it already populated.
     */
    public final HashMap pageParams = new HashMap<String, String>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_photos_vp, null, false);

        // look up the required views; the id of a missing one is reported below
        int viewId = R.id.activity_image_vp;
        VerticalViewPager pager = (VerticalViewPager) d_2.i(rootView, R.id.activity_image_vp);
        if (pager != null) {
            viewId = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) d_2.i(rootView, R.id.animationView);
            if (animationView != null) {
                viewId = R.id.bottom_banner;
                RelativeLayout bottomBanner = (RelativeLayout) d_2.i(rootView, R.id.bottom_banner);
                if (bottomBanner != null) {
                    viewId = R.id.go_back;
                    ImageView goBack = (ImageView) d_2.i(rootView, R.id.go_back);
                    if (goBack != null) {
                        // The root view is cast to RelativeLayout, so the layout's top element
                        // must be one. Otherwise a ClassCastException is thrown before anything is
                        // shown.
                        binding = new PhotosBinding((RelativeLayout) rootView, pager, animationView, bottomBanner, goBack, 8);
                        setContentView(binding.getRoot());

                        Bundle data = getIntent().getExtras();

                        // Bundle.getInt returns 0 for a missing key, so a missing "for" extra
                        // hands type 0 to PageChangeListener.
                        int type = data.getInt("for");

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // let the window draw the system bar backgrounds
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // finally change the color
                            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                        }


                        // A missing "position" extra also reads as 0, so paging then starts at the
                        // first photo.
                        position = data.getInt("position");
                        title = data.getString("title");
                        // With title "Nature", both the screen title and the pageParams "title"
                        // entry become "Nature Photos".
                        setTitle(title + " Photos");
                        pageParams.put("title", title + " Photos");
                        // Objects.equals accepts a null title. Only the exact string "Favourite"
                        // hides the animation view.
                        if (Objects.equals(title, "Favourite")) {
                            ((LottieAnimationView) binding.animationView).setVisibility(View.GONE);
                        }
                        // A Handler created in onCreate uses the main thread's looper, so
                        // ScreenTask(17, this) runs on the main thread about one second later.
                        new Handler().postDelayed(new ScreenTask(17, this), 1000);

                        adapter = new PhotosPagerAdapter(ActivityPhotosVP.this, AppConstants.photos, position, pageParams);
                        ((VerticalViewPager) binding.pager).setAdapter(adapter);
                        ((VerticalViewPager) binding.pager).setCurrentItem(position);
                        ((VerticalViewPager) binding.pager).setOffscreenPageLimit(4);
                        ((VerticalViewPager) binding.pager).setOnPageChangeListener(new PageChangeListener(this, type));

                        ((ImageView) binding.goBack).setOnClickListener(new ClickTask(6, this));

                        if (AppConstants.showAds) {
                            AdView mAdView = new AdView(this);

                            mAdView.setAdSize(AdSize.BANNER);

                            AdRequest.Builder adRequest = BannerSetup.requestBuilder(mAdView, AppConstants.adUnitId, 15);

                            mAdView.loadAd(new AdRequest(adRequest));
                            // The listener is attached after loadAd is called and receives both
                            // this activity and the AdView.
                            mAdView.setAdListener(new BannerAdListener(this, 7, mAdView));
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId then holds the first missing id; for
        // example, if the animation view is absent, the message names R.id.animationView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onRestart() {
        // onRestart runs only when the activity returns from the stopped state, not on first
        // launch.
        super.onRestart();
        AppUtils.applyStyle(this);
        AppUtils.checkForUpdates(ActivityPhotosVP.this);
    }

}
