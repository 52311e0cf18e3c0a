/*
 * performLoad creates a NativeAd on the application context and loads it with this request as
 * listener. The nativeAd field becomes the result on load, and the view that shows it binds it
 * later. Clicks and impressions reach the listeners through getInnerAdEventListener.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one Audience Network native ad; its view binds it when shown.
 */
public class FacebookNativeAdBaseRequest extends AdRequest2 implements NativeAdListener {
    public NativeAd nativeAd;

    public FacebookNativeAdBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Facebook 原生广告请求", getUnitId());
        // No application context means performLoad returns false, and start() reports a
        // perform_failure.
        if (AppState.getApplication() == null) {
            return false;
        }
        nativeAd = new NativeAd(AppState.getApplication(), getUnitId());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build());
        return true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Wraps the field, not the Ad argument, so the result is the same NativeAd object that was
        // loaded.
        requestSuccess("network_success", createResource(nativeAd));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdClicked(Ad ad) {
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // An impression counts as the show event for native ads.
        getInnerAdEventListener().onShow(getAdInfo(), 0);
    }

    /**
     * Media download does not affect the request's outcome; success was already reported on load.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
