// Stand-in base for the Google Mobile Ads full-screen ads: loads deliver the test ad on the main looper (an empty unit id fails as invalid); show() opens it over the activity and reports shown/impression, a tap reports a click, closing reports the reward (rewarded kinds) and the dismissal; a second show fails as in the SDK.
package com.google.android.gms.ads.internal;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

import stand.ads.TestAd;

public abstract class TestFullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Posts the load result: runs {@code deliver} (hands the ad to the callback), or an invalid-request error for an empty unit id. */
    protected static void load(String adUnitId, final AdLoadCallback callback, final Runnable deliver) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            TestAd.post(() -> callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", new ResponseInfo(null))));
        } else {
            TestAd.post(deliver);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showTestAd(Activity activity, final OnUserEarnedRewardListener reward) {
        final FullScreenContentCallback cb = callback;
        if (shown || activity == null) {
            if (cb != null) {
                final String why = shown ? "The ad has already been shown" : "No activity to show the ad";
                TestAd.post(() -> cb.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 0, why)));
            }
            return;
        }
        shown = true;
        TestAd.showFullScreen(activity, () -> {
            if (cb != null) {
                cb.onAdClicked();
            }
        }, () -> {
            if (reward != null) {
                reward.onUserEarnedReward(new RewardItem("reward", 1));
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
        if (cb != null) {
            TestAd.post(() -> {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            });
        }
    }
}
