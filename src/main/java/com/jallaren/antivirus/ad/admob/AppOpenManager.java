/*
 * Loads and shows a single cached AdMob app-open ad for the application. fetchAd starts a load
 * unless an ad younger than four hours is already held. The load callback stores the ad and its
 * load time, and isAdAvailable checks both. showAdIfAvailable shows the held ad, clears it on
 * dismissal so the next fetchAd loads a fresh one, and reports each outcome through the caller's
 * OnCloseListener. appOpenAd, loadTime and isShowingAd are shared state, written from the SDK
 * callbacks.
 */
package com.jallaren.antivirus.ad.admob;

import android.app.Activity;
import android.util.Log;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jallaren.antivirus.CrashApplication;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.monitor.AdLog;

public class AppOpenManager {

    private final CrashApplication myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private boolean isShowingAd = false;
    private long loadTime = 0;
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Read once, when the class is initialised, from stored preferences under "AdmobOpenAds"; the
     * second argument is used when the key is absent. Later preference changes do not reach this
     * constant.
     */
    private static final String AD_UNIT_ID = ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).settings).preferences
            .getString("AdmobOpenAds", "ca-app-pub-0000000000000000/0000000000");

    public AppOpenManager(CrashApplication myApplication) {
        this.myApplication = myApplication;
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public interface OnCloseListener {
        void onClose();
        void onFailedToShow();
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
     * 14,400,000, so the result is true.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numMilliSecondsPerHour * numHours;
    }

    public void fetchAd() {
        // Have an unexpired ad, do nothing.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built for each load. While a load is pending, isAdAvailable stays
        // false, so each extra fetchAd call starts another load.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AdLog.info(LOG_TAG, "onAppOpenAdLoaded");
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Nothing is stored on failure, so appOpenAd keeps its previous value and the next
                // fetchAd tries again.
                AdLog.info(LOG_TAG, "onAppOpenAdFailedToLoad_" + loadAdError.toString());
            }
        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request, loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public void showAdIfAvailable(final Activity activity, final OnCloseListener listener) {
        // isShowingAd becomes true only once the ad is on screen, which blocks a second show
        // during that time.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad makes isAdAvailable false, so the next fetchAd
                            // requests a new ad instead of reusing one that was already shown.
                            appOpenAd = null;
                            isShowingAd = false;
                            if (listener != null) {
                                listener.onClose();
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // On a show failure the ad and isShowingAd are left unchanged, so a
                            // later call can try to show the same ad again.
                            if (listener != null) {
                                listener.onFailedToShow();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                            // Exceptions from the attribution event are swallowed, so they cannot
                            // disrupt the ad that is already showing.
                            try {
                                Map<String, Object> afEvent = new HashMap<>();
                                afEvent.put("af_adrev_ad_type", 6);
                                AppsFlyerLib.getInstance().trackEvent(CrashApplication.instance,"af_ad_view",afEvent);
                            } catch (Exception ignored) {
                            }
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // The listener also hears onFailedToShow when no ad is available, so the caller gets a
            // callback in every case.
            if (listener != null) {
                listener.onFailedToShow();
            }
        }
    }
}
