/*
 * Lists the favourites stored in the local database, one page at a time. onCreate checks that the
 * seven required views exist, builds the binding, starts the optional banner ad and calls
 * setupList. setupList resets the list, attaches a fresh FavouritesAdapter, loads the first page
 * through loadMore and then chooses which views are visible. loadMore reads the next page from
 * DatabaseHelper, using the current list size as the offset. A LoadMoreScrollListener lets
 * scrolling trigger further pages, and onRestart runs setupList again to reload from the first
 * row.
 */
package com.allerex.Activity;

import android.os.Bundle;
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
import com.allerex.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import adapter.FavouritesAdapter;

import database.DatabaseHelper;

import databinding.ActivityFavouritesBinding;

import java.util.ArrayList;

import listeners.LoadMoreScrollListener;

import utils.AppUtils;
import utils.AppConstants;

public class ActivityFavourites extends AppCompatActivity {

    /**
     * Static, so it is shared by all instances and replaced on each onCreate; setupList and
     * loadMore read it, so they need onCreate to have assigned it first.
     */
    public static ActivityFavouritesBinding binding;

    /**
     * Each new FavouritesAdapter is given this same list object; loadMore appends to it and
     * setupList clears it.
     */
    public final ArrayList favourites = new ArrayList<>();
    public FavouritesAdapter adapter;

    /**
     * Set by loadMore after each query, including failed ones.
     */
    public Boolean hasMore = true;
    /**
     * Assigned in setupList; loadMore depends on it, so setupList has to run before loadMore.
     */
    public DatabaseHelper api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activty_favourites, null, false);

        // look up the layout's views, failing on the first missing one
        int missingId = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) d_2.i(view, R.id.animationView);
        if (animationView != null) {
            missingId = R.id.bottom_banner;
            RelativeLayout bottomBanner = (RelativeLayout) d_2.i(view, R.id.bottom_banner);
            if (bottomBanner != null) {
                missingId = R.id.container_loading;
                LinearLayout containerLoading = (LinearLayout) d_2.i(view, R.id.container_loading);
                if (containerLoading != null) {
                    missingId = R.id.container_rv;
                    RelativeLayout containerRv = (RelativeLayout) d_2.i(view, R.id.container_rv);
                    if (containerRv != null) {
                        missingId = R.id.fav_list_rv;
                        RecyclerView favListRv = (RecyclerView) d_2.i(view, R.id.fav_list_rv);
                        if (favListRv != null) {
                            missingId = R.id.fav_not_found;
                            LinearLayout favNotFound = (LinearLayout) d_2.i(view, R.id.fav_not_found);
                            if (favNotFound != null) {
                                missingId = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) d_2.i(view, R.id.progressBar);
                                if (progressBar != null) {
                                    binding = new ActivityFavouritesBinding((RelativeLayout) view, animationView, bottomBanner,
                                            containerLoading, containerRv, favListRv, favNotFound, progressBar);
                                    setContentView((RelativeLayout) binding.a);

                                    if (AppConstants.adsEnabled) {
                                        AdView mAdView = new AdView(this);
                                        mAdView.setAdSize(AdSize.BANNER);

                                        AdRequest.Builder adRequestBuilder = BannerSetup.requestBuilder(mAdView,
                                                AppConstants.adUnitId, 15);
                                        mAdView.loadAd(new AdRequest(adRequestBuilder));

                                        mAdView.setAdListener(new BannerAdListener(this, 2, mAdView));

                                    }

                                    // Runs last, after the binding exists, because setupList and
                                    // loadMore both use it.
                                    setupList();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Closes the screen directly without calling the superclass.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        AppUtils.handleRestart(this);
        // Reloads the whole list from the first row and replaces the adapter.
        setupList();
    }

    public final void setupList() {
        // A new DatabaseHelper and a new adapter are made on every call. The list is cleared first so a
        // restart does not add entries twice.
        api = new DatabaseHelper(this, 1);
        favourites.clear();

        adapter = new FavouritesAdapter(this, favourites);
        ((RecyclerView) binding.f).setAdapter(adapter);

        // loadMore runs synchronously, so the size check below already counts the first page.
        loadMore();

        // Zero rows after the first page means the database returned no favourites; the two
        // branches show different views, and both hide the same LinearLayout.
        if (favourites.size() < 1) {
            ((LinearLayout) binding.d).setVisibility(View.GONE);
            ((RelativeLayout) binding.e).setVisibility(View.GONE);

            ((LinearLayout) binding.g).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) binding.d).setVisibility(View.GONE);
            ((RelativeLayout) binding.e).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.g).setVisibility(View.GONE);
        }

        // The action bar is shown and the up arrow enabled on every call, restarts included;
        // pressing the arrow reaches onOptionsItemSelected, which finishes.
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        ((RecyclerView) binding.f).addOnScrollListener(new LoadMoreScrollListener(1, this));
    }

    public final void loadMore() {
        try {

            // The suffix is an SQL LIMIT offset, count clause built from the current size: with
            // 100 items loaded it reads "LIMIT 100, 100", the next 100 rows, and with none loaded
            // it reads "LIMIT 0, 100".
            ArrayList f = api.getFavourites("LIMIT " + favourites.size() + ", 100");
            favourites.addAll(f);

            // When the page has rows, the progress bar is hidden and the adapter's d() is called;
            // an empty page only hides the progress bar.
            if (f.size() > 0) {
                ((ProgressBar) binding.h).setVisibility(View.GONE);
                adapter.d();
                hasMore = false;
            } else {
                hasMore = true;

                ((ProgressBar) binding.h).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure, such as a null api or a query error, hides the progress bar and keeps
            // the rows already added.
            e.printStackTrace();
            hasMore = true;

            ((ProgressBar) binding.h).setVisibility(View.GONE);
        }

    }
}
