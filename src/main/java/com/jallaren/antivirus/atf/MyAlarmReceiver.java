/*
 * Decides, each time an alarm broadcast arrives, whether to post a notification reminding the user
 * to run a scan. It reads the last scan time from preferences, falling back to the first-init time
 * when no scan is recorded. It uses shouldScanNow to pick a shorter interval for new or upgraded
 * users. Once enough whole days have passed, it posts notification 26, whose tap intent sends
 * command 8 to AtfMainService. StartPageActivity cancels that same id when the start page opens.
 */
package com.jallaren.antivirus.atf;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.app.NotificationManager;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import kotlin.io.path.NotificationHelper;
import kotlin.reflect.AppHelpers;

import app.power.AppUtils;

import prefs.AppStateChecker;

public class MyAlarmReceiver extends BroadcastReceiver {
    public MyAlarmReceiver() {
        super();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            boolean newInstall = AppUtils.isNewInstall(context);
            // A fresh install that still has the guide flag set gets no reminder, so the first
            // reminder cannot come before the user has passed the guide.
            if (newInstall && AppStateChecker.isFlagSet(context, NQSPFManager$EnumJallaRen.is_show_guide)) {
                return;
            }

            Context serviceContext = context;
            long currentTime = System.currentTimeMillis();
            long lastScanTime = AppHelpers.getLong(serviceContext, NQSPFManager$EnumIMConfig.scanstartTime);
            // When no scan was ever recorded, scanstartTime reads as 0, so diffMs is the whole
            // epoch time and passes either threshold at once.
            long diffMs = currentTime - lastScanTime;
            boolean isNewUser = shouldScanNow(serviceContext);
            // Reminder interval: 2 days for new users, 5 days otherwise.
            long scanThreshold = isNewUser ? (24 * 60 * 60 * 1000 * 2L) : (24 * 60 * 60 * 1000 * 5L);

            if (diffMs >= scanThreshold) {
                shouldScanNow(serviceContext);
                long previousScanTime = AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.scanstartTime);
                // A value of 0 means no scan was stored, so days are counted from
                // atf_first_init_time instead.
                if (previousScanTime == 0) {
                    Context ignoredContext = context;
                    previousScanTime = AppHelpers.getLong(ignoredContext, NQSPFManager$EnumIMConfig.atf_first_init_time);
                }
                int daysSinceScan = PackageAndTimeHelpers.daysSince(previousScanTime);
                // The comparison below is strict. For a new user, a scan 2 days ago gives 2 > 1
                // and posts a reminder, while 1 day does not; otherwise at least 5 days are
                // needed.
                int requiredDays = shouldScanNow(context) ? 1 : 4;

                Context checkContext = context;
                long lastScanCheck = AppHelpers.getLong(checkContext, NQSPFManager$EnumIMConfig.scanstartTime);
                if (lastScanCheck == 0) {
                    long ignored = AppHelpers.getLong(checkContext, NQSPFManager$EnumIMConfig.atf_first_init_time);
                    lastScanCheck = ignored;
                }
                int daysSinceLastScan = PackageAndTimeHelpers.daysSince(lastScanCheck);
                if (daysSinceLastScan > requiredDays) {
                    double reminderOffset = Math.random();
                    // The day count fills the placeholder in the title string.
                    String daysText = daysSinceScan + "";

                    String title = serviceContext.getString(R$string.scannotice_notification_app_name_first, daysText);
                    String content = serviceContext.getString(R$string.scannotice_notification_app_text);
                    // Tapping the reminder hands command 8 (open the scan) to AtfMainService.
                    Intent scanIntent = new Intent(context, AtfMainService.class);
                    scanIntent.putExtra("command", 8);
                    scanIntent.putExtra("GapDay", daysSinceScan);
                    // Request code 8 with FLAG_UPDATE_CURRENT reuses any existing pending intent
                    // for this service and replaces its GapDay extra with the new count.
                    PendingIntent scanPI = PendingIntent.getService(context, 8, scanIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Fixed id 26 makes a later reminder replace the earlier one instead of
                    // stacking.
                    nm.notify(26, new NotificationCompat.Builder(context, NotificationHelper.getChannelId("SCHEDULED_SCAN")).setSmallIcon(R$drawable.notification50)
                            .setContentTitle(title).setContentText(content).setAutoCancel(true).setContentIntent(scanPI).build());
                }
            }
        } catch (ForegroundServiceStartNotAllowedException e) {
        }
    }

    /**
     * True when any one of three stored states holds: the isFirstScanInThisVersion flag is set, no
     * scan time was ever stored (0), or the app was upgraded and isInitFirstScanInThisVersion is
     * still false. For example, an upgraded user with a stored scan time and that flag unset
     * returns true, which selects the 2-day and 1-day thresholds in onReceive.
     */
    public static boolean shouldScanNow(Context context) {
        Context prefsContext = context;
        boolean hasDebugOverride = AppHelpers.getBoolean(prefsContext, NQSPFManager$EnumIMConfig.isFirstScanInThisVersion, false);
        long lastScanTime = AppHelpers.getLong(prefsContext, NQSPFManager$EnumIMConfig.scanstartTime);
        boolean neverScanned = lastScanTime == 0;

        boolean upgraded = AppUtils.isUpgraded(prefsContext);
        boolean hasCheckedInActivity = AppHelpers.getBoolean(prefsContext, NQSPFManager$EnumIMConfig.isInitFirstScanInThisVersion, false);

        return hasDebugOverride || neverScanned || (!hasCheckedInActivity && upgraded);
    }

}
