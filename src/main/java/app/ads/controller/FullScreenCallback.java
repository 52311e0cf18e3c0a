/*
 * Receives full-screen ad callbacks and forwards them to the owning controller's forwarder, using
 * kind to decide which controller type owner is. Kind 0 means InterstitialAdController and kind 1
 * AppOpenAdController; in the dismiss, fail and show callbacks any other value means
 * RewardedInterstitialController. The owner must match its kind, or the casts throw
 * ClassCastException.
 */
package app.ads.controller;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.base.NativeAdHolder;
import app.monitor.PrefStore;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;

    public final NativeAdHolder owner;

    public FullScreenCallback(NativeAdHolder owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Only kinds 0 and 2 forward clicks; kind 1 and any other value fall through to the
        // superclass.
        switch(this.kind) {
            case 0:
                InterstitialAdController interstitialController = (InterstitialAdController)this.owner;
                interstitialController.forwarder.onClick(interstitialController.adInfo, 0);
                return;
            case 2:
                RewardedInterstitialController controller = (RewardedInterstitialController)this.owner;
                controller.forwarder.onClick(controller.adInfo, 0);
                return;
                default: super.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch(this.kind) {
            case 0: // interstitial controller
                InterstitialAdController interstitial = (InterstitialAdController)this.owner;
                interstitial.forwarder.onClose(interstitial.adInfo, 0);
                break;
            case 1: // appopenadcontroller
                AppOpenAdController appOpen = (AppOpenAdController)this.owner;
                appOpen.forwarder.onClose(appOpen.adInfo, 0);
                break;
                // Clearing the field on dismiss drops the controller's reference to the ad that
                // was just shown.
                default: RewardedInterstitialController rewardedInterstitial = (RewardedInterstitialController)this.owner;
                rewardedInterstitial.rewardedInterstitialAd = null;
                rewardedInterstitial.forwarder.onClose(rewardedInterstitial.adInfo, 0);
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch(this.kind) {
            case 0: // interstitial controller
                InterstitialAdController interstitialController =(InterstitialAdController)this.owner;
                // Show failures go to onRewardedAdFailedToShow for every kind, including
                // interstitial and app open.
                interstitialController.forwarder.onRewardedAdFailedToShow(interstitialController.adInfo, 0);
                break;
            case 1:
                AppOpenAdController appOpenAdController = (AppOpenAdController)this.owner;
                appOpenAdController.forwarder.onRewardedAdFailedToShow(appOpenAdController.adInfo, 0);
                break;
            default: RewardedInterstitialController rC =(RewardedInterstitialController)this.owner;
                rC.forwarder.onRewardedAdFailedToShow(rC.adInfo, 0);
        }

    }

    @Override
    public void onAdImpression() {
        // Only an interstitial impression is forwarded, and it arrives as onAdTimeOver; other
        // kinds fall through to the superclass.
        switch(this.kind) {
            case 0:
                InterstitialAdController intersController = (InterstitialAdController)this.owner;
                intersController.forwarder.onAdTimeOver(intersController.adInfo, 0);
                return;
            default:
                super.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch(this.kind) {
                case 0: // interstitial controller
                InterstitialAdController interstitial = (InterstitialAdController)this.owner;
                interstitial.forwarder.onShow(interstitial.adInfo, 0);
                break;
                case 1:
                AppOpenAdController appOpen = (AppOpenAdController)this.owner;
                // When adInfo is null, nothing is recorded or forwarded for app open. Otherwise
                // the show time goes to the "ad_sdk" store under key_place_frequency_ plus the
                // place id, the same key AdListenerWrapper uses for type 3.
                if (appOpen.adInfo != null) {
                PrefStore prefs = PrefStore.getInstance("ad_sdk");
                String key = "key_place_frequency_" + appOpen.adInfo.getPlaceId();
                long now = SystemClock.elapsedRealtime();
                prefs.putLong(now, key);
                appOpen.forwarder.onShow(appOpen.adInfo, 0);
                appOpen.recordImpression();
            }

            break;
            // Kinds other than 0 and 1 forward the show for a rewarded interstitial.
            default:
                RewardedInterstitialController rewardedInterstitial = (RewardedInterstitialController)this.owner;
                rewardedInterstitial.forwarder.onShow(rewardedInterstitial.adInfo, 0);
        }

    }
}
