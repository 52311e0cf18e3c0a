/*
 * Turns the outcome of an AdMob interstitial load into calls on the AdMobInterstitialAdBaseRequest
 * that started it. A loaded ad is wrapped in a one-element array and handed to requestSuccess. A
 * failure is first passed to requestFailure and then written as a log entry of kind 203 with an
 * internal error code.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ad.log.AdLogEntry;
import kotlin.reflect.AppHelpers;

public final class AdMobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobInterstitialAdBaseRequest request;

    public AdMobInterstitialLoadCallback(AdMobInterstitialAdBaseRequest param0) {
        super();
        request = param0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError param0) {
        request.requestFailure("network_failure", param0);
        // Map the AdMob error code to an internal error code
        int errorCode = param0.getCode();
        // AdMob code 0 becomes "20302", 2 becomes "20301", 3 becomes "20303", and any other code,
        // such as 1, becomes "20304". The code is passed as a string.
        AppHelpers.addLogEntry(new AdLogEntry(request.getAdInfo(), 203, errorCode ==0 ?   Integer.valueOf(20302).toString() : errorCode == 2 ? Integer.valueOf(20301).toString() : errorCode == 3   ? Integer.valueOf(20303).toString() :       Integer.valueOf(20304).toString() ));
    }

    @Override
    public final void onAdLoaded(Object param0) {
        request.requestSuccess("network_success", request.createResource(new InterstitialAd[]{(InterstitialAd) param0}));
    }
}
