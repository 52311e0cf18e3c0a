// Stand-in for MoPub MoPubInterstitial: an interstitial for an ad unit on an activity, holding its MoPubInterstitialView (the app swaps that view in by reflection).
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;

public class MoPubInterstitial {
    private final Activity activity;
    private final String adUnitId;
    private MoPubInterstitialView interstitialView;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        interstitialView = new MoPubInterstitialView(activity);
        interstitialView.setAdUnitId(adUnitId);
    }

    public static class MoPubInterstitialView extends MoPubView {
        public MoPubInterstitialView(Context context) {
            super(context);
        }
    }
}
