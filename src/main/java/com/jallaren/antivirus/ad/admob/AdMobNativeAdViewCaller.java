/*
 * Native ad view for the in-call screen, creatable from code or XML; all binding comes from the
 * base class, and this class only names the layout to inflate.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;
import android.util.AttributeSet;

import com.ralretia.antivirus.R;

public class AdMobNativeAdViewCaller extends BaseAdmobAdvanceAdView {

    public AdMobNativeAdViewCaller(Context context) {
        super(context);
    }

    public AdMobNativeAdViewCaller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_call_incall_admob_ad;
    }

}
