// Stand-in for Smaato NativeAd: loadAd() hands one test ad and its renderer to the listener on the main looper (an empty ad space id fails as an invalid request).
package com.smaato.sdk.nativead;

import com.smaato.sdk.core.lifecycle.Lifecycling;

import stand.ads.TestAd;

public class NativeAd {
    private NativeAd() {
    }

    public static void loadAd(Lifecycling lifecycling, final NativeAdRequest request, final Listener listener) {
        TestAd.post(() -> {
            NativeAd ad = new NativeAd();
            if (request.adSpaceId == null || request.adSpaceId.isEmpty()) {
                listener.onAdFailedToLoad(ad, NativeAdError.INVALID_REQUEST);
            } else {
                listener.onAdLoaded(ad, new NativeAdRenderer(ad, listener));
            }
        });
    }

    public interface Listener {
        void onAdLoaded(NativeAd ad, NativeAdRenderer renderer);

        void onAdFailedToLoad(NativeAd ad, NativeAdError error);

        void onAdImpressed(NativeAd ad);

        void onAdClicked(NativeAd ad);

        void onTtlExpired(NativeAd ad);
    }
}
