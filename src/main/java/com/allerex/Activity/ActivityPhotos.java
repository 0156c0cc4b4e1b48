/*
 * Shows a list of photos for one category, passed in the "category" extra. onCreate binds the
 * views, resets the shared list and adapter, titles the screen, queues the first fetch on the
 * app's request queue, and adds a scroll listener; responses and errors go to
 * PhotosResponseListener and PhotosErrorListener. The list, adapter, binding, category and loading
 * flag are static, so every instance shares them, and each onCreate clears or replaces what an
 * earlier instance left. The menu opens favourites or closes the screen.
 */
package com.allerex.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PhotosAdapter;

import ads.BannerAdListener;
import ads.BannerSetup;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.allerex.Application.AppController;
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import databinding.TextBinding;

import helpers.QuoteRequest;

import java.util.ArrayList;

import listeners.LoadMoreScrollListener;
import listeners.PhotosErrorListener;
import listeners.PhotosResponseListener;

import utils.AppConstants;
import utils.AppUtils;

public class ActivityPhotos extends AppCompatActivity {

    /**
     * Cleared in onCreate before the new adapter wraps it, so photos loaded by an earlier instance
     * do not show in the next.
     */
    public static final ArrayList photoList = new ArrayList();
    public static PhotosAdapter photosAdapter;
    public static TextBinding binding;
    /**
     * A default only until onCreate overwrites it with the intent's "category" extra.
     */
    public static String category = "Love";
    public static Boolean loading = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_photos, null, false);
        TextBinding viewBinding = null;
        int missingId = R.id.activity_photos_rv;
        RecyclerView recyclerView = (RecyclerView) d_2.i(root, R.id.activity_photos_rv);
        if (recyclerView != null) {
            missingId = R.id.animationView;
            // The animation view must exist, but it is not kept in the binding.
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
                            viewBinding = new TextBinding((RelativeLayout) root, recyclerView, bottomBanner, loadingContainer, progressBar, 0);
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        binding = viewBinding;
        setContentView(root);

        // The theme must supply an action bar; a null here would throw at actionBar.show().
        ActionBar actionBar = getSupportActionBar();

        photoList.clear();
        photosAdapter = new PhotosAdapter(this, photoList, false);
        binding.recyclerView.setAdapter(photosAdapter);



        // getExtras returns null when the intent carries no extras, which would throw here. For
        // example, a category of "Nature" gives the title "Nature Photos".
        category = getIntent().getExtras().getString("category");
        setTitle(category + " Photos");

        loadPhotos();

        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Added after the first load is queued; LoadMoreScrollListener receives this activity.
        binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(2, this));

        if (AppConstants.adsEnabled) {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            AdRequest.Builder request = BannerSetup.requestBuilder(adView, AppConstants.bannerAdUnitId, 15);
            adView.loadAd(new AdRequest(request));
            adView.setAdListener(new BannerAdListener(this, 6, adView));
        }


    }




    /**
     * Each call builds a new request and adds it to the shared queue from AppController; results
     * arrive in the listeners, not as a return value.
     */
    public final void loadPhotos() {

        QuoteRequest request = new QuoteRequest(this, "https://photos-server.example/backend/api/photos.php", new PhotosResponseListener(6), new PhotosErrorListener(11, this), 0) ;

        AppController.getInstance().addToRequestQueue(request);

    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Here AppUtils.onActivityRestarted runs after the superclass call.
        AppUtils.onActivityRestarted(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_favourite, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Favourites opens ActivityFavourites and then falls through to the superclass. Any other
        // item, including the up arrow, finishes the screen and reports the item as handled.
        int id = item.getItemId();

        if (id == R.id.action_favourite) {
            startActivity(new Intent(ActivityPhotos.this, ActivityFavourites.class));

        } else {

            finish();
            return true;

        }


        return super.onOptionsItemSelected(item);
    }
}
