// Stand-in for AppLovin MAX MaxAdView: a FrameLayout banner; loadAd() shows the test ad's text and reports onAdLoaded on the main looper (an empty unit id fails); a tap reports onAdClicked and onAdExpanded, then onAdCollapsed as the user returns.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.util.HashMap;
import java.util.Map;

import stand.ads.TestAd;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void loadAd() {
        TestAd.post(() -> {
            MaxAdViewAdListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onAdLoadFailed(adUnitId, new MaxError(-5001, "Invalid ad unit id"));
                }
                return;
            }
            final MaxAd ad = new MaxAd(adUnitId);
            removeAllViews();
            addView(TestAd.view(getContext(), () -> onTestAdClicked(ad)));
            if (l != null) {
                l.onAdLoaded(ad);
            }
        });
    }

    private void onTestAdClicked(final MaxAd ad) {
        final MaxAdViewAdListener l = listener;
        if (l != null) {
            l.onAdClicked(ad);
            l.onAdExpanded(ad);
            TestAd.post(() -> l.onAdCollapsed(ad));
        }
    }
}
