/*
 * Sets up process-wide state when the app starts. onCreate publishes the instance for getInstance,
 * starts the ad SDK, copies saved settings from the "HSP" preferences into AppConstants, marks the
 * first launch as seen, starts OneSignal and, when enabled, attaches the app-open ad manager.
 * addToRequestQueue hands every network request to one RequestManager that is created on first
 * use.
 */
package com.allerex.Application;

import network.QueueRequest;
import network.RequestManager;
import network.TimeoutRetryPolicy;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import networktools.NetworkFactory;

import com.google.android.gms.ads.MobileAds;
import com.allerex.R;
import com.onesignal.OneSignal;

import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import ads.AdsInitListener;

import utils.AppConstants;

public class AppController extends Application {
    public static AppController instance;
    public RequestManager requestQueue;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so that getInstance returns this object to any code that runs later in
        // onCreate; before onCreate runs, getInstance returns null.
        instance = this;
        MobileAds.initialize(this, new AdsInitListener());

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        SharedPreferences prefs = getSharedPreferences("HSP", MODE_PRIVATE);
        AppConstants.APP_LANG = prefs.getString("APP_LANG", "\u0939\u093f\u0902\u0926\u0940");
        AppConstants.language = AppConstants.APP_LANG;
        prefs.getString("BROWSER_URL", "https://browser.example/");
        AppConstants.WATERMARK = prefs.getString("watermark", getResources().getString(R.string.app_name));
        AppConstants.watermarkEnabled = prefs.getBoolean("watermarkEnabled", true);
        AppConstants.profileEnabled = prefs.getBoolean("profileEnabled", true);
        AppConstants.isFirstTime = prefs.getBoolean("isFirstTime", true);

        // The flag stays true in AppConstants for the whole of this run; only the stored value
        // becomes false, so later launches read false.
        if (AppConstants.isFirstTime) {
            SharedPreferences.Editor editor = getSharedPreferences("HSP", MODE_PRIVATE).edit();
            editor.putBoolean("isFirstTime", false);
            editor.apply();
        }

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.promptForPushNotifications(false, null);

        if (AppConstants.SHOW_APP_OPEN_AD) {
            new AppOpenManager(this);
        }
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public final void addToRequestQueue(QueueRequest queueRequest) {
        // Every request gets a new TimeoutRetryPolicy built with 5000, replacing any policy it
        // already carried.
        queueRequest.retryPolicy = new TimeoutRetryPolicy(5000);
        // Created lazily on the first call, then reused for every later request.
        if (requestQueue == null) {
            requestQueue = NetworkFactory.create(getApplicationContext());
        }

        RequestManager queue = requestQueue;
        queueRequest.requestQueue = queue;
        // The add runs while holding the set's monitor, so adds from different threads do not
        // interleave.
        synchronized ((Set) queue.currentRequests) {
            ((Set) queue.currentRequests).add(queueRequest);
        }
        // Each add increments the shared counter, so the first request gets 1 and the next gets 2;
        // later requests always get higher numbers.
        queueRequest.sequence = ((AtomicInteger) queue.sequenceGenerator).incrementAndGet();
        queueRequest.addMarker("add-to-queue");
        queue.notifyRequestAdded();
        // Cacheable requests go through the cache queue, the rest straight to the network
        if (!queueRequest.shouldCache) {
            ((PriorityBlockingQueue) queue.networkQueue).add(queueRequest);
        } else {
            ((PriorityBlockingQueue) queue.cacheQueue).add(queueRequest);
        }
    }
}
