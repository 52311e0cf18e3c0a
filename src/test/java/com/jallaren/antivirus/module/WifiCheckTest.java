/*
 * Tests set up a connected Wi-Fi network whose saved configuration is either open or WPA-PSK. They
 * start the Wi-Fi home screen and follow the DetectActivity intent it starts. DetectActivity is
 * given window focus, and the main looper advances in 500 ms steps until DetectResultActivity is
 * started. runCheck checks the problem list in key_data, then builds the result screen and returns
 * its title. expectedProblem is a string resource id, and 0 means no problem.
 */
package com.jallaren.antivirus.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.DetectResultActivity;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The Wi-Fi security check: the home screen opens the check, the check runs its five items and
 * opens the result. An open network is reported unencrypted, a WPA2 network is safe.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiCheckTest {

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void connect(boolean wpa2) {
        Application app = app();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        WifiManager wifiManager = (WifiManager) app.getSystemService(WifiManager.class);
        wifiManager.setWifiEnabled(true);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration stores the SSID in double quotes, while the shadow WifiInfo takes it
        // bare.
        config.SSID = "\"Cafe\"";
        config.allowedKeyManagement.set(wpa2 ? WifiConfiguration.KeyMgmt.WPA_PSK : WifiConfiguration.KeyMgmt.NONE);
        // addNetwork returns the id that links the connection info to this configuration and its
        // key management.
        int networkId = wifiManager.addNetwork(config);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setNetworkId(networkId);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /** Runs the check from the Wi-Fi home screen and returns the result screen's title. */
    private String runCheck(boolean wpa2, int expectedProblem) {
        connect(wpa2);
        WiFiDetectHomeActivity home = Robolectric.buildActivity(WiFiDetectHomeActivity.class).setup().get();
        Intent detect = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), detect.getComponent().getClassName());

        // The check activity is set up and given window focus. The loop below then waits for the
        // screen it starts.
        Robolectric.buildActivity(DetectActivity.class, detect).setup().windowFocusChanged(true);
        Intent result = null;
        // The loop allows up to 40 steps of 500 ms of looper time (20 s). If no result screen
        // appears, result stays null and the next read throws.
        for (int i = 0; i < 40 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && DetectResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                result = next;
            }
        }
        // key_data holds the ids of the problems found. The open-network case expects exactly one.
        ArrayList<Integer> problems = result.getIntegerArrayListExtra("key_data");
        if (expectedProblem == 0) {
            assertTrue(problems.isEmpty());
        } else {
            assertEquals(1, problems.size());
            assertEquals(expectedProblem, (int) problems.get(0));
        }
        DetectResultActivity screen = Robolectric.buildActivity(DetectResultActivity.class, result).setup().get();
        return ((TextView) screen.findViewById(R$id.result_title)).getText().toString();
    }

    @Test
    public void openNetworkIsReportedUnencrypted() {
        // An open network yields one problem, wifi_encrypted, and the result title reads
        // wifi_unencrypted.
        assertEquals(app().getString(R$string.wifi_unencrypted), runCheck(false, R$string.wifi_encrypted));
    }

    @Test
    public void wpa2NetworkIsSafe() {
        // A WPA-PSK network yields no problems, and the result title reads detect_success.
        assertEquals(app().getString(R$string.detect_success), runCheck(true, 0));
    }
}
