// Stand-in for Google Mobile Ads RewardedInterstitialAd: load() delivers one test ad on the main looper; show() behaves as in TestFullScreenAd and grants the reward when the ad is closed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.TestFullScreenAd;

public class RewardedInterstitialAd extends TestFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showTestAd(activity, listener);
    }
}
