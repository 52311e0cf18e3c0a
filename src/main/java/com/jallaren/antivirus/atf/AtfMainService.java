/*
 * Runs as a long-lived background service that keeps a foreground notification up and acts on
 * integer commands sent through start intents. On creation it starts the foreground notification,
 * reports a session to AppsFlyer, schedules idle-time startup work, registers a receiver for
 * screen-on, unlock and USB changes, syncs the stored channel id, and on first run stores the next
 * update-check time. Each onStartCommand refreshes the foreground notification on a channel picked
 * by the command, then dispatches on the command. Commands cover scan results, virus-app cleanup,
 * notification clicks, scan launches, delayed uninstall reminders, package-size queries, the
 * overlay-permission prompt and the permanent notification. Static lists and flags hold state
 * shared with the rest of the app, and a main-thread handler runs delayed reminders.
 */
package com.jallaren.antivirus.atf;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.prefs.CacheCleanupTask;
import app.prefs.ComponentHub;
import app.prefs.DispatchRunnable;
import app.prefs.ObjectWrapper;
import app.prefs.OverlayNotifier;
import app.prefs.PrefsStore;

import ad.update.MultiActionReceiver;

import com.appsflyer.AppsFlyerLib;
import com.ralretia.antivirus.R;
import com.jallaren.android.nqhttp.HttpRequester;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.scan.ScanHelper;
import com.jallaren.antivirus.scan.VirusItem;
import com.jallaren.antivirus.scan.ui.MonitorVirusTip;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import app.antivirus.ui.CacheSizeObserver;
import app.antivirus.ui.NoopBinder;
import app.antivirus.ui.StartupIdleHandler;

import app.power.AppUtils;
import app.power.DeviceInfo;

import apps.PackageUtils;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.io.path.NotificationHelper;
import kotlin.reflect.AppHelpers;

/**
 * Android Service whose binder is a NoopBinder; most of its work happens in onStartCommand, keyed
 * by the "command" int extra.
 */
public class AtfMainService extends Service {

    /**
     * Raw list whose elements are cast to VirusItem; command 5 prunes it and shows a tip for its
     * first remaining entry. It is recreated if found null.
     */
    public static ArrayList virusItems = new ArrayList<>();
    /**
     * Collects the items pruned by command 5. It is static and only added to in the code shown, so
     * an entry stays here across later commands.
     */
    public static final ArrayList removedItems = new ArrayList<>();
    public static int uninstallBroadcastCount = 0;
    public static final ArrayList pendingPackages = new ArrayList<>();
    // Screen, unlock and USB state, kept by stateReceiver (MultiActionReceiver kind 6).
    public static boolean isScreenOn = false;
    public static boolean isUserPresent = false;
    public static boolean isUsbConnected = false;
    // Charging-boost state read by the foreground-process check.
    public static boolean boostEnabled = false;
    public static boolean screenLockEnabled = false;
    public static boolean serviceStarted = false;
    public static boolean isServiceRunning = false;
    public static boolean isScanPending = false;
    public static boolean isUpdateNeeded = false;
    /**
     * Created on the thread that builds the service, which for a Service is the main thread, so
     * the delayed reminders of command 9 run on the main looper.
     */
    public final Handler handler = new Handler();
    public Context context;
    public HttpRequester requester;

    /**
     * Text label for the last notification click kind, set by setBaikeType from commands 4 and 7
     * and sent as the baiketype query parameter by command 6.
     */
    public String baikeType = "";
    /**
     * Most recently queued uninstall reminder, kept so command 9 can cancel it when another
     * uninstall broadcast arrives within 5000 ms.
     */
    public DispatchRunnable sendNotificationTask;

    // Binder class
    public final NoopBinder binder = new NoopBinder();
    /**
     * One receiver instance, so onDestroy can unregister the same object that onCreate registered.
     */
    public final MultiActionReceiver stateReceiver = new MultiActionReceiver(this,6);

