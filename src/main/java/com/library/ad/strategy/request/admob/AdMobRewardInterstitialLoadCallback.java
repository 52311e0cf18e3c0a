/*
 * Reports the result of a rewarded interstitial load back to its AdmobRewardInterstitalRequest.
 * Success wraps the RewardedInterstitialAd in a one-element array for createResource and calls
 * requestSuccess with "network_success". Failure calls requestFailure with "network_failure" and
 * then logs a kind-203 entry with the mapped code. Apart from the ad type, this matches
 * AdMobInterstitialLoadCallback.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import ad.log.AdLogEntry;
import kotlin.reflect.AppHelpers;

public final class AdMobRewardInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final AdmobRewardInterstitalRequest request;

    public AdMobRewardInterstitialLoadCallback(AdmobRewardInterstitalRequest param0) {
        super();
        request = param0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError param0) {
        // The request is told of the failure before the log entry is built.
        request.requestFailure("network_failure", param0);
        // Map the AdMob error code to an internal error code
        int errorCode = param0.getCode();
        // Error code 0 gives 20302, 2 gives 20301, 3 gives 20303, and others give 20304.
        AppHelpers.addLogEntry(new AdLogEntry(request.getAdInfo(), 203, errorCode ==0 ?   Integer.valueOf(20302).toString() : errorCode == 2 ? Integer.valueOf(20301).toString() : errorCode == 3   ? Integer.valueOf(20303).toString() :       Integer.valueOf(20304).toString() ));
    }

    @Override
    public final void onAdLoaded(Object param0) {
        request.requestSuccess("network_success", request.createResource(new RewardedInterstitialAd[]{(RewardedInterstitialAd) param0}));
    }
}
