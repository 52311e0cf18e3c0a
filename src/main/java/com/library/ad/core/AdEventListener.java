package com.library.ad.core;

/**
 * Receives what happens to a shown ad. Every callback does nothing unless overridden.
 */
public class AdEventListener {

    public AdEventListener() {
    }

    public void onShow(AdInfo adInfo, int index) {
    }

    public void onClick(AdInfo adInfo, int index) {
    }

    public void onClose(AdInfo adInfo, int index) {
    }

    public void onAdSkip(AdInfo adInfo, int index) {
    }

    public void onAdTimeOver(AdInfo adInfo, int index) {
    }

    public void onUserEarnedReward(AdInfo adInfo, int index) {
    }

    public void onRewardedAdFailedToShow(AdInfo adInfo, int index) {
    }
}
