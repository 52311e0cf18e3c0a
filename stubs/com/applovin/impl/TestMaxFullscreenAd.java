// Stand-in base for the AppLovin MAX full-screen ads: loadAd() reports one test ad loaded on the main looper (an empty unit id fails); showAd() opens it over the activity and reports onAdDisplayed, a tap reports onAdClicked, closing reports onClosed (the reward for rewarded ads) and onAdHidden; it is then no longer ready.
package com.applovin.impl;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import stand.ads.TestAd;

public abstract class TestMaxFullscreenAd {
    protected final String adUnitId;
    protected Context context;
    protected MaxAdListener listener;
    protected MaxAd ad;

    protected TestMaxFullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void loadAd() {
        TestAd.post(() -> {
            MaxAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
                return;
            }
            ad = new MaxAd(adUnitId);
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        final MaxAdListener l = listener;
        final MaxAd shown = ad;
        if (shown == null || !(context instanceof Activity)) {
            if (l != null) {
                TestAd.post(() -> l.onAdDisplayFailed(shown, new MaxError(-23, "Ad not ready to show")));
            }
            return;
        }
        ad = null;
        TestAd.showFullScreen((Activity) context, () -> {
            if (l != null) {
                l.onAdClicked(shown);
            }
        }, () -> {
            onClosed(shown);
            if (l != null) {
                l.onAdHidden(shown);
            }
        });
        if (l != null) {
            TestAd.post(() -> l.onAdDisplayed(shown));
        }
    }

    /** Called when the shown ad is closed, before onAdHidden. */
    protected void onClosed(MaxAd shown) {
    }
}
