/*
 * Starts the intent's activity directly, unless the device runs Android Q or later and the app may
 * not draw overlays. In that case it posts a high-priority notification whose tap launches the
 * same intent. The direct path goes through a wrapper that logs the call and ignores a null
 * intent.
 */
package app.prefs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.ralretia.antivirus.R;
import com.jallaren.antivirus.CrashApplication;
import com.safedk.android.utils.Logger;

public abstract class OverlayNotifier {
    public static void startActivityOrNotify(Context context, Intent intent) {
        // The overlay check and the notification use the application context from
        // CrashApplication.instance; the passed context is used only for the direct start.
        if (isAndroidQOrLater() && !Settings.canDrawOverlays(CrashApplication.instance)) {
            // Request code 0 and FLAG_IMMUTABLE; the notification only launches the intent and
            // cannot alter it.
            PendingIntent pi = PendingIntent.getActivity(CrashApplication.instance, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            NotificationManager mNotificationManager =
                    (NotificationManager) CrashApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);

            String CHANNEL_ID = "channel_01";

            // Without a NotificationManager, neither a notification is posted nor the activity
            // started.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(com.google.android.gms.internal.ads.Api33Helpers.newReminderChannel());
                NotificationCompat.Builder builder = new NotificationCompat.Builder(CrashApplication.instance, CHANNEL_ID)
                        .setSmallIcon(R.drawable.label_notification)
                        .setContentTitle(CrashApplication.instance.getString(R.string.atf_app_name))
                        .setContentText(CrashApplication.instance.getString(R.string.virus_desc_universal_virus_text).replace("&bull; ", ""))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentIntent(pi);

                // The fixed id means a repeated call replaces the earlier notification instead of
                // adding another.
                mNotificationManager.notify(1000101, builder.build());
            }
        } else {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
        }
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged above but otherwise ignored.
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
