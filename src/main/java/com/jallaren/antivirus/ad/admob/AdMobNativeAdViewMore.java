/*
 * Native ad view bound to the three-line icon list item layout; its onBindData override just
 * defers to the base binding, so subclasses such as the scan-first view inherit both.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralretia.antivirus.R;

public class AdMobNativeAdViewMore extends BaseAdmobAdvanceAdView {

    public AdMobNativeAdViewMore(Context context) {
        super(context);
    }

    @Override
    public void onBindData(@NonNull UnifiedNativeAd nativeAd) {
        super.onBindData(nativeAd);
    }

    @Override
    public int getViewId() {
        return R.layout.view_listitem_threelines_icon_admob_ad;
    }
}
