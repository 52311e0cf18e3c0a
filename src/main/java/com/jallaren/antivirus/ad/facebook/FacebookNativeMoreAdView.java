/*
 * Native ad view built on the library's FacebookNativeTemplateView, supplying the
 * ad_native_template layout and resolving the ad container id by the name native_ad_container
 * through getIdByStr.
 */
package com.jallaren.antivirus.ad.facebook;

import android.content.Context;

import com.library.ad.strategy.view.FacebookNativeTemplateView;
import com.ralretia.antivirus.R;

public class FacebookNativeMoreAdView extends FacebookNativeTemplateView {

    public FacebookNativeMoreAdView(Context context) {
        super(context);
    }

    @Override
    public int nativeAdLayout() {
        return getIdByStr("native_ad_container");
    }

    @Override
    public int[] layoutIds() {
        return new int[]{
                R.layout.ad_native_template
        };
    }

}
