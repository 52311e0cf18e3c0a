/*
 * Native ad view for the SD card scan screen, creatable from code or XML; it differs from the
 * shared base binding only in its layout.
 */
package com.jallaren.antivirus.ad.admob;

import android.content.Context;
import android.util.AttributeSet;

import com.ralretia.antivirus.R;

public class AdMobSdcardAdView extends BaseAdmobAdvanceAdView {

    public AdMobSdcardAdView(Context context) {
        super(context);
    }

    public AdMobSdcardAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getViewId() {
        return R.layout.view_sdcard_scan_admob_ad;
    }
}
