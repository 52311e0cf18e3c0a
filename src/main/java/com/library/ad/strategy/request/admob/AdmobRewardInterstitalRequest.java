/*
 * Starts an AdMob rewarded interstitial load for one unit id under the "AM" tag. performLoad
 * returns false when there is no current activity, when the place id is "0", or when Play services
 * fails the minimum-version check. Otherwise it builds a default AdRequest, calls
 * RewardedInterstitialAd.load with AdMobRewardInterstitialLoadCallback and returns true before any
 * result arrives.
 */
package com.library.ad.strategy.request.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;
import playservices.GooglePlayServices;
import playservices.PlayServicesAvailability;

public class AdmobRewardInterstitalRequest extends AdRequest2 {

    public AdmobRewardInterstitalRequest(@NonNull String unitId) {
        super("AM", unitId);
    }

    @Override
    public final boolean performLoad(int resource) {
        // This log label is the same one used for plain interstitial loads, so log lines alone do
        // not tell the two apart.
        AdLog.info("Admob 插屏广告请求", this.getUnitId());
        if (AppState.getActivity() == null) {
            return false;
        }
        if ("0".equals(this.getPlaceId())) {
            return false;
        }
        if (GooglePlayServices.apiAvailability.checkAvailability(AppState.getActivity(), PlayServicesAvailability.MIN_VERSION) != 0) {
            return false;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback keeps a reference to this request and reports through its requestSuccess or
        // requestFailure.
        RewardedInterstitialAd.load(AppState.getActivity(), this.getUnitId(),
                adRequest, new AdMobRewardInterstitialLoadCallback(this));
        return true;
    }
}
