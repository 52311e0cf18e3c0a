/*
 * Shows the first ad of an AdResult as a RewardedInterstitialAd. It hides the container and shows
 * the ad only when an activity exists and the Play Services availability check returns 0. The ad
 * is kept in rewardedInterstitialAd until FullScreenCallback, built here with kind 2, clears it on
 * dismiss.
 */
package app.ads.controller;

import android.view.ViewGroup;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.library.ad.core.AdController;
import com.library.ad.core.AdResult;
import com.library.ad.core.AdResultImpl;

import ad.update.AppState;
import app.ads.base.NativeAdHolder;
import playservices.GooglePlayServices;
import playservices.PlayServicesAvailability;
import app.version.EngineCallback;

import java.util.List;

    public final class RewardedInterstitialController extends NativeAdHolder {
        public RewardedInterstitialAd rewardedInterstitialAd;

        public RewardedInterstitialController(AdController controller) {
            super(controller);
        }

        @Override
        public final boolean renderRewarded(ViewGroup reward, AdResult result) {
            if (result != null) {
                List<?> ad = result.ads;
                if(ad != null && ad.size() != 0){
                    if (reward != null) {
                        // 8 is View.GONE, so the container is hidden before the checks and stays
                        // hidden if false is returned.
                        int view = 8;
                        reward.setVisibility(view);
                    }
                    AdResultImpl resultImpl = (AdResultImpl) result;
                    // The ad is stored before the checks, so the field holds it even when it is
                    // not shown.
                    rewardedInterstitialAd = (RewardedInterstitialAd) ad.get(0);
                    if (AppState.getActivity() != null && GooglePlayServices.instance.isAvailable(AppState.getActivity(), PlayServicesAvailability.available) == 0) {
                        FullScreenCallback callback = new FullScreenCallback(this, 2);
                        rewardedInterstitialAd.setFullScreenContentCallback(callback);
                        EngineCallback engine = new EngineCallback(this, 14);
                        // The EngineCallback built with this controller is the second argument of
                        // show.
                        rewardedInterstitialAd.show(AppState.getActivity(), engine);
                        return true;
                    }
                }

            }
            return false;
        }
}
