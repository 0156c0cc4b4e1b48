/*
 * Keeps one app-open ad ready and shows it when the whole app returns to the foreground. The
 * constructor registers the object for activity callbacks, which keep currentActivity up to date,
 * and for process lifecycle events, whose ON_START calls onStart. onStart shows the cached ad when
 * isAdAvailable reports that it exists and is under four hours old. Otherwise it asks loadAd to
 * fetch an ad for a later start.
 */
package com.allerex.Application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import ads.AppOpenLoadCallback;
import ads.AppOpenShowCallback;

import utils.AppConstants;

import logging.AdLog;

import wrapping.InstanceWrapper;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static boolean isShowingAd = false;
    public AppOpenLoadCallback loadCallback;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public final AppController application;
    public Activity currentActivity;

    /**
     * Observing ProcessLifecycleOwner makes onStart fire once each time the app as a whole comes
     * to the foreground, not once per activity.
     */
    public AppOpenManager(AppController myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Skips loading when a fresh ad is already cached, so repeated starts do not request
        // duplicate ads.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenLoadCallback(this);

        AdRequest request = new AdRequest(new AdRequest.Builder(15));

        AppOpenAd.load(
                application, AppConstants.APP_OPEN_AD_UNIT_ID, request, loadCallback);
    }

    private boolean wasLoadTimeLessThanNHoursAgo() {
        // The cutoff is 4 × 3,600,000 = 14,400,000 ms. While loadTime is still 0, the difference
        // equals the current epoch time, which is far past the cutoff, so the check fails.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        double numMilliSecondsPerHour = 60 * 60 * 1000.0;
        return dateDifference < numMilliSecondsPerHour * 4;
    }

    public final boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AppConstants.SHOW_ON_START) {
            // When no ad can be shown, a load starts instead, so an ad is normally ready by a
            // later foreground start.
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenShowCallback fullScreenContentCallback =
                        new AppOpenShowCallback(this);
                AppOpenAd ad = appOpenAd;
                ad.b.A = fullScreenContentCallback;
                Activity activity = currentActivity;
                try {
                    // A RemoteException from this call is only logged, so onStart still reaches
                    // its final log line.
                    ad.a.q1(new InstanceWrapper(activity), ad.b);
                } catch (RemoteException e) {
                    AdLog.logError("#007 Could not call remote method.", e);
                }

            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                loadAd();
            }
        }

        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one other than the stored activity. It
        // stays null until the next start or resume sets it again.
        currentActivity = null;
    }
}
