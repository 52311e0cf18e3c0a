/*
 * Facebook native ad in the standard banner layout, which pads the inflated layout before the base
 * class adds it.
 */
package com.jallaren.antivirus.ad.facebook;

import android.content.Context;
import android.view.View;

import com.ralretia.antivirus.R;

public class FacebookNativeAdView extends BaseFacebookNativeAdView {

    public FacebookNativeAdView(Context context) {
        super(context);
    }

    @Override
    public void setAdViewPadding(View adView) {
        if (adView == null) {
            return;
        }

        Context context = getContext();
        if (context != null) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.DIP16);
            // With DIP16 as p, the padding is p left and right, p/4 top (integer division) and 0
            // bottom; for example 32px gives 32, 8, 32, 0.
            adView.setPadding(padding, padding / 4, padding, 0);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.layout_ad_banner;
    }
}
