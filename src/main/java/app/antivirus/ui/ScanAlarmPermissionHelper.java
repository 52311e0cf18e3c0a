/*
 * Static helpers for two jobs: a daily repeating alarm aimed at MyAlarmReceiver for scan
 * reminders, and the draw-over-other-apps permission for AlertWindowPermissionActivity.
 * scheduleScanAlarm records the first init time and cancels the alarm when the scan notice switch
 * is off. Otherwise it fires an immediate reminder when the last scan is old enough and then sets
 * the daily alarm. cancelScanAlarm builds an identical PendingIntent so AlarmManager can match the
 * alarm and drop it. requestOverlayPermission opens the system overlay settings screen, or, when
 * the permission is already granted, sends a local broadcast and finishes.
 */
package app.antivirus.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import permission.PermissionChecker;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.jallaren.antivirus.atf.AlertWindowPermissionActivity;
import com.jallaren.antivirus.atf.MyAlarmReceiver;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public abstract class ScanAlarmPermissionHelper {
    public static final String[] overlayPermissions = {"android.permission.SYSTEM_ALERT_WINDOW"};

    public static void cancelScanAlarm(Context context) {
        // Request code 0, the MyAlarmReceiver target and flag 67108864
        // (PendingIntent.FLAG_IMMUTABLE) match scheduleScanAlarm, which is what lets this cancel
        // find that alarm.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, MyAlarmReceiver.class), 67108864);
        ((AlarmManager) context.getSystemService("alarm")).cancel(broadcast);
    }

    public static void scheduleScanAlarm(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // A stored 0 means no first init time yet, so only the first call writes it and later
        // calls keep the original value.
        if (kotlin.reflect.AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.atf_first_init_time) == 0) {
            ((PrefsStore) ComponentHub.getInstance(context).deferredDependencies).putLong(NQSPFManager$EnumIMConfig.atf_first_init_time, currentTimeMillis);
        }
        if (!kotlin.reflect.AppHelpers.getBoolean(context, NQSPFManager$EnumIMConfig.atf_scan_notice_switch, true)) {
            cancelScanAlarm(context);
            return;
        }
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, MyAlarmReceiver.class), 67108864);
        long alarmStart = System.currentTimeMillis();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // When no scan has ever started, the first init time is used instead, so a fresh install
        // is measured from its first run.
        long lastScanTime = kotlin.reflect.AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.scanstartTime);
        if (lastScanTime == 0) {
            lastScanTime = kotlin.reflect.AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.atf_first_init_time);
        }
        // Remind right away after 5 days since the last scan, or after 2 days when no scan was done yet in this version.
        if (currentTimeMillis - lastScanTime >= (!kotlin.reflect.AppHelpers.getBoolean(context, NQSPFManager$EnumIMConfig.isFirstScanInThisVersion, false) && kotlin.reflect.AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.scanstartTime) != 0 ? 432000000 : 172800000)) {
            // Sends one broadcast straight to MyAlarmReceiver now. For example, with no scan ever
            // started and the first init 3 days ago, 259200000 ms >= 172800000 ms, so this branch
            // runs.
            context.sendBroadcast(new Intent(context, MyAlarmReceiver.class));
            // Either way the repeating alarm starts now, with type 0 (RTC_WAKEUP) and an interval
            // of 86400000 ms (one day). Setting it again with the same PendingIntent replaces the
            // earlier alarm.
            alarmManager.setRepeating(0, alarmStart, 86400000, broadcast);
        } else {
            alarmManager.setRepeating(0, alarmStart, 86400000, broadcast);
        }
    }

    public static void requestOverlayPermission(AlertWindowPermissionActivity alertWindowPermissionActivity) {
        // The settings screen is only opened when neither PermissionChecker nor
        // Settings.canDrawOverlays reports the permission.
        if (!PermissionChecker.hasPermissions(alertWindowPermissionActivity, overlayPermissions) && !Settings.canDrawOverlays(alertWindowPermissionActivity)) {
            boolean shouldShowRationale = PermissionChecker.shouldShowRationale(alertWindowPermissionActivity, overlayPermissions);
            if (shouldShowRationale) {
                // When a rationale should be shown, the activity is read through a WeakReference
                // taken on the spot. If the reference still holds it, the same overlay settings
                // screen is opened.
                WeakReference weakReference = new WeakReference(alertWindowPermissionActivity);
                alertWindowPermissionActivity.getClass();
                AlertWindowPermissionActivity referencedActivity = (AlertWindowPermissionActivity) weakReference.get();
                if (referencedActivity != null) {
                    startActivityForResultChecked(referencedActivity, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + referencedActivity.getPackageName())), 0);
                    return;
                }
                return;
            }
            // Without a rationale the overlay settings screen opens directly; request code 0 comes
            // back in the activity's onActivityResult.
            startActivityForResultChecked(alertWindowPermissionActivity, new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + alertWindowPermissionActivity.getPackageName())), 0);
            return;
        }
        alertWindowPermissionActivity.getClass();
        // With the permission already present, the local broadcast
        // "get_alert_window_permission_action" informs in-app receivers, and the activity closes
        // because there is nothing left to ask.
        LocalBroadcastManager.getInstance(alertWindowPermissionActivity).sendBroadcast(new Intent("get_alert_window_permission_action"));
        alertWindowPermissionActivity.finish();
    }

    public static void startActivityForResultChecked(Activity activity, Intent intent, int i) {
        // Logs the call first; a null intent is then dropped instead of being passed to
        // startActivityForResult.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent != null) {
            activity.startActivityForResult(intent, i);
        }
    }
}
