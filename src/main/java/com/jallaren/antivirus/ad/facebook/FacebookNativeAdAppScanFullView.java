/*
 * Facebook native ad shown in the full app-scan result layout, keeping every base clickability
 * default.
 */
package com.jallaren.antivirus.ad.facebook;

import android.content.Context;

import com.ralretia.antivirus.R;

public class FacebookNativeAdAppScanFullView extends BaseFacebookNativeAdView {
    public FacebookNativeAdAppScanFullView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.layout_ad_banner_result_full;
    }

}
