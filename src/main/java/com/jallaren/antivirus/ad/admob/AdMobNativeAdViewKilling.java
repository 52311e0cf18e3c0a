/*
 * Native ad view that shows unified AdMob native ads using the small native layout, the only
 * layout id it returns.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;

import com.ralretia.antivirus.R$layout;
import com.library.ad.strategy.view.AdMobUnifiedNativeBaseAdView;

public class AdMobNativeAdViewKilling extends AdMobUnifiedNativeBaseAdView {

    public AdMobNativeAdViewKilling(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R$layout.ad_admob_small_native};
    }
}
