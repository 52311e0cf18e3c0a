/*
 * Loads an AppLovin MAX interstitial and reports the result to AdRequest2. performLoad creates a
 * MaxInterstitialAd on the current activity, makes this object its listener and starts loading.
 * onAdLoaded then hands the ad to requestSuccess, and onAdLoadFailed reports requestFailure.
 * Display and click callbacks are logged, and some are also forwarded to the inner event listener.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.library.ad.core.AdRequest2;

public class ApplovinInterstitialRequest extends AdRequest2 implements MaxAdListener {

    /**
     * Replaced on every performLoad that gets past the checks; onAdLoaded reads it, so it holds
     * the most recently started load.
     */
    public MaxInterstitialAd interstitialAd;

    public ApplovinInterstitialRequest(@NonNull String placeId) {
        super("ALV", placeId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLog.info("onAdLoaded");
        // The ad is wrapped in a one-element array before createResource, while the other ALV
        // requests pass their object directly.
        requestSuccess("network_success", createResource(new MaxInterstitialAd[]{interstitialAd}));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLog.info("onAdDisplayed");
        getInnerAdEventListener().onClose(getAdInfo(),0);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdLog.info("onAdHidden");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLog.info("onAdClicked");
        getInnerAdEventListener().onClick(getAdInfo(), 0);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        getInnerAdEventListener().onRewardedAdFailedToShow(getAdInfo(),0);
        requestFailure("network_failure", error);// ad load failed
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdLog.info("onAdDisplayFailed");
    }


    @Override
    public final boolean performLoad(int price) {
        // Returns false without loading when there is no activity or the place id is "0".
        // Otherwise it returns true as soon as loading starts.
        if (AppState.getActivity() == null) {
            return false;
        }
        if (AdLog.enable) {

        }
        if ("0".equals(getPlaceId())) {
            return false;
        }
        interstitialAd = new MaxInterstitialAd(getUnitId(), AppState.getActivity());
        interstitialAd.setListener(this);
        // load the ad
        interstitialAd.loadAd();
        return true;
    }
}
