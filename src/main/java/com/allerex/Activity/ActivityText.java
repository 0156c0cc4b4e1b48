/*
 * Lists text items for one category in a RecyclerView, with the category taken from the "tag"
 * extra. For type 32, it reads matching rows from the local myText table in random order and shows
 * them at once with a TextAdapter. The rows are filtered by AppConstants.language unless that is
 * "All". For type 2, it gives the shared statusList to a StatusAdapter and calls fetchQuotes to
 * queue a QuoteRequest, then adds a LoadMoreScrollListener. A banner ad is requested when
 * AppConstants.showAds is set, and the options menu leads to ActivityFavourites.
 */
package com.allerex.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import database.DatabaseHelper;

import java.util.ArrayList;

import listeners.LoadMoreScrollListener;

import handlers.QuoteRequest;
import handlers.QuoteResponseListener;

import adapters.StatusAdapter;
import adapters.TextAdapter;

import layouts.TextBinding;

import utils.AppConstants;
import utils.AppUtils;

import models.StatusItem;

public class ActivityText extends AppCompatActivity {

    public TextBinding binding;
    public StatusAdapter statusAdapter;
    public Boolean hasData = true;
    /**
     * Static, so the value is shared by every instance and outlives this one. Each onCreate
     * overwrites it with its own "tag".
     */
    public static String categoryTag;
    /**
     * Cleared in onCreate before StatusAdapter receives it for type 2.
     */
    public final ArrayList statusList = new ArrayList();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_text, null, false);

        // look up the required views; the id of a missing one is reported below
        int viewId = R.id.activity_list_elderex;
        RecyclerView recyclerView = (RecyclerView) d_2.i(rootView, R.id.activity_list_elderex);
        if (recyclerView != null) {
            viewId = R.id.animationView;
            // The animation view must exist but is not kept: it is not passed to TextBinding.
            if ((LottieAnimationView) d_2.i(rootView, R.id.animationView) != null) {
                viewId = R.id.bottom_banner;
                RelativeLayout bottomBanner = (RelativeLayout) d_2.i(rootView, R.id.bottom_banner);
                if (bottomBanner != null) {
                    viewId = R.id.container_loading;
                    LinearLayout loadingContainer = (LinearLayout) d_2.i(rootView, R.id.container_loading);
                    if (loadingContainer != null) {
                        viewId = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) d_2.i(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            RelativeLayout rootLayout = (RelativeLayout) rootView;
                            // The root must be a RelativeLayout for this cast to succeed. The
                            // final argument 1 is passed to the constructor unchanged.
                            binding = new TextBinding(rootLayout, recyclerView, bottomBanner, loadingContainer, progressBar, 1);
                            setContentView(rootLayout);


                            Bundle data = getIntent().getExtras();

                            categoryTag = data.getString("tag");

                            ActionBar actionBar = getSupportActionBar();


                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // let the window draw the system bar backgrounds
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            }
                            statusList.clear();

                            // Type 32 reads from the local database and type 2 reads from the
                            // network. Any other type sets no adapter, no title and no scroll
                            // listener.
                            if (data.getInt("type") == 32) {

                                SQLiteOpenHelper textDatabaseHelper = new DatabaseHelper(this, 1);
                                ArrayList arrayList = new ArrayList<>();
                                // the category and language are bound as query arguments
                                String query;
                                String[] queryArgs;
                                // With language "All", only the category filter applies. Otherwise
                                // LIKE matches the language as a substring: "Hindi" becomes
                                // "%Hindi%", which also matches a text_lang of "Hindi,English".
                                if (AppConstants.language.equals("All")) {
                                    query = "SELECT * FROM myText where text_cate= ? ORDER BY  RANDOM() ";
                                    queryArgs = new String[]{String.valueOf(categoryTag)};
                                } else {
                                    query = "SELECT * FROM myText where text_cate= ? AND text_lang LIKE ? ORDER BY  RANDOM()";
                                    queryArgs = new String[]{String.valueOf(categoryTag), "%" + AppConstants.language + "%"};
                                }
                                SQLiteDatabase database = textDatabaseHelper.getWritableDatabase();
                                Cursor cursor = database.rawQuery(query, queryArgs);
                                // The finally block closes both the cursor and the database even
                                // if reading a row throws.
                                try {
                                    // moveToFirst returns false for an empty result, so no rows
                                    // are added and the adapter receives an empty list.
                                    if (cursor.moveToFirst()) {
                                        do {
                                            StatusItem item = new StatusItem();
                                            // Columns are read by position (0 id, 1 text, 2
                                            // category), so the myText column order must match.
                                            item.id = cursor.getInt(0);
                                            item.text = cursor.getString(1);
                                            item.category = cursor.getString(2);
                                            arrayList.add(item);
                                        } while (cursor.moveToNext());
                                    }
                                } finally {
                                    cursor.close();
                                    database.close();
                                }
                                // The ArrayList constructor copies the rows into a new list before
                                // it goes to the adapter.
                                ArrayList llist = new ArrayList<StatusItem>(arrayList);
                                Boolean favourite = false;
                                TextAdapter adapter = new TextAdapter(this, llist, favourite);
                                binding.recyclerView.setAdapter(adapter);
                                // The query has already finished on the main thread inside
                                // onCreate, so the loading container is hidden and the list is
                                // shown right away.
                                binding.loadingContainer.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                setTitle(categoryTag);


                            } else if (data.getInt("type") == 2) {
                                setTitle(categoryTag + " Status");


                                Boolean favourite = false;
                                // The adapter starts with the empty statusList. fetchQuotes is
                                // called only after the adapter is attached to the RecyclerView.
                                statusAdapter = new StatusAdapter(this, statusList, favourite);
                                binding.recyclerView.setAdapter(statusAdapter);
                                fetchQuotes();

                            }


                            actionBar.show();
                            actionBar.setDisplayHomeAsUpEnabled(true);

                            if (data.getInt("type") == 2) {
                                // Only type 2 gets this listener; type 32 has already loaded every
                                // matching row at once.
                                binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(3, this));
                            }
                            if (AppConstants.showAds) {
                                AdView mAdView = new AdView(this);
                                mAdView.setAdSize(AdSize.BANNER);
                                AdRequest.Builder adRequest = BannerSetup.requestBuilder(mAdView, AppConstants.adUnitId, 15);
                                mAdView.loadAd(new AdRequest(adRequest));
                                mAdView.setAdListener(new BannerAdListener(this, 8, mAdView));

                            }
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
        // Adds the menu_favourite items, then returns whatever the superclass returns.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The favourite action opens ActivityFavourites and leaves this activity on the stack.
        if (item.getItemId() == R.id.action_favourite) {
            startActivity(new Intent(ActivityText.this, ActivityFavourites.class));
            return super.onOptionsItemSelected(item);
        }

        // Every other item, including the up arrow, finishes this activity and reports the item as
        // handled.
        finish();
        return true;


    }


    public final void fetchQuotes() {

        // Two separate QuoteResponseListener instances fill the two listener arguments, each built
        // with this activity. The final argument 1 is passed to the constructor unchanged.
        QuoteRequest jsonArrReq = new QuoteRequest(this, "https://api.example/backend/api/quotes.php", new QuoteResponseListener(this), new QuoteResponseListener(this), 1);

        // The request is handed to the single AppController instance's request queue.
        AppController.getInstance().addToRequestQueue(jsonArrReq);

    }


    @Override
    public final void onRestart() {
        super.onRestart();
        // Only the update check runs here; unlike ActivityPhotosVP, AppUtils.applyStyle is not
        // called.
        AppUtils.checkForUpdates(ActivityText.this);
    }

}
