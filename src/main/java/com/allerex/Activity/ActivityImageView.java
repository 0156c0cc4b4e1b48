/*
 * Shows one image full screen in a zoomable PhotoView; the image is named by the intent's "url"
 * extra and loaded through Glide with a placeholder drawable and CacheStrategy.a. onCreate checks
 * the three required views, sets the status bar to R.color.black on API 23 and later, wires the
 * back arrow to finish, and adds a banner ad when ads are enabled.
 */
package com.allerex.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.BannerAdListener;
import ads.BannerSetup;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.b_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.m_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.ActivityImageViewBinding;

import cache.CacheStrategy;

import utils.AppConstants;

public class ActivityImageView extends AppCompatActivity {

    /**
     * Assigned in onCreate once all three views are found; the image load and the back listener
     * read its views.
     */
    public ActivityImageViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_image_view, null, false);

        // look up the layout's views, failing on the first missing one
        int missingId = R.id.back;
        ImageView back = (ImageView) d_2.i(view, R.id.back);
        if (back != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) d_2.i(view, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.imageview;
                PhotoView imageView = (PhotoView) d_2.i(view, R.id.imageview);
                if (imageView != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new ActivityImageViewBinding(root, back, bottomBanner, imageView);
                    // This is the same root object the binding holds, so binding.imageView and
                    // binding.back are the views shown on screen.
                    setContentView(root);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                    }

                    // getStringExtra returns null when the extra is absent, and the value is
                    // passed unchanged to the Glide chain below. Each step of that chain is cast
                    // back to m_2 before the image is loaded into binding.imageView.
                    String url = getIntent().getStringExtra("url");

                    ((m_2) ((m_2) ((m_2) ((m_2) b_2.b(this).g(this).m(url)
                            .e(R.drawable.image_placeholder))
                            .k(R.drawable.image_placeholder))
                            .d(CacheStrategy.a))
                            .f())
                            .D((PhotoView) binding.imageView);

                    // back button click
                    ((ImageView) binding.back).setOnClickListener(v -> finish());

                    if (AppConstants.adsEnabled) {
                        AdView mAdView = new AdView(this);

                        mAdView.setAdSize(AdSize.BANNER);

                        AdRequest.Builder adRequestBuilder = BannerSetup.requestBuilder(mAdView,
                                AppConstants.adUnitId, 15);
                        mAdView.loadAd(new AdRequest(adRequestBuilder));

                        // BannerAdListener gets this activity, 4 and the AdView, following the
                        // same pattern in which ActivityFavourites passes 2 and
                        // ActivityFullScreenPlayer passes 3.
                        mAdView.setAdListener(new BannerAdListener(this, 4, mAdView));

                    }
                    return;
                }
            }
        }
        // Reached when a lookup returned null; the message names the resource of the first missing
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly without calling super.onBackPressed.
        finish();
    }
}
