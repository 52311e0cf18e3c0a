/*
 * Returns the BSSID of the Wi-Fi access point the device is associated with. It returns an empty
 * string whenever the context, the Wi-Fi service, the Wi-Fi state, a permission check or the
 * association status rules that out.
 */
package com.cyroza.engine.support;

import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi helpers.
 */
public final class WifiUtils {

    public static String getBssid(Context context) {
        if (null == context) {
            return "";
        }
        Context app = context.getApplicationContext();
        if (null == app) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        if (null == wifiManager) {
            return "";
        }
        WifiInfo wifiInfo = null;
        try {
            if (!wifiManager.isWifiEnabled()) {
                return "";
            }
            wifiInfo = wifiManager.getConnectionInfo();
        }
        catch (SecurityException ex) {
            // Access to Wi-Fi information denied; treated as unavailable.
        }
        if (null == wifiInfo) {
            return "";
        }
        // Only a completed supplicant handshake counts; while the device is still associating or
        // is disconnected, the result is empty.
        if (wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
            return "";
        }
        String bssid = wifiInfo.getBSSID();
        // This one fixed address is mapped to empty, giving the same result as the other
        // unavailable cases.
        if ("02:00:00:00:00:00".equalsIgnoreCase(bssid)) {
            bssid = "";
        }
        return bssid;
    }

}
