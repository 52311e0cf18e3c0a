/*
 * Forwards a rewarded ad load result unchanged to AdMobVideoBaseRequest: the error goes to its
 * onAdFailedToLoad, and the ad, cast to RewardedAd, goes to its onAdLoaded. No logging or resource
 * wrapping happens here.
 */
package com.library.ad.strategy.request.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AdMobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdMobVideoBaseRequest request;

    public AdMobRewardedLoadCallback(AdMobVideoBaseRequest param0) {
        super();
        request = param0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError param0) {
        request.onAdFailedToLoad(param0);
    }

    @Override
    public final void onAdLoaded(Object param0) {

        request.onAdLoaded((RewardedAd) param0);
    }
}
