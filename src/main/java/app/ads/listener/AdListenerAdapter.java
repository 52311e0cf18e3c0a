package app.ads.listener;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;

import app.ads.base.NativeAdHolder;

/**
 * One listener for the AppLovin MAX and Pangle full-screen and banner ads a presenter shows. It
 * passes show, click, close and reward to the presenter's forwarder. kind says which presenter
 * set it (5 MAX interstitial, 6 Pangle banner, 7 Pangle interstitial, 8 Pangle rewarded; other
 * values MAX app-open); the events are the same for all.
 */
public final class AdListenerAdapter implements MaxAdListener, PAGBannerAdInteractionListener,
        PAGInterstitialAdInteractionListener, PAGRewardedAdInteractionListener {
    public final NativeAdHolder owner;
    public final int kind;

    public AdListenerAdapter(NativeAdHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private void shown() {
        owner.forwarder.onShow(owner.adInfo, 0);
        if (kind != 6) {
            owner.recordImpression();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        shown();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        owner.forwarder.onClose(owner.adInfo, 0);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        owner.forwarder.onClick(owner.adInfo, 0);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        owner.forwarder.onRewardedAdFailedToShow(owner.adInfo, 0);
    }

    @Override
    public void onAdShowed() {
        shown();
    }

    @Override
    public void onAdClicked() {
        owner.forwarder.onClick(owner.adInfo, 0);
    }

    @Override
    public void onAdDismissed() {
        owner.forwarder.onClose(owner.adInfo, 0);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        owner.forwarder.onUserEarnedReward(owner.adInfo, 0);
    }

    @Override
    public void onUserEarnedRewardFail(int code, String message) {
        owner.forwarder.onRewardedAdFailedToShow(owner.adInfo, 0);
    }
}
