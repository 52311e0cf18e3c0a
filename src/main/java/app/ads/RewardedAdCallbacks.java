/*
 * Relays AppLovin MAX rewarded-ad callbacks to the listener of the owning RewardedController,
 * passing the owner's source and 0 each time. Only click, hide and reward events are forwarded;
 * hide is reported as a close. The displayed, display-failed, loaded and load-failed callbacks are
 * ignored.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import adbase.RewardedAdBase;

import app.ads.controller.RewardedController;

public final class RewardedAdCallbacks implements MaxRewardedAdListener {
    public final RewardedController owner;

    public RewardedAdCallbacks(RewardedController rewardedController) {
        this.owner = rewardedController;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        // The owner is read through its RewardedAdBase type, which is where the listener and
        // source fields come from.
        RewardedAdBase base = this.owner;
        base.listener.onClick(base.source, 0);
    }

    /**
     * A failed display produces no listener call at all.
     */
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        RewardedAdBase base = this.owner;
        // Hiding the full-screen ad is what the listener sees as a close.
        base.listener.onClose(base.source, 0);
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The reward details in maxReward are not passed on, only the source and 0.
        RewardedAdBase base = this.owner;
        base.listener.onUserEarnedReward(base.source, 0);
    }
}
