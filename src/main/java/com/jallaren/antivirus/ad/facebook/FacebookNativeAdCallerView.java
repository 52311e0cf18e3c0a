/*
 * Facebook native ad for the caller-screening banner layout, keeping all of the base class's
 * clickability defaults.
 */
package com.jallaren.antivirus.ad.facebook;

import android.content.Context;

import com.ralretia.antivirus.R;

public class FacebookNativeAdCallerView extends BaseFacebookNativeAdView {

    public FacebookNativeAdCallerView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.fb_ad_banner_caller_screening;
    }
}
