// Stand-in for Smaato InterstitialAd: showAd() opens the test ad over the activity and reports onAdOpened and onAdImpression, a tap reports onAdClicked, closing reports onAdClosed; a second show reports AD_UNLOADED.
package com.smaato.sdk.interstitial;

import android.app.Activity;

import stand.ads.TestAd;

public class InterstitialAd {
    private final EventListener listener;
    private boolean shown;

    InterstitialAd(EventListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (shown || activity == null) {
            TestAd.post(() -> listener.onAdError(this, InterstitialError.AD_UNLOADED));
            return;
        }
        shown = true;
        TestAd.showFullScreen(activity, () -> listener.onAdClicked(this), () -> listener.onAdClosed(this));
        TestAd.post(() -> {
            listener.onAdOpened(this);
            listener.onAdImpression(this);
        });
    }
}
