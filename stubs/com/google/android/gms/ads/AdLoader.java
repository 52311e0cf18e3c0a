// Stand-in for Google Mobile Ads AdLoader: loadAd() hands one test NativeAd to the native listener on the main looper (an empty unit id fails as invalid through the AdListener); the old-GMA constructor runs the c.d.b.f.h.a loader instead.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import c.d.b.f.h.a.zg2;
import stand.ads.TestAd;

/**
 * Delivers exactly one test NativeAd on the main looper rather than requesting ads from the
 * network as Google Mobile Ads does, and the builder ignores its context. An AdLoader built with
 * the zg2 constructor only forwards loadAd to that loader.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private final zg2 legacyLoader;

    public AdLoader(Context context, zg2 legacyLoader) {
        this(null, null, null, legacyLoader);
    }

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener, zg2 legacyLoader) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
        this.legacyLoader = legacyLoader;
    }

    public void loadAd(AdRequest request) {
        if (legacyLoader != null) {
            legacyLoader.loadAd(request);
            return;
        }
        TestAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", new ResponseInfo(null)));
                }
            } else if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(new NativeAd(adListener));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener, null);
        }
    }
}
