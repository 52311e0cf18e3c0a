/*
 * Native ad view that shows unified AdMob native ads using the medium native layout, the only
 * layout id it returns.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;

import com.ralretia.antivirus.R$layout;
import com.library.ad.strategy.view.AdMobUnifiedNativeBaseAdView;

public class BaseAdMobAdvanceNativeView extends AdMobUnifiedNativeBaseAdView {
    public BaseAdMobAdvanceNativeView(Context context) {
        super(context);
    }

    @Override
    public int[] layoutIds() {
        return new int[]{R$layout.ad_admob_medium_native};
    }
}
