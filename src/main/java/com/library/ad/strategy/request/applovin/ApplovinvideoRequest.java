/*
 * Loads an AppLovin MAX rewarded ad and reports the outcome to AdRequest2. performLoad gets the
 * rewarded instance for the unit id and current activity, sets this object as its listener and
 * starts loading. onAdLoaded passes rewardedAd to requestSuccess, and onAdLoadFailed passes the
 * error to requestFailure. The display, click and reward callbacks are empty.
 */
package com.library.ad.strategy.request.applovin;

import androidx.annotation.NonNull;

import ad.update.AppState;

import app.monitor.AdLog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.library.ad.core.AdRequest2;

public class ApplovinvideoRequest extends AdRequest2 implements MaxRewardedAdListener {

    public MaxRewardedAd rewardedAd;

    public ApplovinvideoRequest(@NonNull String placeId) {
        super("ALV", placeId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        requestSuccess("network_success", createResource(rewardedAd));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        requestFailure("network_failure", error);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public final boolean performLoad(int price) {
        if (AppState.getActivity() == null) {
            return false;
        }
        if (AdLog.enable) {

        }
        if ("0".equals(getPlaceId())) {
            return false;
        }
        // getInstance is a factory keyed by unit id rather than a constructor, so repeated loads
        // for one unit may get the same object back, and setListener then replaces any earlier
        // listener on it.
        rewardedAd = MaxRewardedAd.getInstance(getUnitId(), AppState.getActivity());
        rewardedAd.setListener(this);
        rewardedAd.loadAd();
        return true;
    }
}
