/*
 * Shows the SD card red point until that row has been tapped once, and registers the screen in
 * AdState.activity after setup.
 */
package com.jallaren.antivirus.atf;

import android.view.View;

import ads.AdState;

import com.jallaren.antivirus.util.NQSPFManager;

import kotlin.reflect.AppHelpers;

public class MenuMoreActivity extends BaseMenuMoreActivity {

    @Override
    public final void onResume() {
        super.onResume();
        // isMeumRedPoint defaults to false, so the point stays visible until
        // BaseMenuMoreActivity.onClick sets the flag.
        if (!AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.isMeumRedPoint, false)) {
            //if show sdcard tip before,hide red point.or show
            sdCardRedPoint.setVisibility(View.VISIBLE);
        } else {
            sdCardRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Set after super.initViews, once adContainer and the other views exist.
        AdState.activity = this;
    }
}
