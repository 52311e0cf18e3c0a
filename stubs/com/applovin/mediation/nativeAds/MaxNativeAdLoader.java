// Stand-in for AppLovin MAX MaxNativeAdLoader: loadAd(view) renders one test ad into the view and reports onNativeAdLoaded on the main looper (an empty unit id fails); a tap on the view reports onNativeAdClicked; destroy() forgets the ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashSet;
import java.util.Set;

import stand.ads.TestAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Set<MaxAd> liveAds = new HashSet<>();
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final MaxNativeAdView view) {
        TestAd.post(() -> {
            final MaxNativeAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onNativeAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
                return;
            }
            final MaxAd ad = new MaxAd(adUnitId);
            liveAds.add(ad);
            view.render(() -> {
                if (l != null && liveAds.contains(ad)) {
                    l.onNativeAdClicked(ad);
                }
            });
            if (l != null) {
                l.onNativeAdLoaded(view, ad);
            }
        });
    }

    public void destroy(MaxAd ad) {
        liveAds.remove(ad);
    }
}
