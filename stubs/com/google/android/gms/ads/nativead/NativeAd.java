// Stand-in for Google Mobile Ads NativeAd: the test ad's assets (title, body, call to action, a solid placeholder icon); performClick reports onAdClicked/onAdOpened and then onAdClosed, recordImpression reports onAdImpression, to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

import stand.ads.TestAd;

public class NativeAd {
    private final AdListener listener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return TestAd.TITLE;
    }

    public String getBody() {
        return TestAd.BODY;
    }

    public String getCallToAction() {
        return TestAd.CALL_TO_ACTION;
    }

    public Image getIcon() {
        return new Image();
    }

    public void performClick(Bundle clickData) {
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
            TestAd.post(listener::onAdClosed);
        }
    }

    public void recordImpression(Bundle impressionData) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public static class Image {
        public Drawable getDrawable() {
            return TestAd.image();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
