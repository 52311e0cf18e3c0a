/*
 * Reuses the three-line list ad view's binding unchanged and only swaps in the scan-result list
 * item layout.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;

import com.ralretia.antivirus.R;

public class AdMobNativeAdScanFirstView extends AdMobNativeAdViewMore {

    public AdMobNativeAdScanFirstView(Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_native_ad_scan_result_listitem;
    }
}
