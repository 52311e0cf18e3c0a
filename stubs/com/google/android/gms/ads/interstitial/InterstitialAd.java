// Stand-in for Google Mobile Ads InterstitialAd: load() delivers one test ad on the main looper; show() behaves as in TestFullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.TestFullScreenAd;

public class InterstitialAd extends TestFullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showTestAd(activity, null);
    }
}
