/*
 * Answers questions about the device's active network through ConnectivityManager: whether one
 * exists, whether it runs over Wi-Fi or cellular, and a coarse generation code. getNetworkType
 * returns -1 when no service, network or capabilities can be read and 1 for any non-cellular
 * network. For a cellular network it asks TelephonyManager and folds the subtype into 0, 2, 3 or
 * 4, or 1000 when that query fails. Lookups catch exceptions and report them as no network rather
 * than throwing, and each call queries the system afresh with no state kept between calls.
 */
package com.cyroza.engine.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * Network presence helpers.
 */
public final class NetworkUtils {

    /**
     * True only when the active network has a cellular transport; a missing manager, network or
     * capabilities object gives false.
     */
    public static boolean isMobileConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public static boolean isWifiConnected(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Codes: -1 means unknown or offline, 1 means a non-cellular network, and any other value is
     * the cellular generation from getCellularNetworkType.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return -1;
        }

        Network network;
        NetworkCapabilities caps;
        // Exceptions from these calls, such as a SecurityException without network-state
        // permission, are logged and treated as no network.
        try {
            network = connectivity.getActiveNetwork();
            caps = connectivity.getNetworkCapabilities(network);
        } catch (Exception e) {
            Logger2.log(e);
            return -1;
        }
        if(network == null || caps == null) {
            return -1;
        } else {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return getCellularNetworkType(context);
            } else {
                // Every non-cellular transport shares this code, so Wi-Fi and Ethernet are not
                // told apart.
                return 1;
            }
        }
    }

    private static int getCellularNetworkType(Context context) {
        TelephonyManager teleman = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(teleman == null) {
            return -1;
        }

        // The branch follows the app's target SDK, not the device's OS level. With a target of 29
        // or higher, getDataNetworkType is used and any exception returns 1000; below 29, the
        // older getNetworkType is called without a catch.
        ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
        int targetVersion = applicationInfo.targetSdkVersion;
        if(targetVersion >= 29) {
            try {
                return mapGeneration(teleman.getDataNetworkType());
            } catch (Exception e) {
                return 1000;
            }
        } else {
            return mapGeneration(teleman.getNetworkType());
        }
    }

    /**
     * Maps a TelephonyManager subtype to a generation; for example NETWORK_TYPE_HSPAP gives 3 and
     * NETWORK_TYPE_LTE gives 4. NETWORK_TYPE_UNKNOWN and every subtype not listed here, including
     * NETWORK_TYPE_NR, give 0.
     */
    private static int mapGeneration(int teleType){
        switch (teleType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2; // 2G
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3; // 3G
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return 0;
        }
    }

    /**
     * Reports only that an active network exists; its capabilities and transports are not checked.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        try {
            Network network = connectivity.getActiveNetwork();
            return network != null;
        } catch (Exception e) {
            Logger2.log(e);
            return false;
        }
    }

    /**
     * Shared by isMobileConnected and isWifiConnected; a null network or capabilities object, a
     * missing manager, or any exception gives false.
     */
    private static boolean hasTransport(Context context, int transport) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }

        try {
            Network network = connectivity.getActiveNetwork();
            NetworkCapabilities caps = connectivity.getNetworkCapabilities(network);
            return network != null && caps != null && caps.hasTransport(transport);
        } catch (Exception e) {
            Logger2.log(e);
            return false;
        }
    }

}
