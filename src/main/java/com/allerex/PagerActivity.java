/*
 * Shows the statuses that StatusActivity put in its static list as swipeable pages, starting at
 * the page given by the Position extra, with a banner and an interstitial. The pager listener and
 * showPage share one counter, pageChangeCount. Every fifteenth increment either shows the loaded
 * interstitial or starts loading a new one. StatusActivity must have filled
 * StatusActivity.statuses before this starts, since the adapter is built straight from that list.
 */
package com.allerex;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.elderex.StatusPagerAdapter;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Objects;

public class PagerActivity extends AppCompatActivity
{

    public ViewPager pager;

    public static final int startPosition = 0;

    /**
     * Counts up from 0 and is reset to 0 on reaching 15; both the listener's c method and showPage
     * increment it.
     */
    public int pageChangeCount = 0;
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed()
    {
       getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);

        AudienceNetworkAds.initialize(this);

        AdView adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Runs before showPage is first called at the end of onCreate, so interstitialAd is set
        // before any count can reach 15.
        loadInterstitialAd();


        Toolbar toolbar = findViewById(R.id.stoolbar);
        setSupportActionBar(toolbar);

        // The extras must carry a Type string, used for the title, and a Position string. A
        // missing Type fails at the equals call below.
        Bundle l = getIntent().getExtras();
        Objects.requireNonNull(l);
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
                PagerActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });

        pager = findViewById(R.id.pager);

        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(this, StatusActivity.statuses);

        pager.setAdapter(pagerAdapter);
        //counts page changes and shows an interstitial every 15 pages
        ViewPager.h pageListener = new ViewPager.h()
        {
            @Override
            public void c(int position)
            {

                // Starting at 0, the fifteenth increment makes the count 15, the ad is shown or a
                // new one is requested, and the count drops to 0. A missed ad is not tried again
                // until fifteen more increments.
                if (++pageChangeCount == 15){
                    if (interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    }else {
                        loadInterstitialAd();
                    }
                    pageChangeCount = 0;
                }

            }

            @Override
            public void a(int arg0, float arg1, int arg2) { }

            @Override
            public void b(int arg0) { }
        };
        // The list is created only if absent, so listeners already registered on the pager are
        // kept.
        if (pager.W == null) {
            pager.W = new ArrayList<>();
        }
        pager.W.add(pageListener);
        Bundle b = getIntent().getExtras();
        Objects.requireNonNull(b);
        // Position arrives as a string, so "4" opens page index 4, while a missing or non-numeric
        // value makes Integer.parseInt throw NumberFormatException. This call itself counts as one
        // increment.
        String pos =  b.getString("Position");
        showPage(Integer.parseInt(pos));

    }

    public void showPage(int pageNumber)
    {

        if (++pageChangeCount == 15){
            if (interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }else {
                loadInterstitialAd();
            }
            pageChangeCount = 0;
        }
        pager.setCurrentItem(pageNumber);
    }

    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));
        interstitialAd.loadAd();
    }

}
