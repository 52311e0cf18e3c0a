package androidx.work.impl.background.systemjob;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the app's notification channels.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /**
     * A channel of default importance.
     */
    public static NotificationChannel createDefault(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * App notifications make no sound and do not vibrate.
     */
    public static void silence(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
