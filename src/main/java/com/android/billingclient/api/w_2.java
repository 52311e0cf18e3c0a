package com.android.billingclient.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;

import java.util.HashSet;

import ad.update.MultiActionReceiver;

/**
 * Registry of Wi-Fi screens (kind 2). c holds the registered screens and d the connectivity
 * receiver (MultiActionReceiver kind 4) that calls refreshScreens() on each network change; refreshScreens() tells every
 * registered screen whether Wi-Fi is connected and refreshes it.
 */
public final class w_2 {
    public final int b;
    public final Object c = new HashSet();
    public final Object d;

    public w_2(int kind) {
        this.b = kind;
        this.d = new MultiActionReceiver(this, 4);
    }

    public void refreshScreens() {
        for (Object item : new HashSet((HashSet) c)) {
            if (item instanceof WiFiDetectHomeActivity) {
                WiFiDetectHomeActivity activity = (WiFiDetectHomeActivity) item;
                activity.detected = isWifiConnected(activity);
                activity.refreshStatus();
            }
        }
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
