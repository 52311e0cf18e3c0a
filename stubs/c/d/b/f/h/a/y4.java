// Stand-in for old obfuscated Google Mobile Ads y4 (native-ad listener wrapper): hands a loaded ad to its target when the target is an OnUnifiedNativeAdLoadedListener.
package c.d.b.f.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class y4 {
    private final Object target;

    public y4(Object target) {
        this.target = target;
    }

    public void a(UnifiedNativeAd ad) {
        if (target instanceof UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) {
            ((UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) target).onUnifiedNativeAdLoaded(ad);
        }
    }
}
