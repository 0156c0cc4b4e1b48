/*
 * Runs the home screen: a menu of cards plus drawer rows, a banner ad, and an interstitial that
 * several cards try to show. Every tappable view uses this activity as its click listener, and
 * onClick tells them apart by view id. The Category card swaps the menu for a one-column list of
 * the category names, and Back swaps it back. The Today and Favourite cards start StatusActivity
 * with a Type extra naming what to show.
 */
package com.allerex;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elderex.AdHolder;
import app.elderex.CategoryAdapter;

import b.b.c.i;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Drawer set up in onCreate. The policy, share-app, contact and about branches of onClick call
     * dl.b(Gravity.START) before acting; the rate branch does not.
     */
    public DrawerLayout dl;
    /**
     * The menu container. It and mRecyclerView are toggled so that the category branch and
     * onBackPressed show one and hide the other.
     */
    public LinearLayout linearLayout;
    public RecyclerView mRecyclerView;
    /**
     * Filled once in onCreate with 29 names. The Today card passes one of them as StatusActivity's
     * Type extra, which becomes that screen's title and the input to FileNames.fileFor when it
     * chooses the asset file.
     */
    public List<String> categories;
    /**
     * Always set by loadInterstitialAd, first in onCreate, so the card branches of onClick can
     * call isAdLoaded without a null check.
     */
    public InterstitialAd interstitialAd;
    /**
     * Kept as a field only so onDestroy can destroy the banner.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialization runs before the banner and the interstitial are created below.
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
        adContainer.addView(adView);
        adView.loadAd();
        // Must run before any click, because onClick dereferences interstitialAd on the card
        // branches.
        loadInterstitialAd();

        //for toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the drawer toggle below is built with it.
        setSupportActionBar(toolbar);

        dl = findViewById(R.id.drawer);
        ActionBarDrawerToggle t = new ActionBarDrawerToggle(this, dl, toolbar, R.string.app_name, R.string.app_name);

        //register the drawer toggle and sync its indicator with the drawer state
        if (dl.y == null) {
            dl.y = new ArrayList<>();
        }
        dl.y.add(t);
        View startDrawer = t.b.e(Gravity.START);
        t.e((startDrawer != null && t.b.n(startDrawer)) ? 1.0F : 0.0F);
        DrawerArrowDrawable arrow = t.c;
        View drawer = t.b.e(Gravity.START);
        int description = (drawer != null && t.b.n(drawer)) ? t.e : t.d;
        if (!t.f && !t.a.d()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            t.f = true;
        }
        t.a.b(arrow, description);

        //adding on click listener for all the menu items
        CardView todays=findViewById(R.id.today);
        todays.setOnClickListener(this);
        CardView category=findViewById(R.id.category);
        category.setOnClickListener(this);
        CardView more=findViewById(R.id.more);
        more.setOnClickListener(this);
        CardView rateus=findViewById(R.id.rateus);
        rateus.setOnClickListener(this);
        CardView favorite=findViewById(R.id.favorite);
        favorite.setOnClickListener(this);
        LinearLayout policy=findViewById(R.id.policy);
        policy.setOnClickListener(this);
        LinearLayout about=findViewById(R.id.about);
        about.setOnClickListener(this);
        LinearLayout rate=findViewById(R.id.rate);
        rate.setOnClickListener(this);
        LinearLayout contact=findViewById(R.id.contact);
        contact.setOnClickListener(this);
        LinearLayout sharapp=findViewById(R.id.shareapp);
        sharapp.setOnClickListener(this);
        //the drawer shows this screen's rows instead of the menu's
        findViewById(R.id.elderex_drawer).setVisibility(View.VISIBLE);
        ((NavigationView) findViewById(R.id.nav_view)).getMenu().clear();

        linearLayout=findViewById(R.id.linear);
        mRecyclerView=findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 lays the category list out as a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // Order matters: the Today card picks by index, and the category list is built from a copy
        // of this list in the same order. A name equal to "FAV" would be read by StatusActivity as
        // the favourites list rather than a category.
        categories = new ArrayList<>();
        categories.add("Attitude Elderex");
        categories.add("Love Elderex");
        categories.add("Sad Elderex");
        categories.add("Bewafa Elderex");
        categories.add("Dosti Elderex");
        categories.add("Funny Elderex");
        categories.add("Romantic Elderex");
        categories.add("Good Morning Elderex");
        categories.add("Good Night Elderex");
        categories.add("Royal Elderex");
        categories.add("Birthday Elderex");
        categories.add("Motivational Elderex");
        categories.add("Miss You Elderex");
        categories.add("Best Wishes Elderex");
        categories.add("Two Line Elderex");
        categories.add("All In One Elderex");
        categories.add("Valentine's All Day Elderex");
        categories.add("Other Elderex");
        categories.add("Republic Day Elderex");
        categories.add("Independence Day Elderex");
        categories.add("God Elderex");
        categories.add("Happy Navratri Elderex");
        categories.add("Diwali Elderex");
        categories.add("Christmas Elderex");
        categories.add("New Year Elderex");
        categories.add("Makar Sankranti Elderex");
        categories.add("Holi Elderex");
        categories.add("Ganesha Elderex");
        categories.add("Janmashtami Elderex");


    }

    @Override
    public void onClick(View v) {
        Intent intent;
        //All card view and drawer items are handled here
        if (v.getId() == R.id.policy) {
            dl.b(Gravity.START);
            // The policy page opens in whatever app handles a view intent for its address.
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.google.com/view/sample-app-privacy-policy/home"));
            startActivity(intent);
        } else if (v.getId() == R.id.rate) {
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.poetryapp"));
            startActivity(intent);
        } else if (v.getId() == R.id.shareapp) {
            dl.b(Gravity.START);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TRUE ELDEREX");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Millions of free elderex with verious category.\n\nDownload the app \uD83D\uDC49 https://play.google.com/store/apps/details?id=com.example.poetryapp");
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        } else if (v.getId() == R.id.contact) {
            dl.b(Gravity.START);
            // setPackage limits the target to that one package; if it is not installed,
            // startActivity throws ActivityNotFoundException and a toast says so.
            Uri uri1 = Uri.parse("smsto:5550100100");
            Intent i = new Intent(Intent.ACTION_SENDTO, uri1);
            i.setPackage("com.whatsapp");
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.about) {
            dl.b(Gravity.START);
            i.a_2 builder = new i.a_2(this);
            builder.a.d = "About App";

            // The button's listener has an empty body, so tapping it runs no code of this
            // activity.
            final android.content.DialogInterface.OnClickListener negativeClick = new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            };

            builder.a.f = builder.a.a.getText( R.string.about );
            builder.a.i = true;

            builder.a.g = "Got It";
            builder.a.h = negativeClick;


            builder.a().show();
        } else if (v.getId() == R.id.category) {
            // The same ad rule as the other cards applies. A loaded interstitial is shown;
            // otherwise the current one is destroyed and a new one starts loading, without waiting
            // for it.
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
            }
            // The menu is hidden and the list shown; onBackPressed reverses exactly these two
            // visibilities.
            linearLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // CategoryAdapter gets a copy of categories, so adding to or removing from its list
            // leaves categories unchanged. This activity is passed for both remaining arguments.
            mRecyclerView.setAdapter(new CategoryAdapter(new ArrayList<>(categories), this, this));
            // A second, separate interstitial is stored in the static AdHolder.interstitialAd and
            // loaded on each Category tap, replacing the previous one there. this.interstitialAd
            // is not affected.
            AdHolder.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));
            AdHolder.interstitialAd.loadAd();
        } else if (v.getId() == R.id.today) {
            intent = new Intent(this, StatusActivity.class);
            // nextInt(29) returns 0 to 28; for example, a draw of 3 picks "Bewafa Elderex", the
            // fourth name.
            intent.putExtra("Type", categories.get(new Random().nextInt(categories.size())));
            // StatusActivity opens either way; a ready ad is shown over it.
            startActivity(intent);
            if (interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }else {
                loadInterstitialAd();
            }

        }

        else if (v.getId() == R.id.more) {
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            // Same rule: the page opens either way.
            startActivity(intent);
            if (interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }else {
                loadInterstitialAd();
            }

        } else if (v.getId() == R.id.rateus) {
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.poetryapp"));
            // Same rule: the page opens either way.
            startActivity(intent);
            if (interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }else {
                loadInterstitialAd();
            }
        } else if (v.getId() == R.id.favorite) {
            intent = new Intent(this, StatusActivity.class);
            // "FAV" is the value StatusActivity checks to list favourites from preferences instead
            // of a JSON asset.
            intent.putExtra("Type", "FAV");
            // Same rule: favourites open either way.
            startActivity(intent);
            if (interstitialAd.isAdLoaded()){
                interstitialAd.show();
            }else {
                loadInterstitialAd();
            }

        }
    }



    @Override
    public void onBackPressed()
    {
        // Back first closes the category list and returns to the menu; the dispatcher's back is reached
        // only from the menu.
        if (mRecyclerView.getVisibility() == View.VISIBLE)
        {
            mRecyclerView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Replaces interstitialAd with a new instance and starts loading it; the previous instance is
     * destroyed, not reused.
     */
    public final void loadInterstitialAd() {
        // The null check covers the first call from onCreate, when no interstitial exists yet.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));
        interstitialAd.loadAd();
    }
}
