// Stand-in for Google Mobile Ads RewardedAd: load() delivers one test ad on the main looper; show() behaves as in TestFullScreenAd and grants the reward when the ad is closed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.TestFullScreenAd;

public class RewardedAd extends TestFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showTestAd(activity, listener);
    }
}
