/*
 * Plays a list of videos full screen, with one page each in a vertical pager. onCreate checks the
 * four required views and colours the system bars. It then turns every entry of the shared
 * AppConstants.videoList into a PlayerFragment whose arguments carry the item's id, its url, a
 * title built from the intent's title and sometimes an ad flag. After the pages are added, the
 * pager jumps to the intent's position, and an empty videoList gives no pages. When openFor is
 * 3445, an ApiRequest with ForYouCallback handlers is also queued while the refresh spinner shows.
 */
package com.allerex.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.BannerAdListener;
import ads.BannerSetup;

import com.allerex.Application.AppController;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.selrilin.verticalviewpager.VerticalViewPager;

import databinding.PlayerBinding;

import fragment.PlayerFragment;

import java.util.ArrayList;

import model.VideoItem;

import player.ApiRequest;
import player.ForYouCallback;
import player.PlayerPageListener;
import player.VideoPagerAdapter;

import utils.AppUtils;
import utils.AppConstants;

public class ActivityFullScreenPlayer extends AppCompatActivity {

    public PlayerBinding binding;

    /**
     * Read from the intent extras; " Videos" is appended to it for each page, so "Funny" becomes
     * "Funny Videos".
     */
    public String title;
    /**
     * Read from the intent; only the value 3445 starts the server fetch in onCreate.
     */
    public int openFor = 0;

    public final ArrayList fragments = new ArrayList<>();

    /**
     * The index the pager opens at; the page at this index is never flagged as an ad.
     */
    public int startPosition = 0;
    public VideoPagerAdapter pagerAdapter;

    /**
     * Starts true and is set false only when onCreate starts the server fetch.
     */
    public Boolean autoRefresh = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_full_screen_player, null, false);

        // look up the layout's views, failing on the first missing one
        int missingId = R.id.bottom_banner;
        RelativeLayout bottomBanner = (RelativeLayout) com.bumptech.glide.d_2.i(view, R.id.bottom_banner);
        if (bottomBanner != null) {
            missingId = R.id.go_back;
            ImageView goBack = (ImageView) com.bumptech.glide.d_2.i(view, R.id.go_back);
            if (goBack != null) {
                missingId = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) com.bumptech.glide.d_2.i(view,
                        R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    missingId = R.id.view_pager;
                    VerticalViewPager viewPager = (VerticalViewPager) com.bumptech.glide.d_2.i(view, R.id.view_pager);
                    if (viewPager != null) {
                        binding = new PlayerBinding((RelativeLayout) view, bottomBanner, goBack, swipeRefresh, viewPager, 7);
                        setContentView(binding.getRoot());

                        // The status bar colour is set only on API 23 and later, while the
                        // navigation bar colour below is set on every version.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
                        }

                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

                        ((VerticalViewPager) binding.f).setOffscreenPageLimit(0);
                        pagerAdapter = new VideoPagerAdapter(this, getSupportFragmentManager());
                        ((VerticalViewPager) binding.f).setAdapter(pagerAdapter);

                        ((VerticalViewPager) binding.f).setOnPageChangeListener(new PlayerPageListener(this, 0));

                        // go back button click
                        ((ImageView) binding.d).setOnClickListener(v -> finish());

                        // do this to get intent data received
                        Bundle bundle = getIntent().getExtras();
                        // getExtras returns null when the intent carries no extras, so the
                        // starting intent is expected to carry a bundle.
                        openFor = bundle.getInt("openFor");
                        title = bundle.getString("title");

                        // getting the start position from intent
                        try {
                            // Bundle.getInt returns 0 when the key is absent, so a missing
                            // position opens the first page.
                            startPosition = bundle.getInt("position");
                        } catch (Exception e) {
                            e.printStackTrace();
                            startPosition = 0;
                        }

                        // Set before any page is created.
                        AppConstants.fullScreenOpened = true;

                        for (int i = 0; i < AppConstants.videoList.size(); i++) {
                            Bundle bundle1 = new Bundle();

                            bundle1.putInt("id", ((VideoItem) AppConstants.videoList.get(i)).id);
                            bundle1.putString("url", ((VideoItem) AppConstants.videoList.get(i)).url);
                            bundle1.putString("title", title + " Videos");

                            // A page is flagged as an ad only when ads are on, its index is a
                            // multiple of adInterval, the index is above 1 and it is not the start
                            // page. With adInterval 3 and startPosition 6, indices 3 and 9 are
                            // flagged, while 0 and 6 are not.
                            if (AppConstants.adsEnabled && i % AppConstants.adInterval == 0 && i != startPosition && i > 1) {
                                bundle1.putBoolean("isAd", true);
                            }

                            androidx.fragment.app.Fragment fragment = new PlayerFragment();
                            fragment.setArguments(bundle1);
                            // Pages go into the fragments list reached through
                            // pagerAdapter.activity; the pager does not see them until
                            // notifyDataSetChanged below.
                            pagerAdapter.activity.fragments.add(fragment);
                        }

                        // Called once after the loop, so the pager knows every page before
                        // setCurrentItem jumps to startPosition.
                        pagerAdapter.notifyDataSetChanged();

                        ((VerticalViewPager) binding.f).setCurrentItem(startPosition);

                        ((SwipeRefreshLayout) binding.e).setEnabled(false);

                        // the for-you feed is loaded from the server
                        if (openFor == 3445) {

                            // The spinner is switched on right after the request is queued, and
                            // pull-to-refresh stays off because swipe refresh was disabled above.
                            autoRefresh = false;
                            fetchForYou();
                            ((SwipeRefreshLayout) binding.e).setRefreshing(true);

                        }

                        if (AppConstants.adsEnabled) {
                            AdView mAdView = new AdView(this);

                            mAdView.setAdSize(AdSize.BANNER);

                            AdRequest.Builder adRequestBuilder = BannerSetup.requestBuilder(mAdView,
                                    AppConstants.adUnitId, 15);
                            mAdView.loadAd(new AdRequest(adRequestBuilder));

                            mAdView.setAdListener(new BannerAdListener(this, 3, mAdView));

                        }
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRestart() {
        // Both AppUtils calls run before super.onRestart, with prepareRestart first.
        AppUtils.prepareRestart(this);
        AppUtils.handleRestart(this);
        super.onRestart();
    }

    public final void fetchForYou() {
        // Two ForYouCallback objects, told apart by 0 and 1, are handed to the request; ApiRequest
        // decides which one runs.
        ApiRequest request = new ApiRequest(this, "https://backend.example/backend/api/foryou.php",
                new ForYouCallback(this, 0), new ForYouCallback(this, 1), 2);

        // Queued on the application-wide queue, so this returns at once and the callbacks run
        // later.
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        com.bumptech.glide.e_2.c();
    }
}
