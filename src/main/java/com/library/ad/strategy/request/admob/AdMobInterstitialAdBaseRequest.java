/*
 * Starts an AdMob interstitial load for one unit id under the "AM" network tag and leaves the
 * result to AdMobInterstitialLoadCallback. performLoad returns false without loading when there is
 * no current activity, when the place id is "0", or when Play services fails the minimum-version
 * check. Otherwise it sends a default AdRequest and returns true at once.
 */
package com.library.ad.strategy.request.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.library.ad.core.AdRequest2;

import ad.update.AppState;
import app.monitor.AdLog;
import playservices.GooglePlayServices;
import playservices.PlayServicesAvailability;

public class AdMobInterstitialAdBaseRequest extends AdRequest2 {

    public AdMobInterstitialAdBaseRequest(@NonNull String unitId) {
        super("AM", unitId);
    }

    @Override
    public final boolean performLoad(int resource) {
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
        AdRequest request = new AdRequest.Builder().build();
        // Here true means only that the load was started. Success or failure arrives later through
        // the callback's requestSuccess or requestFailure.
        InterstitialAd.load(AppState.getActivity(), this.getUnitId(), request, new AdMobInterstitialLoadCallback(this));
        return true;
    }
}