    /**
     * Asks for a package's storage size without blocking the caller; a null name returns at once.
     * On API 26 and up the work goes to ObjectWrapper's executor as DispatchRunnable kind 25;
     * below that the result comes back through a CacheSizeObserver callback.
     */
    public static void getPackageSize(Context context, String packageName) {
        if (packageName == null) return;
        // ============= ANDROID O compatibility =============
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ObjectWrapper.getInstance().execute(new DispatchRunnable(context, 25, packageName, false));
        }
        else {
            // The observer needs a context to act on the size result it receives later, so it is
            // set before the call is made.
            PackageManager pm = context.getPackageManager();
            CacheSizeObserver cacheSizeObserver = new CacheSizeObserver();
            cacheSizeObserver.context = context;
            try {
                // Looks up getPackageSizeInfo reflectively by name and (String,
                // IPackageStatsObserver) signature, first among the public methods including
                // inherited ones.
                pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                        .invoke(pm, packageName, cacheSizeObserver);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    // Second try with getDeclaredMethod, which finds the method only when it is
                    // declared on the runtime PackageManager class itself; a failure here is
                    // dropped silently.
                    pm.getClass().getDeclaredMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                            .invoke(pm, packageName, cacheSizeObserver);
                } catch (Exception e1) {}
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    // Initialization
    @Override
    public final void onCreate() {
        // Setup order: the foreground notification comes first, then analytics, idle-time work,
        // the receiver, the channel id and the first-run schedule. A refused foreground start is
        // caught, so the rest of setup still runs.
        super.onCreate();
        this.context = getApplicationContext();

        try {
            startForegroundNotification();
        } catch (ForegroundServiceStartNotAllowedException e) {
        }

        // Any exception from the analytics report is swallowed so it cannot stop the service from
        // starting.
        try {
            AppsFlyerLib.getInstance().reportTrackSession(context);
        } catch (Exception e) {
            e.getMessage();
        }

        // StartupIdleHandler runs when the main message queue next goes idle, after the current
        // startup messages have been handled.
        Looper.myQueue().addIdleHandler(new StartupIdleHandler(this));
        AppUtils.initChargingBoostApps(context);
        new CacheCleanupTask(this, 1).start();
        // One filter gathers the three broadcasts that feed isScreenOn, isUserPresent and
        // isUsbConnected in the receiver.
        IntentFilter stateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        stateFilter.addAction(Intent.ACTION_USER_PRESENT);
        stateFilter.addAction("android.hardware.usb.action.USB_STATE");
        // The RECEIVER_NOT_EXPORTED flag constant exists from API 33, so older devices use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(stateReceiver, stateFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(stateReceiver, stateFilter);
        }
        // When either legacy database file exists, the channel id is forced to a fixed literal.
        // Otherwise the stored value is overwritten with the build's channel id only when the two
        // differ, which avoids a needless write.
        if (context.getDatabasePath("gsdb").exists() || context.getDatabasePath("antivirus").exists()) {
            ((PrefsStore) ComponentHub.getInstance(context).deferredPrefs).putString(NQSPFManager.EnumIMConfig.chanelid, "207329");
        } else {
            String db_channelid_prefs = ((PrefsStore) ComponentHub.getInstance(context).deferredPrefs).getString(NQSPFManager.EnumIMConfig.chanelid, "");
            String build_channelid = AppUtils.getChannelId(this.context);
            if (!db_channelid_prefs.equals(build_channelid)) {
                ((PrefsStore) ComponentHub.getInstance(this.context).deferredPrefs).putString(NQSPFManager.EnumIMConfig.chanelid, build_channelid);
            }
        }
        boolean defValue = Boolean.TRUE;
        // The first-run flag defaults to true, so a missing key counts as a first run.
        boolean isFirstRun = ((PrefsStore) ComponentHub.getInstance(context).corePrefs).getBoolean(NQSPFManager.EnumJallaRen.isFirstRun, defValue);
        if (isFirstRun) {
            // Stores now plus five days as a yyyyMMddHHmm string. Each part is zero-padded to two
            // digits, for example month 3 becomes "03" and hour 9 becomes "09". Calendar.MONTH is
            // zero-based, hence the +1.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR,+5);

            ((PrefsStore) ComponentHub.getInstance(context).corePrefs).putString(NQSPFManager.EnumJallaRen.next_softupdate_dialycheck_time,
                    cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1 >= 10 ? (cal.get(Calendar.MONTH) + 1) + "" : "0" + (cal.get(Calendar.MONTH) + 1))
                            + (cal.get(Calendar.DAY_OF_MONTH) >= 10 ? cal.get(Calendar.DAY_OF_MONTH) + "" : "0" + cal.get(Calendar.DAY_OF_MONTH))
                            + (cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + ((int)cal.get(Calendar.HOUR_OF_DAY)) : "" + ((int)cal.get(Calendar.HOUR_OF_DAY)))
                            + (cal.get(Calendar.MINUTE) < 10 ? "0" + ((int)cal.get(Calendar.MINUTE)) : "" + ((int)cal.get(Calendar.MINUTE))));
        }
    }

    @Override
    public final void onDestroy() {
        // An unregister failure is swallowed so the service still leaves the foreground and stops.
        try {
            unregisterReceiver(stateReceiver);
        } catch (Exception e) {
        }
        // Removes the foreground notification along with the foreground state before stopping.
        stopForeground(true);
        stopSelf();
        super.onDestroy();
    }

    /**
     * Shows notification id 1 on the DEFAULT_NOTIFICATION channel. It only does so when both the
     * app's target SDK and the device are API 26 or higher; otherwise it does nothing.
     */
    public final void startForegroundNotification() {
        try {
            Context ct = this.getApplicationContext();
            // Both checks are needed: a channel id means nothing on devices below API 26 or to
            // apps targeting below it.
            boolean isBuildAbove26 = false;
            if (ct != null) {
                int targetSDKversion = ct.getApplicationInfo().targetSdkVersion;
                if (targetSDKversion >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Android 8.0 O and above
                        isBuildAbove26 = true;
                    }
                }
            }

            if (isBuildAbove26) {
                String channelId = NotificationHelper.getChannelId("DEFAULT_NOTIFICATION");
                Notification notif = new NotificationCompat.Builder(getApplicationContext(), channelId)
                        .setSmallIcon(R.drawable.notification50)
                        .setContentTitle(getString(R.string.atf_app_name))
                        .setContentText(getString(R.string.notification_protect_content))
                        .build();
                // Every startForeground call in this class uses id 1, so later calls replace this
                // notification instead of adding another.
                startForeground(1, notif);
            }
        } catch (ForegroundServiceStartNotAllowedException e) {
        }
    }

    // Main command handler
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no command, so the service only restores its foreground
        // notification. START_NOT_STICKY asks the system not to recreate the service after it is
        // killed.
        if (intent == null) {
            try {
                startForegroundNotification();
            } catch (ForegroundServiceStartNotAllowedException e) {
            }
            return START_NOT_STICKY;
        }
        // A missing "command" extra gives 1. No case matches 1, so such an intent only refreshes
        // the default foreground notification.
        int command = intent.getIntExtra("command", 1);

        // ===============for Android O (API version 26+)===============
        Context ct = this.getApplicationContext();
        boolean isBuildAbove26 = false;
        if (ct != null) {
            int targetSDKversion = ct.getApplicationInfo().targetSdkVersion;
            if (targetSDKversion >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // Android 8.0 O and above
                    isBuildAbove26 = true;
                }
            }
        }
        // The foreground channel follows the command: 2 uses REAL_TIME_PROTECTION, 9 uses
        // UNINSTALL_REMINDER and every other command uses DEFAULT_NOTIFICATION. A null channel id
        // skips the startForeground call for that command.
        if(isBuildAbove26){
            if(command == 2){
                String channelId = NotificationHelper.getChannelId("REAL_TIME_PROTECTION");
                if (channelId != null) {
                    Notification notif = new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setSmallIcon(R.drawable.notification50)
                            .build();

                    try {
                        startForeground(1, notif);
                    } catch (ForegroundServiceStartNotAllowedException e) {
                    }
                }
            }else if (command == 9) {
                String channelId = NotificationHelper.getChannelId("UNINSTALL_REMINDER");
                if (channelId != null) {
                    Notification notif = new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setSmallIcon(R.drawable.notification50)
                            .build();

                    try {
                        startForeground(1, notif);
                    } catch (ForegroundServiceStartNotAllowedException e) {
                    }
                }
            }else{
                String channelId = NotificationHelper.getChannelId("DEFAULT_NOTIFICATION");
                if (channelId != null) {
                    Notification notif = new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setSmallIcon(R.drawable.notification50)
                            .setContentTitle(getString(R.string.atf_app_name))
                            .setContentText(getString(R.string.notification_protect_content))
                            .build();
                    try {
                        startForeground(1, notif);
                    } catch (ForegroundServiceStartNotAllowedException e) {
                    }
                }
            }
        }
        // Runs after the foreground refresh. Each case reads its own extras, and every path
        // returns START_NOT_STICKY.
        switch (command) {
            case 2: {
                String pkg = intent.getStringExtra("packageName");
                // Real-time protection: scan the newly installed package off the main thread.
                if (pkg != null) {
                    new Thread(() -> ScanHelper.showMonitorResult(context, pkg)).start();
                }
                break;
            }

            // Records the click kind only; command 6 later reads baikeType to build its report
            // URL.
            case 4:
                setBaikeType(intent.getIntExtra("notification_click_key", -1));
                break;

                //================uninstall Virus App=================

            case 5: {
                // First the list is pruned of entries whose package is no longer installed, or
                // whose name matches the "virusPkgname" extra (case-insensitive). Then a tip is
                // shown for the first remaining entry.
                if (virusItems == null)
                    virusItems = new ArrayList();

                String virusPkgname = intent.getStringExtra("virusPkgname");

                // getPackageInfo throws for a package that is not installed; packageInfo then
                // stays null and the item is marked for removal.
                for (Object virusItem1 : virusItems) {
                    VirusItem item = (VirusItem) virusItem1;

                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(item.packageName, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (packageInfo == null)
                        removedItems.add(item);

                    if (item.packageName.equalsIgnoreCase(virusPkgname))
                        removedItems.add(item);

                }
                if (removedItems != null)
                    virusItems.removeAll(removedItems);

                // Only the first remaining item is shown, so virusCount is fixed at 1. The other
                // entries wait for a later command 5.
                if (virusItems != null && virusItems.size() >= 1) {
                    Context cxt = context;
                    final VirusItem item = (VirusItem) virusItems.get(0);
                    String packageName = ((VirusItem) virusItems.get(0)).packageName;
                    Intent tipIntent = new Intent();
                    tipIntent.setClass(cxt, MonitorVirusTip.class);
                    tipIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    tipIntent.putExtra("fileName", item.fileName);
                    tipIntent.putExtra("description", item.description);
                    tipIntent.putExtra("virusName", item.virusName);
                    tipIntent.putExtra("type", item.type);
                    tipIntent.putExtra("vappname", item.programName);
                    tipIntent.putExtra("category", item.category);
                    tipIntent.putExtra("desc", item.desc);
                    tipIntent.putExtra("virusCount", 1);
                    tipIntent.putExtra("vpackagename", packageName);
                    // Starts the tip activity, or falls back to a notification through
                    // OverlayNotifier.
                    OverlayNotifier.startActivityOrNotify(cxt, tipIntent);
                }
                break;
            }
            // Opens the clicked package or the main screen, then sends a report request tagged
            // with the click kind. When notificationClickUrl is empty, the url stays "" and that
            // empty string is still passed to send.
            case 6: {
                String pkgName = intent.getStringExtra("packageName");
                showTargetAppOrLauncher(pkgName);
                // When no click type was set, the baiketype parameter carries "no-baike". Spaces
                // in the type are turned into hyphens.
                if (TextUtils.isEmpty(baikeType)) baikeType = "no-baike";

                String url = "";
                String clickUrl = DeviceInfo.notificationClickUrl;
                if (!TextUtils.isEmpty(clickUrl)) {
                    // With baikeType "Latest Version", the query ends in baiketype=Latest-Version,
                    // and deviceTime follows the pattern yyyy:MM:dd-HH:mm:ss in the device's
                    // default locale.
                    StringBuilder urlBuilder = new StringBuilder(clickUrl);

                    try {
                        urlBuilder.append("?" + "country="
                                + Locale.getDefault().getCountry() + "&"
                                + "language="
                                + Locale.getDefault().getLanguage() + "&"
                                + "deviceTime="
                                + new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss")
                                        .format(new Date()) + "&"
                                + "baiketype=" + baikeType.replaceAll(" ", "-"));

                    } catch (Exception e) {
                    }

                    url = urlBuilder.toString();
                }

                // The requester is created lazily on the first command 6 and reused by later ones.
                if (requester == null) {
                    requester = new HttpRequester(getApplicationContext(), null);
                }
                try {
                    requester.send(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 7: {
                Context context = this.context;
                // A missing extra gives -1, which is then used as the id passed to cancel.
                int baike_notificaition_id = intent.getIntExtra("baike_notification_id", -1);
                try {
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(baike_notificaition_id);
                    // collapse the status bar through the hidden StatusBarManager API
                    Object statusBar = context.getSystemService("statusbar");
                    // The status bar service is reached reflectively; any failure along the way,
                    // including a missing method, lands in the catch and is only logged.
                    statusBar.getClass().getMethod("collapsePanels").invoke(statusBar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The click kind is still recorded after the cancel and collapse, even when those
                // steps threw.
                setBaikeType(intent.getIntExtra("notification_click_key", -1));
                break;
            }
            case 8: {
                // Does nothing while any scan thread is running, so a running scan is not joined
                // by a second launch.
                if (ScanController.getScanThreadsCount() <= 0) {
                    int notificationStringId = intent.getIntExtra("NotificationStringId", 1);
                    int appGapDay = intent.getIntExtra("GapDay", 0);
                    Intent itm = new Intent();
                    itm.setClass(AtfMainService.this, AtfMainActivity.class);
                    itm.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    itm.putExtra("call_type", 3);
                    itm.putExtra("caller", 2);
                    long strTime = AppHelpers.getLong(context, NQSPFManager.EnumIMConfig.scanstartTime);
                    // A stored scan start time of 0 means no scan has been recorded yet, so the
                    // activity is told this is the first scan.
                    boolean isFirstScan = strTime == 0 ? true : false;
                    itm.putExtra("isFirstScan", isFirstScan);
                    startActivity(itm);
                    // After an install over an existing copy, two flags record that an automatic
                    // scan ran after the update and that the main page should be shown.
                    if (AppUtils.isOverwriteInstall(context)) {
                        AppHelpers.putBoolean(context, NQSPFManager.EnumIMConfig.has_autoscan_after_app_updated, true);
                        AppHelpers.putBoolean(context, NQSPFManager.EnumIMConfig.isShowMainPage, true);
                    }
                }
                break;
            }
            case 9: {
                String packageName = intent.getStringExtra("packageName");

                // isVirusAppRemoved decides whether a reminder is skipped; only a false result
                // lets one be queued below.
                boolean isUninstalled = isVirusAppRemoved(packageName);

                PrefsStore corePrefs = (PrefsStore) ComponentHub.getInstance(this.context).corePrefs;
                com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen gettingUninstalledBroadcastTime = NQSPFManager.EnumJallaRen.last_get_uninstall_brd_time;
                SharedPreferences sharedPrefs = corePrefs.prefs;
                String key = gettingUninstalledBroadcastTime.toString();
                long lastUninstallBroadcastTime = sharedPrefs.getLong(key, 0);

                long currentTime = System.currentTimeMillis();
                // Uninstall broadcasts under 5000 ms apart count as consecutive. For example, a
                // stored time of 10000 and a current time of 13000 give 3000, which is below 5000.
                // The current time is stored either way, so the next broadcast is compared with
                // this one.
                boolean isConsecutiveRemovalDetected = currentTime - lastUninstallBroadcastTime < 5000;
                ((PrefsStore) ComponentHub.getInstance(this.context).corePrefs).putLong(gettingUninstalledBroadcastTime, currentTime);
                // On a consecutive broadcast the pending reminder is cancelled, so a burst of
                // uninstalls ends with at most the last reminder posted.
                if (isConsecutiveRemovalDetected) {
                    Objects.toString(this.sendNotificationTask);
                    DispatchRunnable pendingTask = this.sendNotificationTask;
                    if (pendingTask != null) {
                        this.handler.removeCallbacks((Runnable)pendingTask);
                    }
                }

                // A reminder is queued only when the check above is false and the uninstall screen
                // is not showing. uninstallBroadcastCount grows once per queued reminder.
                if (!isUninstalled && !UninstallActivity.isShowing) {
                    uninstallBroadcastCount++;
                    // The reminder runs 5000 ms later on the main looper, unless the next
                    // broadcast cancels it first.
                    this.sendNotificationTask = new DispatchRunnable(this, packageName, startId);
                    this.handler.postDelayed((Runnable)this.sendNotificationTask, 5000L);
                }
                break;
            }
            case 10: {
                String packageName = intent.getStringExtra("packageName");
                try {
                    // Exceptions from the size query, including reflection failures that escape
                    // it, are only logged.
                    getPackageSize(this.context, packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 11: {
                Context wcontext = CrashApplication.instance;
                // Only for apps targeting API 26 or higher: when overlay permission is missing,
                // the permission screen opens and is tagged as coming from the charging screen.
                if (wcontext != null && wcontext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                    if (!Settings.canDrawOverlays(CrashApplication.instance)) {
                        Intent window_it = new Intent();
                        window_it.setClass(this, AlertWindowPermissionActivity.class);
                        window_it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        window_it.putExtra("FROM_WHERE", "FROM_CHARGING_SCREEN");
                        try {
                            startActivity(window_it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 15: {
                // The "urge" extra only changes the scan icon in the permanent notification.
                boolean boolTryKill = intent.getBooleanExtra("permanent_notification_scan_urge", false);
                NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                RemoteViews contentView = null;

                // English uses the normal layout; every other language uses the alternate
                // permanent_notification layout.
                if (Locale.getDefault().getLanguage().equals("en"))
                    contentView = new RemoteViews(getPackageName(), R.layout.permanent_notification_normal);
                else
                    contentView = new RemoteViews(getPackageName(), R.layout.permanent_notification);

                Intent clickIntent = new Intent();
                clickIntent.setClass(this, AtfMainActivity.class);
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                clickIntent.putExtra("caller", 14);

                Intent it_scan = new Intent(this, AtfScanActivity.class);
                it_scan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent it_sdcard = new Intent(this, SdCardScanActivity.class);
                it_sdcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent it_wifi = new Intent();
                it_wifi.setClass(this, WiFiDetectHomeActivity.class);
                it_wifi.putExtra("from",1);
                it_wifi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request codes 2000 to 2003 differ, so the system keeps four separate
                // PendingIntents instead of treating them as one. FLAG_IMMUTABLE means the target
                // cannot change the wrapped intents.
                PendingIntent iMain = PendingIntent.getActivity(this,2000,clickIntent,PendingIntent.FLAG_IMMUTABLE);
                PendingIntent scanPI = PendingIntent.getActivity(this, 2001,it_scan,PendingIntent.FLAG_IMMUTABLE);
                PendingIntent sdcardPI = PendingIntent.getActivity(this,2002,it_sdcard,PendingIntent.FLAG_IMMUTABLE);
                PendingIntent wifiPI = PendingIntent.getActivity(this,2003,it_wifi,PendingIntent.FLAG_IMMUTABLE);
                if (boolTryKill)
                    contentView.setImageViewResource(R.id.iv_scan, R.drawable.permanent_notification_scan_urge);
                else
                    contentView.setImageViewResource(R.id.iv_scan, R.drawable.permanent_notification_scan);

                String cl = Locale.getDefault().getLanguage();
                // smaller SD card label for Indonesian
                if ("id".equals(cl) || "in".equals(cl))
                    contentView.setTextViewTextSize(R.id.tv_sdcard, TypedValue.COMPLEX_UNIT_SP, 8.0f);

                contentView.setOnClickPendingIntent(R.id.iv_main, iMain);
                contentView.setOnClickPendingIntent(R.id.ll_scan, scanPI);
                contentView.setOnClickPendingIntent(R.id.tv_sdcard, sdcardPI);
                contentView.setOnClickPendingIntent(R.id.tv_wifi, wifiPI);

                NotificationCompat.Builder builder;
                // ============= ANDROID O compatibility =============
                Context appContext = CrashApplication.instance;
                boolean isAppAbove26 = false;
                if (appContext != null) {
                    int targetSDKversion = appContext.getApplicationInfo().targetSdkVersion;
                    if (targetSDKversion >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Android 8.0 O and above
                            isAppAbove26 = true;
                        }
                    }
                }
                // Below API 26 on either side, the builder gets an empty channel id, which such
                // devices ignore.
                if (isAppAbove26)
                    builder = new NotificationCompat.Builder(this, NotificationHelper.getChannelId("PERMANENT_NOTIFICATION"));
                else
                    builder = new NotificationCompat.Builder(this, "");

                builder.setContent(contentView)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.notification50);

                Notification notification = builder.build();
                // FLAG_ONGOING_EVENT is set again on the built notification; together with
                // setOngoing it keeps the user from swiping it away.
                notification.flags |= Notification.FLAG_ONGOING_EVENT;

                // Fixed id 2006 makes each command 15 replace the previous permanent notification.
                // It is separate from foreground notification id 1.
                nm.notify(2006, notification);
                break;
            }
            default:
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Launches the given package's launcher activity. It falls back to AtfMainActivity with caller
     * 10 when the name is null or empty, when the package has no launch intent, or when starting
     * it throws.
     */
    private void showTargetAppOrLauncher(String packageName) {
        boolean isKillAppFailed = false;
        if (packageName != null && !TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            Intent lanuchIntent = null;
            try {
                lanuchIntent = packageManager.getLaunchIntentForPackage(packageName);
            } catch (Exception e) {
            }
            if (lanuchIntent != null) {
                lanuchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                try {
                    startActivity(lanuchIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    isKillAppFailed = true;
                }
            } else {
                isKillAppFailed = true;
            }
        } else {
            isKillAppFailed = true;
        }
        if (isKillAppFailed) {
            Intent it = new Intent();
            it.setClass(this, AtfMainActivity.class);
            it.putExtra("caller", 10);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(it);
        }
    }

    /**
     * Returns true when the name equals the stored last uninstalled virus app (empty by default),
     * or when PackageUtils.isPackageInstalled reports the package. A true result stops command 9
     * from queueing a reminder.
     */
    public final boolean isVirusAppRemoved(String uninstalledPackageName) {
        return ((PrefsStore) ComponentHub.getInstance(context).corePrefs).getString(NQSPFManager.EnumJallaRen.last_uninstall_virus_app, "").equals(uninstalledPackageName) || PackageUtils.isPackageInstalled(context, uninstalledPackageName);
    }

    /**
     * Maps click keys 0 to 4 to fixed labels. Any other key, such as the -1 default of a missing
     * extra, keeps the previous baikeType.
     */
    public final void setBaikeType(int clickKey) {
        switch (clickKey) {
            case 0:
                baikeType = "Open App";
                break;
            case 3:
                baikeType = "User Reviews";
                break;
            case 2:
                baikeType = "Latest Version";
                break;
            case 4:
                baikeType = "Storage Used";
                break;
            case 1:
                baikeType = "App News";
                break;
            default:
                break;
        }
    }

    /**
     * Called when a foreground service reaches its system time limit. The service stops itself
     * before the base class handles the timeout.
     */
    @Override
    public final void onTimeout(int startId, int fgsType) {
        stopSelf();
        super.onTimeout(startId, fgsType);
    }

    @Override
    public final void onTimeout(int startId) {
        stopSelf();
        super.onTimeout(startId);
    }

    /**
     * Stops the service when the user removes the app's task, so it does not keep running without
     * its task.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
