// Stand-in for Google Mobile Ads AdView: a FrameLayout banner; loadAd() shows the test ad's text and reports onAdLoaded on the main looper (an empty unit id fails as invalid); a tap reports onAdClicked and onAdOpened, then onAdClosed as the user returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import stand.ads.TestAd;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        TestAd.post(() -> {
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", new ResponseInfo(null)));
                }
                return;
            }
            removeAllViews();
            addView(TestAd.view(getContext(), this::onTestAdClicked), new LayoutParams(
                    adSize == null ? LayoutParams.MATCH_PARENT : adSize.getWidthInPixels(getContext()),
                    adSize == null ? LayoutParams.WRAP_CONTENT : adSize.getHeightInPixels(getContext())));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    private void onTestAdClicked() {
        final AdListener listener = adListener;
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
            TestAd.post(listener::onAdClosed);
        }
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void resume() {
    }
}
