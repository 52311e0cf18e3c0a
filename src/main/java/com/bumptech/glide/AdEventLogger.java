/*
 * Both public methods go through log, which puts the ad's placement id and source into a Bundle
 * and sends it to Firebase Analytics under the given event name.
 */
package com.bumptech.glide;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jallaren.antivirus.CrashApplication;
import com.library.ad.core.AdInfo;

/**
 * Records ad clicks and impressions as analytics events.
 */
public final class AdEventLogger {
    private AdEventLogger() {
    }

    private static void log(String event, AdInfo adInfo) {
        Bundle bundle = new Bundle();
        // A null AdInfo still logs the event, only with an empty bundle.
        if (adInfo != null) {
            bundle.putString("place_id", adInfo.getPlaceId());
            bundle.putString("ad_source", adInfo.getAdSource());
        }
        FirebaseAnalytics.getInstance(CrashApplication.instance).a(bundle, event);
    }

    /**
     * A click on the ad.
     */
    public static void logClick(AdInfo adInfo) {
        log("ad_click", adInfo);
    }

    /**
     * The ad was shown.
     */
    public static void logImpression(AdInfo adInfo) {
        log("ad_impression", adInfo);
    }
}
