/*
 * performLoad creates an AdView on the application context with a fixed 50-high banner size and
 * loads it with this request as listener. onAdLoaded ignores its Ad argument and puts the adView
 * field into the result. Clicks and impressions are forwarded through getInnerAdEventListener.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one Audience Network banner into an AdView.
 */
public class FacebookBannerBaseRequest extends AdRequest2 implements AdListener {
    public AdView adView;

    public FacebookBannerBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Facebook 横幅广告请求", getUnitId());
        // No application context means performLoad returns false, and start() reports a
        // perform_failure.
        if (AppState.getApplication() == null) {
            return false;
        }
        adView = new AdView(AppState.getApplication(), getUnitId(), AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(this).build());
        return true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        requestSuccess("network_success", createResource(adView));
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
        // An impression counts as the show event, because AdListener has no separate shown
        // callback.
        getInnerAdEventListener().onShow(getAdInfo(), 0);
    }
}
