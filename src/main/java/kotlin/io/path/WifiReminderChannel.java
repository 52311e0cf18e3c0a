package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "channel_01" notification channel of the Wi-Fi reminder.
 */
public final class WifiReminderChannel {
    private WifiReminderChannel() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel("channel_01", "Wi-Fi reminder", NotificationManager.IMPORTANCE_HIGH);
    }
}
