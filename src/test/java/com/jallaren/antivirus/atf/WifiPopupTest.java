/*
 * Tests feed a Wi-Fi connect broadcast straight into NetStateReceiver.onReceive. Beforehand, the
 * shadow connectivity, Wi-Fi and activity managers are set to a connected network with the given
 * SSID and a cached, background app process. connect then waits until the receiver's static
 * connectionTag equals the SSID and drains every started screen. With overlay permission, the
 * receiver starts the popup activity, whose confirm button finishes it and starts DetectActivity
 * with the popup flag. Without overlay permission, no screen starts and the popup intent sits in a
 * notification instead.
 */
package com.jallaren.antivirus.atf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.receiver.NetStateReceiver;
import com.ralretia.antivirus.R$id;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Connecting to a Wi-Fi network while the app is in the background raises the popup; its button
 * opens the main screen with the Wi-Fi check on top.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiPopupTest {

    @Test
    public void wifiConnectPopupStartsTheCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Exactly one screen starts, and it must be the popup carrying the network name.
        List<Intent> popups = connect(app, "Cafe");
        assertEquals(1, popups.size());
        Intent popupIntent = popups.get(0);
        assertEquals(WifiPopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        assertEquals("Cafe", popupIntent.getStringExtra("wifi_name"));

        WifiPopupActivity popup = Robolectric.buildActivity(WifiPopupActivity.class, popupIntent).setup().get();
        assertTrue(((TextView) popup.findViewById(R$id.tv_content)).getText().toString().contains("Cafe"));
        popup.findViewById(R$id.bt_sure).performClick();
        assertTrue(popup.isFinishing());
        Intent detect = null;
        // Every started intent is drained and the last DetectActivity one is kept, so any other
        // screens started alongside it are skipped.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (DetectActivity.class.getName().equals(started.getComponent().getClassName())) {
                detect = started;
            }
        }
        assertNotNull(detect);
        assertTrue(detect.getBooleanExtra("is_action_from_wifi_popup", false));
    }

    @Test
    public void withoutOverlayPermissionOnlyTheNotificationOffersThePopup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        assertTrue(connect(app, "Library").isEmpty());
        // getNotification returns null when nothing was posted under that id, so assertNotNull
        // checks that the offer was posted.
        Notification offer = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000101);
        assertNotNull(offer);
        // The notification's content PendingIntent wraps the popup intent, which the shadow
        // exposes as the saved intent.
        Intent popupIntent = shadowOf(offer.contentIntent).getSavedIntent();
        assertEquals(WifiPopupActivity.class.getName(), popupIntent.getComponent().getClassName());
        assertEquals("Library", popupIntent.getStringExtra("wifi_name"));
    }

    /**
     * Connects to the named Wi-Fi network while the app is in the background and returns the
     * screens started once the receiver's task has run.
     */
    private static List<Intent> connect(Application app, String ssid) throws Exception {
        // Clearing the static tag stops a value left by an earlier test from ending the wait below
        // at once.
        NetStateReceiver.connectionTag = null;
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // The app is in the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // IMPORTANCE_CACHED makes the app's process look like it is in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));

        Intent broadcast = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // The extras use the key names of the platform's network-state broadcast: "networkInfo"
        // and "bssid".
        broadcast.putExtra("networkInfo", wifi);
        broadcast.putExtra("bssid", "00:11:22:33:44:55");
        // The receiver is called directly, not through broadcast dispatch. Its task then finishes
        // asynchronously.
        new NetStateReceiver().onReceive(app, broadcast);

        // The task has run once the connection's name is taken as the last one.
        for (int i = 0; i < 100 && !ssid.equals(NetStateReceiver.connectionTag); i++) {
            Thread.sleep(50);
        }
        // The extra sleep and the looper idle give the work that the task posted to the main
        // thread a chance to run before started screens are read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }
}
