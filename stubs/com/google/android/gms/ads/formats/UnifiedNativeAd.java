// Stand-in for Google Mobile Ads (old formats API) UnifiedNativeAd: the native ad's text assets and its click report; the old loader's c.d.b.f.h.a.o4 is the test ad.
package com.google.android.gms.ads.formats;

import android.os.Bundle;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract void performClick(Bundle clickData);

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
