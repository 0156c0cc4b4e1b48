/*
 * Builds the list of statuses for the Type extra and shows it in a RecyclerView through a
 * StatusListAdapter wrapped in NativeAdAdapter, plus a banner. With Type "FAV" the items come from
 * every entry in the "TRUE_ELDEREX" preferences; otherwise they come from a JSON array in an asset
 * file named through FileNames.fileFor. The result is stored in the static statuses field, which
 * PagerActivity reads later, so each new StatusActivity replaces the list that the pager shows.
 */
package com.allerex;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elderex.NativeAdAdapter;
import app.elderex.PrefsStore;
import app.elderex.StatusItem;
import app.elderex.StatusListAdapter;

import app.util.FileNames;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatusActivity extends AppCompatActivity
{

    /**
     * Holds the asset text. If reading throws IOException it stays null, and the stack trace is
     * only printed.
     */
    public String json;
    /**
     * Static so PagerActivity can reach it. Each onCreate here replaces it with a new list rather
     * than clearing the old one.
     */
    public static List<StatusItem> statuses;

    @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        AudienceNetworkAds.initialize(this);

        AdView adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adView.loadAd();

        InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));
        interstitialAd.loadAd();

        Toolbar toolbar = findViewById(R.id.stoolbar);
        setSupportActionBar(toolbar);

        Bundle l = getIntent().getExtras();
        Objects.requireNonNull(l);
        // Type must be present, because a null value fails at type.equals. "FAV" is the only value
        // handled apart from the file lookup.
        String type = l.getString("Type");

        if(type.equals("FAV"))
        {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setTitle("Favourite Elderex");
        }
        else
        {
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            actionBar.setTitle(type);
        }

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
       getApplicationContext();
       LinearLayoutManager manager = new LinearLayoutManager(1, false);
       RecyclerView recyclerView = findViewById(R.id.RecycleView);
       recyclerView.setLayoutManager(manager);
       recyclerView.setHasFixedSize(true);
        // The list is created before either branch, so with an empty favourites map it stays empty
        // but is still passed to the adapter.
        statuses = new ArrayList<>();

        if(type.equals("FAV"))
        {
            // Every entry in "TRUE_ELDEREX" is a favourite: the key becomes the item id and the
            // value its text. Order follows the map, which getAll does not sort.
            Map<String, ?> fav = (PrefsStore.prefs = getSharedPreferences("TRUE_ELDEREX", MODE_PRIVATE)).getAll();
            // The toast only informs; the loop below then runs over nothing, and an empty list is
            // shown.
            if (fav.isEmpty()){
                Toast.makeText(StatusActivity.this,"Favourite list is empty",Toast.LENGTH_SHORT).show();
            }
            for (Map.Entry<String, ?> stringEntry : fav.entrySet())
            {
                String id = stringEntry.getKey();
                // FavouriteClickListener stores each value with putString, so toString returns
                // that text. The key, which is the item id, goes first into StatusItem.
                String jokeText = stringEntry.getValue().toString();
                StatusItem item = new StatusItem(id, jokeText, type);
                statuses.add(item);

            }
        }
        else
        {
            // The asset name is derived from the category name, so a Type that maps to no asset
            // ends in the IOException branch.
            String file = FileNames.fileFor(type, ".json");
            try {
                InputStream is = StatusActivity.this.getAssets().open(file);
                int size = is.available();
                byte[] buffer = new byte[size];
                //noinspection ResultOfMethodCallIgnored
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            try {
                // Each element must be an object with "Joksno" and "Uname" keys. The first failing
                // element throws and ends the loop. For example, with elements 0 and 1 valid and
                // element 2 missing "Uname", statuses keeps two items.
                JSONArray obj = new JSONArray(json);
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject joke = obj.getJSONObject(i);
                    String jokeText = joke.getString("Joksno");
                    String username = joke.getString("Uname");
                    StatusItem item = new StatusItem(jokeText,username, type);
                    statuses.add(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The list adapter receives the same statuses instance that PagerActivity later pages
        // through.
        StatusListAdapter myAdapter = new StatusListAdapter(statuses, this, type);
        //native ad settings for the wrapped list adapter
        String nativeId = getResources().getString(R.string.nativeid);
        // NativeAdAdapter is configured through the builder's public fields and then receives the
        // builder in its constructor.
        NativeAdAdapter.NativeAdBuilder builder = new NativeAdAdapter.NativeAdBuilder(null);
        builder.placementId = nativeId;
        builder.adapter = myAdapter;
        builder.adCount = 10;
        builder.adLayoutId = R.layout.facebook_native_ad_outline;
        builder.adContainerId = R.id.ad_container;
        builder.adsEnabled = true;
        builder.adCount = 5;
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(builder, null);
        recyclerView.setAdapter(nativeAdAdapter);
    }
}
