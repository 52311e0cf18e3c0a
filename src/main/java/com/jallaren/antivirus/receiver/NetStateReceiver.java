/*
 * Reacts to a network-state broadcast by starting a background DispatchTask once a Wi-Fi network
 * with a BSSID is reported as connected. It does nothing when both the EU-country check and the
 * guide check pass, when the screen is not on, or when the Wi-Fi reminder switch (default on) is
 * off. A ForegroundServiceStartNotAllowedException thrown anywhere in the handler is caught and
 * ignored.
 */
package com.jallaren.antivirus.receiver;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.PowerManager;
import android.view.WindowManager;

import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import app.power.AppUtils;

import prefs.AppStateChecker;

import app.task.DispatchTask;

import java.util.Objects;

import kotlin.reflect.AppHelpers;

public class NetStateReceiver extends BroadcastReceiver {
    public static String connectionTag;

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (AppUtils.isEuCountry(context) && AppStateChecker.isShowGuide(context, NQSPFManager$EnumJallaRen.is_show_guide)) {
                return;
            }
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            // Display state 2 means the screen is on
            boolean screenOn = windowManager.getDefaultDisplay().getState() == 2;
            boolean atfWifiRemindSwitch = AppHelpers.getBoolean(context, NQSPFManager$EnumIMConfig.atf_wifi_remind_switch, true);
            if (screenOn && atfWifiRemindSwitch) {
                BaseBundle extras = intent.getExtras();
                // A missing networkInfo extra gives null here, which the condition below rejects.
                NetworkInfo wifiInfo = (NetworkInfo) extras.get("networkInfo");
                Objects.toString(extras.get("bssid"));
                Objects.toString(wifiInfo);
                // All four parts must hold: the bssid key is present with a non-null value, and
                // the network info exists with state CONNECTED.
                if (extras.keySet().contains("bssid") && extras.get("bssid") != null && wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                    Objects.toString(wifiInfo.getState());
                    // The task runs on its own thread so onReceive returns without waiting for it.
                    new Thread(new DispatchTask(context, 8)).start();
                }
            }
        } catch (ForegroundServiceStartNotAllowedException e) {
        }
    }
}
