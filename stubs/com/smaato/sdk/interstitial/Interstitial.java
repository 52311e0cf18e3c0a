// Stand-in for Smaato Interstitial: loadAd() hands one test InterstitialAd to the listener on the main looper (an empty ad space id fails as an invalid request).
package com.smaato.sdk.interstitial;

import stand.ads.TestAd;

public class Interstitial {
    public static void loadAd(final String adSpaceId, final EventListener listener) {
        TestAd.post(() -> {
            if (adSpaceId == null || adSpaceId.isEmpty()) {
                listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST, adSpaceId));
            } else {
                listener.onAdLoaded(new InterstitialAd(listener));
            }
        });
    }
}
