package com.allerex.Activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.d_2;
import com.allerex.R;

import com.selrilin.verticalviewpager.VerticalViewPager;

import database.DatabaseHelper;

import databinding.ScreenBinding;

import java.util.HashMap;
import java.util.Objects;

import listeners.ButtonClickListener;
import listeners.PageChangeListener;
import listeners.SpeechInitListener;

import models.StatusItem;

import adapters.TextPagerAdapter;

import utils.AppConstants;
import utils.AppUtils;

/**
 * Pages through status or elderex texts vertically and can read the current one aloud by text to
 * speech.
 */
public class ActivityTextVP extends AppCompatActivity {

    //layout file
    public ScreenBinding binding;

    //helper class
    public DatabaseHelper helper;

    //adapter for the text pages
    public TextPagerAdapter pagerAdapter;

    // text to speech engine for playing audio
    public TextToSpeech textToSpeech;

    public static final int NO_VALUE = 0;
    public int position, type, target;
    public Boolean isActive = true;
    public Boolean isPlaying = false;

    public String title;

    //map passed to the adapter
    public final HashMap<String, String> dataMap = new HashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //initialize layout file
        View root = getLayoutInflater().inflate(R.layout.activity_text_vp, null, false);
        // missingId always holds the ID being looked up, so the exception names the first required
        // view that is absent.
        int missingId = R.id.activity_elderex_vp;
        VerticalViewPager pager = (VerticalViewPager) d_2.i(root, R.id.activity_elderex_vp);
        if (pager != null) {
            missingId = R.id.animationView;
            LottieAnimationView animationView = (LottieAnimationView) d_2.i(root, R.id.animationView);
            if (animationView != null) {
                missingId = R.id.bottom_banner;
                FrameLayout bottomBanner = (FrameLayout) d_2.i(root, R.id.bottom_banner);
                if (bottomBanner != null) {
                    missingId = R.id.btn_speech;
                    ImageView speechButton = (ImageView) d_2.i(root, R.id.btn_speech);
                    if (speechButton != null) {
                        missingId = R.id.go_back;
                        ImageView backButton = (ImageView) d_2.i(root, R.id.go_back);
                        if (backButton != null) {
                            binding = new ScreenBinding((RelativeLayout) root, pager, animationView, bottomBanner, speechButton, backButton, 6);
                        }
                    }
                }
            }
        }
        // binding stays null unless every lookup above found its view.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView((RelativeLayout) binding.a);

        //initialize helper class
        helper = new DatabaseHelper(this, 1);


        //receive intent value
        Bundle bundle = getIntent().getExtras();


        // The black status bar is only set on Android M and newer; older versions keep the theme's
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        }


        //get position from intent
        position = bundle.getInt("position");
        // getExtras() must not be null here. A missing int extra reads as 0 and a missing title as
        // null.
        type = bundle.getInt("type");
        target = bundle.getInt("for");
        title = bundle.getString("title");

        //check where data come from
        dataMap.put("title", title);

        // Only type 32 (elderex) and type 2 (status) are handled. Any other type leaves dataMap
        // with just "title" and no "data" entry.
        switch (type) {
            // elderex
            case 32:
                //check if intent data come from all category
                if (target == 334) {
                    // target 334 marks the all-categories list, which gets a fixed title instead
                    // of the intent title.
                    setTitle("All Elderex");
                    dataMap.put("title", "All Elderex");
                    dataMap.put("data", "elderex");
                } else {
                    setTitle(title);
                    // The window shows the bare title, but the adapter gets it with " Elderex"
                    // added.
                    dataMap.put("title", title + " Elderex");
                    dataMap.put("data", title);
                }
                break;
            // status
            case 2:
                setTitle(title + " Status");
                dataMap.put("title", title + " Status");
                dataMap.put("data", "status");
                break;
        }

        //hide the animation when showing favourites
        if (Objects.equals(title, "Favourite")) {
            ((LottieAnimationView) binding.c).setVisibility(View.GONE);
        }

        //hide no image animation
        Handler handler = new Handler();
        // The animation is hidden after 2000 ms whatever the data state is.
        handler.postDelayed(() -> {
            ((LottieAnimationView) binding.c).setVisibility(View.GONE);
        }, 2000L);


        //set adapter
        pagerAdapter = new TextPagerAdapter(this, type, AppConstants.statusItems, position, dataMap);
        ((VerticalViewPager) binding.b).setAdapter(pagerAdapter);
        ((VerticalViewPager) binding.b).setOffscreenPageLimit(4);

        // go back
        ((ImageView) binding.f).setOnClickListener(new ButtonClickListener(ActivityTextVP.this, 0));

        //set current position
        ((VerticalViewPager) binding.b).setCurrentItem(position);

        //set page change view
        ((VerticalViewPager) binding.b).setOnPageChangeListener(new PageChangeListener(this, 1));


        //initialize text to speech object for playing audio of elderex
        textToSpeech = new TextToSpeech(ActivityTextVP.this, new SpeechInitListener(ActivityTextVP.this));

        // if click on button then play or stop audio
        ((ImageView) binding.e).setOnClickListener(new ButtonClickListener(ActivityTextVP.this, 1));
    }

    /*method to play text elderex in voice*/
    public final void speakText() {
        // position must be a valid index into AppConstants.statusItems, or get() throws.
        String text = ((StatusItem) AppConstants.statusItems.get(position)).text;
        //leave out every code point listed in AppUtils.excludedCodePoints
        StringBuilder builder = new StringBuilder();
        // Walks code points rather than chars, so a surrogate pair such as an emoji is tested and
        // kept or dropped as a whole.
        int codePointCount = text.codePointCount(0, text.length());
        for (int i = 0; i < codePointCount; i++) {
            int codePoint = text.codePointAt(text.offsetByCodePoints(0, i));
            // Entries are matched as lowercase hex without a prefix, as Integer.toHexString
            // returns them: 0x1F600 becomes "1f600".
            if (!AppUtils.excludedCodePoints.contains(Integer.toHexString(codePoint))) {
                builder.append(Character.toChars(codePoint));
            }
        }
        // QUEUE_FLUSH drops whatever is still being spoken or queued before starting this text.
        textToSpeech.speak(builder.toString(), TextToSpeech.QUEUE_FLUSH, null);
    }


    @Override
    public final void onDestroy() {
        // The flag is cleared together with stop() so it matches the silenced engine, which is then
        // released.
        isPlaying = false;
        textToSpeech.stop();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        isPlaying = false;
        textToSpeech.stop();
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Preferences are applied again because they may have changed in another screen.
        AppUtils.applyPreferences(this);
        AppUtils.checkForUpdates(this);
    }
}
