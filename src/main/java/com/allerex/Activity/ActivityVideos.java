/*
 * Shows a list of videos for the tag passed in the launching intent, fetched from a server.
 * onCreate looks up each required view and throws with the missing resource name if one is absent.
 * It then builds the adapter over the shared videoList, sets the title from the tag, starts
 * loadVideos, attaches a load-more scroll listener and, when ads are enabled, requests a banner.
 * loadVideos queues a single request on the application-wide queue, with callbacks that receive
 * this activity.
 */
package com.allerex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.BannerAdListener;
import ads.BannerSetup;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.allerex.Application.AppController;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import listeners.LoadMoreScrollListener;
import listeners.QuoteRequest;
import listeners.VideosCallback;

import adapters.VideosAdapter;

import databinding.TextBinding;

import utils.AppConstants;
import utils.AppUtils;

public class ActivityVideos extends AppCompatActivity {
    public TextBinding binding;
    public static String videoTag;


    public VideosAdapter videosAdapter;

    public final ArrayList videoList = new ArrayList<>();
    public Boolean isVisible = true;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_videos, null, false);
        // missingId is moved forward before each lookup, so a null result names the view that
        // failed; if the progress bar is absent, the message uses R.id.progressBar.
        int missingId = R.id.animationView;
        if ((LottieAnimationView) d_2.i(root, R.id.animationView) != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) d_2.i(root, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.container_loading;
                LinearLayout loadingContainer = (LinearLayout) d_2.i(root, R.id.container_loading);
                if (loadingContainer != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) d_2.i(root, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.videos_list_rv;
                        RecyclerView videosList = (RecyclerView) d_2.i(root, R.id.videos_list_rv);
                        if (videosList != null) {
                            binding = new TextBinding((RelativeLayout) root, bottomBanner, loadingContainer, progressBar, videosList);
                        }
                    }
                }
            }
        }
        // binding stays null unless all five lookups succeed, so this is the single failure point
        // for every missing view.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView((RelativeLayout) root);


        ActionBar actionBar = getSupportActionBar();

        // Clearing first means the adapter starts from an empty list, even if this field held
        // items before.
        videoList.clear();
        videosAdapter = new VideosAdapter(ActivityVideos.this, videoList, false);
        binding.a.setAdapter(videosAdapter);

        // videoTag is static, so it holds the tag of the most recently created screen; it is set
        // before the title and the request are built below.
        videoTag = getIntent().getExtras().getString("tag");

        setTitle(videoTag + " Videos");

        loadVideos();

        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The scroll listener gets this activity, so it can act on the screen as the list scrolls.
        binding.a.addOnScrollListener(new LoadMoreScrollListener(4, this));

        // A banner is requested only when AppConstants.showAds is set; otherwise no ad view is
        // created.
        if (AppConstants.showAds) {
            //load banner ads
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            AdRequest.Builder requestBuilder = BannerSetup.requestBuilder(adView, AppConstants.adUnitId, 15);
            adView.loadAd(new AdRequest(requestBuilder));
            adView.setAdListener(new BannerAdListener(ActivityVideos.this, 9, adView));
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_favourite, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The favourite item opens the favourites screen and returns the superclass result; any
        // other item, including the up arrow enabled in onCreate, finishes this screen and returns
        // true.
        if (item.getItemId() == R.id.action_favourite) {
            Intent intent = new Intent(ActivityVideos.this, ActivityFavourites.class);
            startActivity(intent);
            return super.onOptionsItemSelected(item);
        } else {
            finish();
        }
        return true;
    }

    @Override
    public final void onRestart() {
        // This runs only when the activity comes back from being stopped, not on first creation.
        super.onRestart();
        AppUtils.checkForUpdates(this);
    }

    /*request the video list from the server*/
    public final void loadVideos() {
        // Both callback arguments are separate VideosCallback instances built around this
        // activity.
        QuoteRequest videosRequest = new QuoteRequest(ActivityVideos.this, "https://app-backend.example/backend/api/videos.php",
                new VideosCallback(ActivityVideos.this), new VideosCallback(this), 2);

        AppController.getInstance().addToRequestQueue(videosRequest);
    }
}
