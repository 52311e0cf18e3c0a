package kotlin.io.path;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "channel_01" notification channel of the Wi-Fi reminder.
 */
public final class g {
    private g() {
    }

    public static NotificationChannel a() {
        return new NotificationChannel("channel_01", "Wi-Fi reminder", NotificationManager.IMPORTANCE_HIGH);
    }
}
