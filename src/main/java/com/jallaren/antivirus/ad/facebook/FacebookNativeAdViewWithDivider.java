/*
 * Facebook native ad in the v2 banner layout. Title, body and icon are not clickable, so only the
 * media container and the call-to-action are registered for clicks.
 */
package com.jallaren.antivirus.ad.facebook;

import android.content.Context;

import com.ralretia.antivirus.R;

public class FacebookNativeAdViewWithDivider extends BaseFacebookNativeAdView {
    public FacebookNativeAdViewWithDivider(Context context) {
        super(context);
    }

    @Override
    public boolean descriptionViewIsClickable() {
        return false;
    }

    @Override
    public boolean titleViewIsClickable() {
        return false;
    }

    @Override
    public boolean iconViewIsClickable() {
        return false;
    }

    @Override
    public int getViewId() {
        return R.layout.layout_ad_banner_v2;
    }


}
