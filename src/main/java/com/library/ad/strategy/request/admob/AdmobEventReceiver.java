/*
 * Turns three action strings into onShow, onClick and onClose for one fixed AdInfo, always with
 * index 0; any other action is ignored.
 */
package com.library.ad.strategy.request.admob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdInfo;

/**
 * Passes the local "action_show", "action_click" and "action_close" broadcasts of one shown AdMob
 * ad to its listener.
 */
public class AdmobEventReceiver extends BroadcastReceiver {
    public final AdEventListener listener;
    public final AdInfo adInfo;

    public AdmobEventReceiver(AdEventListener listener, AdInfo adInfo) {
        this.listener = listener;
        this.adInfo = adInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener, every broadcast is dropped.
        if (listener == null) {
            return;
        }
        String action = intent.getAction();
        // The constant comes first, so an intent with a null action matches nothing instead of
        // throwing.
        if ("action_show".equals(action)) {
            listener.onShow(adInfo, 0);
        } else if ("action_click".equals(action)) {
            listener.onClick(adInfo, 0);
        } else if ("action_close".equals(action)) {
            listener.onClose(adInfo, 0);
        }
    }
}
