/*
 * Requests one interstitial from the Google Mobile Ads SDK for the given unit id, under the "AM"
 * network tag. The outcome is reported through the BaseAdRequest hooks requestSuccess and
 * requestFailure.
 */
package com.jallaren.antivirus.ad.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ad.update.AppState;
import common.ads.sdk.base.BaseAdRequest;

/**
 * Loads one AdMob interstitial for the caller-screen placement.
 */
public class AdmobInterstitialRequest extends BaseAdRequest {

    public AdmobInterstitialRequest(String unitId) {
        super("AM", unitId);
    }

    @Override
    public boolean performLoad(int resource) {
        // Loading needs a current activity. Without one, no request is made and false reports that
        // the load did not start.
        if (AppState.getActivity() == null) {
            return false;
        }
        // The load runs asynchronously. Its outcome arrives later in exactly one of the two
        // callbacks below.
        InterstitialAd.load(AppState.getActivity(), getUnitId(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        requestSuccess("network_success", createResource(ad));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        requestFailure("network_failure", error);
                    }
                });
        // true means only that the request was sent, not that an ad loaded.
        return true;
    }
}
