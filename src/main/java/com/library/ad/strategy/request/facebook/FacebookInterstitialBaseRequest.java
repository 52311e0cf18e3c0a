/*
 * performLoad creates an InterstitialAd on the application context and loads it with this request
 * as listener. The interstitialAd field becomes the result on load. Display, click and dismissal
 * are forwarded through getInnerAdEventListener to the inner listener and to the showing
 * controller's listener.
 */
package com.library.ad.strategy.request.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;

/**
 * Loads one Audience Network interstitial and reports its load, show, click and close.
 */
public class FacebookInterstitialBaseRequest extends AdRequest2 implements InterstitialAdListener {
    public InterstitialAd interstitialAd;

    public FacebookInterstitialBaseRequest(String unitId) {
        super("FB", unitId);
    }

    @Override
    public boolean performLoad(int resource) {
        AdLog.info("Facebook 插屏广告请求", getUnitId());
        // No application context means performLoad returns false, and start() reports a
        // perform_failure.
        if (AppState.getApplication() == null) {
            return false;
        }
        interstitialAd = new InterstitialAd(AppState.getApplication(), getUnitId());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(this).build());
        return true;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Wraps the field, not the Ad argument; createResource drops it if it is null.
        requestSuccess("network_success", createResource(interstitialAd));
    }

    @Override
    public void onError(Ad ad, AdError error) {
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdClicked(Ad ad) {
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    /**
     * Left empty because the show is reported from onInterstitialDisplayed; forwarding here too
     * would report each show twice.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        getInnerAdEventListener().onShow(getAdInfo(), 0);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is reported as close, which is what the showing controller's listener receives
        // for interstitials.
        getInnerAdEventListener().onClose(getAdInfo(), 0);
    }
}
