/*
 * A Runnable whose kind picks one of several start-page jobs. Kind 0 does the launch bookkeeping.
 * It syncs the stored channel id and reads an installed version code into activity.launchStep. It
 * then handles a first run and a launch on a newer version code by writing flags into the
 * PrefsStore groups reached through ComponentHub. Finally, it schedules or cancels the scan alarm
 * and sets the wifi reminder switch based on which related packages are installed. Kind 1 opens an
 * InstallReferrerClient connection; kind 2 and any other kind call updateProgress. The update
 * check reads launchStep right after the lookup sets it, so that lookup must stay ahead of the
 * check.
 */
package app.antivirus.ui;

import android.content.pm.PackageManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import app.power.AppUtils;
import app.power.DeviceInfo;
import app.prefs.ComponentHub;
import app.prefs.ObjectWrapper;
import app.prefs.PrefsStore;
import prefs.AppStateChecker;
import java.util.Calendar;

public final class StartupTask implements Runnable {

    public final int kind;
    public final StartPageActivity activity;

    public StartupTask(StartPageActivity activity, int kind) {
        this.kind           = kind;
        this.activity       = activity;
    }

    @Override
    public final void run() {
        StartPageActivity activity = this.activity;

        switch (kind) {
            case 0:
                // The channel id is written only when it differs from the stored value. For
                // example, a missing entry reads as "", which differs from any non-empty channel
                // id, so that id is saved.
                String local = ((PrefsStore) ComponentHub.getInstance(activity.appContext).deferredDependencies).getString(NQSPFManager$EnumIMConfig.chanelid, "");
                String channelId = AppUtils.getChannelId(activity.appContext);
                if (!local.equals(channelId)) {
                    ((PrefsStore) ComponentHub.getInstance(activity.appContext).deferredDependencies).putString(NQSPFManager$EnumIMConfig.chanelid, channelId);
                }

                try {
                    // The version code of the named package goes into launchStep. If that package
                    // is not found, the exception is printed and launchStep keeps its previous
                    // value, which then drives the update check below.
                    activity.launchStep = activity.packageManager.getPackageInfo("com.ralretia.antivirus", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // isFirstRun counts as true when it has never been stored. On a first run, the
                // channel entry just synced is overwritten with DeviceInfo.appId, the current time
                // in milliseconds is stored as the first active time, and message 2 is sent to the
                // activity's handler.
                if (AppStateChecker.getBoolean(activity.appContext, NQSPFManager$EnumJallaRen.isFirstRun, true)) {
                    ((PrefsStore) ComponentHub.getInstance(activity.appContext).deferredDependencies).putString(NQSPFManager$EnumIMConfig.chanelid, DeviceInfo.appId);
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putLong(NQSPFManager$EnumJallaRen.first_active_time, timeInMillis);
                    activity.handler.sendEmptyMessage(2);
                }
                ((PrefsStore) ComponentHub.getInstance(activity.getApplicationContext()).dependencyGroups).putString(NQSPFManager$EnumJallaRen.edtionid, "43161");
                // These two stored codes feed only the update check below, where 0 in both counts
                // as nothing stored yet.
                int oldVersionCode = AppStateChecker.getInt(activity.appContext, NQSPFManager$EnumJallaRen.oldversionCode);
                int currentVersionCode = AppStateChecker.getInt(activity.appContext, NQSPFManager$EnumJallaRen.currentversioncode);
                // Installed version is newer than the stored one: first run after an update
                if (activity.launchStep > currentVersionCode) {
                    // The reset block runs only if either stored code is non-zero. With stored
                    // current 120 and installed 121, it runs. With both stored codes at 0 and
                    // installed 121, it is skipped and only 121 is saved as the current code.
                    if (currentVersionCode != 0 || oldVersionCode != 0) {
                        AppStateChecker.putBoolean(activity.appContext, NQSPFManager$EnumJallaRen.overwrithinstall, true);
                        kotlin.reflect.AppHelpers.putBoolean(activity.appContext, NQSPFManager$EnumIMConfig.isShowMainPage, true);
                        ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.is_show_whats_new, true);
                        // adsReady is set only when has_autoscan_after_app_updated is false. That
                        // flag is cleared again further down on every run.
                        if (!kotlin.reflect.AppHelpers.getBoolean(activity.appContext, NQSPFManager$EnumIMConfig.has_autoscan_after_app_updated, false)) {
                            activity.adsReady = true;
                        }
                        // The previous current code becomes oldversionCode only when it is
                        // non-zero. Note that putInt in these calls takes the value first and the
                        // key second.
                        if (currentVersionCode != 0) {
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putInt(currentVersionCode, NQSPFManager$EnumJallaRen.oldversionCode);
                        }
                        ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.has_shown_cf_recommendation, true);
                        ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.has_shown_wifi_doctor_recommend, false);
                        // If the rate button was never clicked, the score count, update-dialog
                        // time and two dialog flags are reset, and the two local ad levels are set
                        // to 4 and 3. Otherwise, only the update-dialog time is reset to 0.
                        if (!((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).getBoolean(NQSPFManager$EnumJallaRen.isratebtn_click, false)) {
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putLong(NQSPFManager$EnumJallaRen.score_counts, 0L);
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).deferredDependencies).putInt(0, NQSPFManager$EnumIMConfig.atf_show_updatedialog_time);
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.havepush_choose_dialog, false);
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putBoolean(NQSPFManager$EnumJallaRen.havepush_scoredialog_safe, false);
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putInt(4, NQSPFManager$EnumJallaRen.localadlevelbaike);
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putInt(3, NQSPFManager$EnumJallaRen.localadlevelresult);
                        } else {
                            ((PrefsStore) ComponentHub.getInstance(activity.appContext).deferredDependencies).putInt(0, NQSPFManager$EnumIMConfig.atf_show_updatedialog_time);
                        }
                    }
                    ((PrefsStore) ComponentHub.getInstance(activity.appContext).dependencyGroups).putInt(activity.launchStep, NQSPFManager$EnumJallaRen.currentversioncode);
                    // This sits outside the non-zero check, so a wifi shortcut is requested on
                    // fresh installs and updates alike, unless one has already been recorded.
                    if (!kotlin.reflect.AppHelpers.getBoolean(activity.appContext, NQSPFManager$EnumIMConfig.has_created_wifi_shortcut, false)) {
                        kotlin.sequences.WifiHelper.requestWifiShortcut(activity.appContext);
                    }
                }
                // Cleared on every run, after the update check has read it.
                kotlin.reflect.AppHelpers.putBoolean(activity.appContext, NQSPFManager$EnumIMConfig.has_autoscan_after_app_updated, false);
                // The scan alarm follows atf_scan_notice_switch, which counts as on when never
                // stored.
                if (kotlin.reflect.AppHelpers.getBoolean(activity.appContext, NQSPFManager$EnumIMConfig.atf_scan_notice_switch, true)) {
                    ScanAlarmPermissionHelper.scheduleScanAlarm(activity.appContext);
                } else {
                    ScanAlarmPermissionHelper.cancelScanAlarm(activity.appContext);
                }
                // The wifi reminder is switched on first, then switched off if either related
                // package is installed at or above the version code in its check: 6 for the first,
                // 11 for the second.
                kotlin.reflect.AppHelpers.putBoolean(activity.appContext, NQSPFManager$EnumIMConfig.atf_wifi_remind_switch, true);
                if (AppUtils.isPackageInstalled(activity.appContext, "com.ralretia.wifi") && AppUtils.getVersionCode(activity.appContext, "com.ralretia.wifi") >= 6) {
                    kotlin.reflect.AppHelpers.putBoolean(activity.appContext, NQSPFManager$EnumIMConfig.atf_wifi_remind_switch, false);
                }

                if (AppUtils.isPackageInstalled(activity.appContext, "com.picoo.antivirus") && AppUtils.getVersionCode(activity.appContext, "com.picoo.antivirus") >= 11) {
                    kotlin.reflect.AppHelpers.putBoolean(activity.appContext, NQSPFManager$EnumIMConfig.atf_wifi_remind_switch, false);
                }
                kotlin.reflect.AppHelpers.getBoolean(activity.appContext, NQSPFManager$EnumIMConfig.atf_wifi_remind_switch, true);
                break;

            case 1:
                // The referrer client is kept on the activity. The ObjectWrapper built with 8 is
                // the listener that receives the connection result.
                activity.installReferrerClient = InstallReferrerClient.newBuilder(activity).build();
                activity.installReferrerClient.startConnection(new ObjectWrapper(activity, 8));
                break;

            // Kind 2 and the default branch do the same thing.
            case 2:
                activity.updateProgress();
                break;

            default:
                activity.updateProgress();
                break;
        }
    }
}
