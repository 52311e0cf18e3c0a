package com.google.firebase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallaren.antivirus.CrashApplication;

/**
 * Network state helpers.
 */
public final class NetworkHelper {
    private NetworkHelper() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when a network is connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    /**
     * isConnected() for the application: true when a network is connected, so ads can load.
     */
    public static boolean isAppConnected() {
        return CrashApplication.instance != null && isConnected(CrashApplication.instance);
    }

    /**
     * 1 when the connected network is Wi-Fi, 0 otherwise.
     */
    public static int getWifiStatus() {
        if (CrashApplication.instance == null) {
            return 0;
        }
        NetworkInfo info = active(CrashApplication.instance);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }

    /**
     * The connected network's type name ("WIFI", "MOBILE"), or "NONE".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }
}
