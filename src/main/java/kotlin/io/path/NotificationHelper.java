package kotlin.io.path;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.HashMap;

import notification.ChannelInfo;

/**
 * Notification channels of the app and the permission dialog.
 */
public final class NotificationHelper {
    /**
     * Channel key (CHARGING_BOOST, SCHEDULED_SCAN, ...) to its ChannelInfo. CrashApplication
     * fills it when it creates the channels.
     */
    public static HashMap channels;

    private NotificationHelper() {
    }

    /**
     * The channel id for a key. Before the channels are created the id is built the same way
     * CrashApplication builds it, so a notification posted early still names its channel.
     */
    public static String getChannelId(String key) {
        if (channels != null && channels.get(key) instanceof ChannelInfo) {
            return ((ChannelInfo) channels.get(key)).id;
        }
        String[] keys = {"CHARGING_BOOST", "SCHEDULED_SCAN", "UNINSTALL_REMINDER", "WEATHER_NOTIFICATION",
                "DEFAULT_NOTIFICATION", "REAL_TIME_PROTECTION", "PERMANENT_NOTIFICATION"};
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return (i + 1) + "com.cxzh.antivirus." + key;
            }
        }
        return key;
    }

    /**
     * A permission dialog: the image and text, an allow button (allow) and a cancel button
     * (cancel). The caller shows it.
     */
    public static Dialog createPermissionDialog(Activity activity, int imageRes, int textRes, DialogInterface.OnClickListener allow,
                           DialogInterface.OnClickListener cancel) {
        return new AlertDialog.Builder(activity)
                .setIcon(imageRes)
                .setMessage(textRes)
                .setPositiveButton(android.R.string.ok, allow)
                .setNegativeButton(android.R.string.cancel, cancel)
                .create();
    }
}
