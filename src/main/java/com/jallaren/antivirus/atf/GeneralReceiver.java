/*
 * Reacts to broadcasts once first run and the guide are past. Most broadcasts refresh the scan
 * alarm, and package broadcasts then become AtfMainService commands. An added package sends
 * command 2 when the "av_free" monitoring switch is on, and command 10 in every case. A removed
 * package sends command 9 unless it is part of a replace or the uninstall reminder switch is off.
 * The app's own package is skipped.
 */
package com.jallaren.antivirus.atf;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.antivirus.ui.ScanAlarmPermissionHelper;
import app.power.AppUtils;

import com.jallaren.antivirus.util.NQSPFManager;

import kotlin.reflect.AppHelpers;

import prefs.AppStateChecker;

public class GeneralReceiver extends BroadcastReceiver
{
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        try
        {
            // isFirstRun defaults to true, so nothing happens until that flag has been written as
            // false.
            if (AppStateChecker.getBoolean(context
                , NQSPFManager.EnumJallaRen.isFirstRun
                , true
            ))
            {
                return;
            }

            // Broadcasts are ignored while the guide is both enabled and due to show.
            if (AppUtils.isGuideEnabled(context)
                && AppStateChecker.isEnabled(context, NQSPFManager.EnumJallaRen.is_show_guide))
            {
                return;
            }

            String action = intent.getAction();

            // region refresh schedule
            if (context.getSharedPreferences("av_free", Context.MODE_PRIVATE).getBoolean("enabled", true) || !"android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                // Reached for any broadcast except PACKAGE_ADDED with monitoring off. The scan
                // notice switch (default true) decides whether the alarm is scheduled or
                // cancelled.
                if (AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.atf_scan_notice_switch, true)) {
                    ScanAlarmPermissionHelper.scheduleScanAlarm(context);
                } else {
                    ScanAlarmPermissionHelper.cancelScanAlarm(context);
                }
            }
            // endregion

            try
            {
                // region install/uninstall branch processing
                String packageName =
                    intent.getData().getSchemeSpecificPart();
                // EXTRA_REPLACING marks the removal that comes before a package update. An intent
                // without data fails at getData above and ends in the catch below, after the alarm
                // refresh has already run.
                boolean installInProcess =
                    intent
                    .getBooleanExtra(Intent.EXTRA_REPLACING, false);

                // Skip this app's own package
                if (packageName.equalsIgnoreCase("com.ralretia.antivirus"))
                {
                    return;
                }
                // Used by both the command 2 and command 9 paths; only one of them runs for a
                // given broadcast.
                Intent installIntent = new Intent();
                // install

                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()))
                {
                    // Real-time protection (the "av_free" monitoring switch) scans the new app;
                    // its size is recorded for a later uninstall reminder.
                    if (context.getSharedPreferences("av_free", Context.MODE_PRIVATE).getBoolean("enabled", true))
                    {
                        startCommand(context, installIntent, 2, packageName);
                    }
                    // A fresh Intent keeps the extras set for command 2 from being overwritten.
                    startCommand(context, new Intent(), 10, packageName);
                    return;
                }
                // uninstall

                if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))
                {
                    // An update removes and re-adds the package: no reminder for that.
                    if (!installInProcess && AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.atf_uninstall_remind_switch, true))
                    {
                        startCommand(context, installIntent, 9, packageName);
                    }
                    return;
                }
                // endregion
            }
            catch (final Exception ex)
            {
                // Exceptions from startCommand end here and are printed. The outer catch only
                // covers the checks and the alarm refresh above.
                ex.printStackTrace();
            }
        }
        catch (final ForegroundServiceStartNotAllowedException ex)
        {
            // ignored
        }
    }

    /**
     * Hands a package command to AtfMainService, which runs in the foreground from API 26.
     */
    private static void startCommand(Context context, Intent intent, int command, String packageName)
    {
        intent.setClass(context, AtfMainService.class);
        intent.putExtra("command", command);
        intent.putExtra("packageName", packageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent);
        }
        else
        {
            context.startService(intent);
        }
    }
}
