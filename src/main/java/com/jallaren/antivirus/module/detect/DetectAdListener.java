/*
 * Reports ad events for the detect screen: a click logs an analytics "Ad_event" event plus a click
 * record, a show logs an impression, and a close does nothing.
 */
package com.jallaren.antivirus.module.detect;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;
import com.jallaren.antivirus.CrashApplication;

public final class DetectAdListener extends AdEventListener
{
    @Override
    public final void onClick(AdInfo adInfo, int adType)
    {
        // The bundle pairs the key "Ad_event" with "placeid_5" and is sent under the event name of
        // the same key.
        Bundle params = androidx.fragment.app.MiscHelpers.bundleOf("Ad_event", "placeid_5");
        FirebaseAnalytics.getInstance(CrashApplication.instance).a(params, "Ad_event");
        com.bumptech.glide.AdEventLogger.logClick(adInfo);
    }
    
    @Override
    public final void onShow(AdInfo adInfo, int adType)
    {
        com.bumptech.glide.AdEventLogger.logImpression(adInfo);
    }
    
    @Override
    public final void onClose(AdInfo adInfo, int adType)
    {
    }
}
