package ads;

import android.app.Activity;

import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

/**
 * State of the "more" screen's ads: the screen itself and the two AppLovin native view binders
 * its banner uses.
 */
public final class AdState {
    public static Activity activity;
    public static MaxNativeAdViewBinder nativeBannerPanel;
    public static MaxNativeAdViewBinder nativeBannerColumns;

    private AdState() {
    }
}
