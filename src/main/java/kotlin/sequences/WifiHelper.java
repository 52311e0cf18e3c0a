package kotlin.sequences;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$string;

import java.io.File;
import java.util.ArrayList;

import kotlin.reflect.AppHelpers;

/**
 * Wi-Fi helpers: the home-screen shortcut to the Wi-Fi check, the current SSID, and the storage
 * paths whose used space is summed on the uninstall screen.
 */
public final class WifiHelper {
    private WifiHelper() {
    }

    /**
     * Asks the launcher to pin the Wi-Fi check shortcut. It opens the main screen with
     * is_action_from_wifi_shortcut, which goes on to the Wi-Fi check. has_created_wifi_shortcut
     * records the request.
     */
    public static void requestWifiShortcut(Context context) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        Intent intent = new Intent(context, AtfMainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("is_action_from_wifi_shortcut", true);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "wifi_detect")
                .setShortLabel(context.getString(R$string.wifi_shortcut_name))
                .setIcon(IconCompat.createWithResource(context, R$drawable.icon_wifi))
                .setIntent(intent)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
            AppHelpers.putBoolean(context, NQSPFManager$EnumIMConfig.has_created_wifi_shortcut, true);
        }
    }

    /**
     * The storage roots: internal data and, when mounted, external storage.
     */
    public static ArrayList getStoragePaths() {
        ArrayList paths = new ArrayList();
        paths.add(Environment.getDataDirectory().getAbsolutePath());
        File external = Environment.getExternalStorageDirectory();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && external != null
                && external.exists()) {
            paths.add(external.getAbsolutePath());
        }
        return paths;
    }

    /**
     * The SSID of the connected Wi-Fi without quotes, or "" when there is none.
     */
    public static String getWifiSsid() {
        WifiManager wifiManager = (WifiManager) CrashApplication.instance.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * True when the SSID names no network: empty, "<unknown ssid>" or "0x".
     */
    public static boolean isUnknownSsid(String ssid) {
        return TextUtils.isEmpty(ssid) || "<unknown ssid>".equalsIgnoreCase(ssid) || "0x".equals(ssid);
    }
}
