// Stand-in for Smaato NativeAdRenderer: gives the test ad's assets; registered click views report onAdClicked, and the impression view reports onAdImpressed on the main looper.
package com.smaato.sdk.nativead;

import android.view.View;

import java.util.List;

import stand.ads.TestAd;

public class NativeAdRenderer {
    private final NativeAd ad;
    private final NativeAd.Listener listener;

    NativeAdRenderer(NativeAd ad, NativeAd.Listener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public NativeAdAssets getAssets() {
        return new NativeAdAssets();
    }

    public void registerForClicks(List<? extends View> views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> listener.onAdClicked(ad));
            }
        }
    }

    public void registerForImpression(View view) {
        TestAd.post(() -> listener.onAdImpressed(ad));
    }
}
