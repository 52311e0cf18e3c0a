/*
 * Sets up each app process: multidex is installed before anything else loads, API 28+ gives
 * WebView a per-process data directory, and remote config, the app-open manager and the ad SDKs
 * start in every process. Only the process whose name matches the package name goes on, subject to
 * an EU/guide check, to run initComponents, register the local start-init receiver and start
 * attribution tracking. initComponents opens the LitePal database, fills an image-loader builder
 * with defaults and hands the result to a shared loader instance, registers notification channels
 * on API 26+, and records the uninstall-reminder communication class. The static instance is set
 * at the start of onCreate and is read by getCurrentProcessName and initComponents.
 */
package com.jallaren.antivirus;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.webkit.WebView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import ad.update.MultiActionReceiver;

import pangle.PangleInitCallback;

import cache.ImageDiskCache;

import imageloader.LoaderConfig;

import notification.ChannelInfo;

import prefs.AppStateChecker;

import com.appsflyer.AppsFlyerLib;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.ralretia.antivirus.R$mipmap;
import com.ralretia.antivirus.R$string;
import com.google.android.gms.measurement.internal.x_2;
import com.google.android.gms.measurement.internal.y;
import com.google.firebase.g;
import com.jallaren.antivirus.ad.RemoteConfigmanager;
import com.jallaren.antivirus.ad.admob.AppOpenManager;
import com.jallaren.antivirus.ad.config.AdConfigManager;
import com.jallaren.antivirus.nqcommunication.UninstallReminderCommunication;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.jallaren.library.communication.CommunicationManager;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.c;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ExecutorAndChannelHelpers;
import kotlin.io.path.NotificationHelper;
import kotlin.reflect.AppHelpers;

import app.power.AppUtils;
import app.power.DeviceInfo;

import org.litepal.LitePal;

public class CrashApplication extends Application {
    /**
     * Assigned at the start of onCreate; getCurrentProcessName and initComponents dereference it,
     * so calling them before that would throw.
     */
    public static CrashApplication instance;
    public static Context appContext;
    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }
    /**
     * Created in onCreate in every process, before the main-process check.
     */
    public static AppOpenManager appOpenManager;

    /**
     * Matches Process.myPid against the running-process list and returns that entry's name. It
     * returns null when the ActivityManager or list is missing or empty, or when no entry matches;
     * onCreate treats null as the main process.
     */
    public static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) instance.getSystemService("activity");
        if (activityManager!=null&&activityManager.getRunningAppProcesses()!=null&&activityManager.getRunningAppProcesses().size()>0) {
            for (Iterator<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses().iterator(); processInfos.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo processInfo = processInfos.next();
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Multidex is installed as soon as the base context is attached, so classes in secondary dex
     * files can load before onCreate runs; both the AndroidX and the support-library installers
     * are called.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/jallaren/antivirus/CrashApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // Set before anything below, because getCurrentProcessName reads instance.
        instance = this;
        appContext = getApplicationContext();
        // WebView data directories must not be shared between processes
        if (Build.VERSION.SDK_INT >= 28) {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = null;

                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

                for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                    if (procInfo.pid == android.os.Process.myPid()) {
                        processName = procInfo.processName;
                        break;
                    }
                }
                // Each process other than com.ralretia.antivirus uses its own process name as the
                // WebView data-directory suffix. For example, a process named
                // com.ralretia.antivirus:remote gets that full name as its suffix. The suffix has
                // to be set before any WebView is used in the process.
                if (!"com.ralretia.antivirus".equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }

        g.g(this);
        // Everything from here to AdConfigManager.init runs in every process, because the
        // main-process check comes after it.
        appOpenManager = new AppOpenManager(this);
        RemoteConfigmanager.init();
        int mAppId = R$mipmap.ic_launcher_foreground;
        // The ad SDK is configured with the launcher foreground icon and with multi-process
        // support, which fits this code running in all processes.
        PAGConfig config = new PAGConfig.Builder().appId("YOUR_PANGLE_APP_ID").appIcon(mAppId).supportMultiProcess(true).build();

        PAGSdk.init(this,config,new PangleInitCallback());

        AdConfigManager.init(this);
        // Only the main process goes on with the remaining initialization
        if (null!=getCurrentProcessName()&&null!=getPackageName()&&!getPackageName().equals(getCurrentProcessName())) {
            return;
        }
        try {
            // The condition reduces to: not in the EU, or is_show_guide is false. An exception
            // from the check or from initComponents is caught, so receiver registration and
            // tracking still run.
            if (!AppUtils.isEuCountry(instance) || (AppUtils.isEuCountry(instance) && !AppStateChecker.getBoolean(instance, NQSPFManager$EnumJallaRen.is_show_guide))) {
                initComponents();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
        }
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int memorySize = manager.getMemoryClass();

        IntentFilter filter = new IntentFilter("com.ralretia.antivirus.start_init");
        // Registered only in the main process. It receives only the com.ralretia.antivirus.start_init
        // action sent through LocalBroadcastManager in this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(startInitReceiver, filter);


        try {
            // Tracking is initialised with DeviceInfo.appSecret and then started, with IMEI and
            // Android ID collection turned off. Any exception is swallowed so onCreate still
            // completes.
            AppsFlyerLib.getInstance().init(DeviceInfo.appSecret, null, this);
            AppsFlyerLib.getInstance().startTracking(this);
            AppsFlyerLib.getInstance().setCollectIMEI(false);
            AppsFlyerLib.getInstance().setCollectAndroidID(false);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Main-process setup. The notification-channel map and the communication map add a key only
     * when it is absent, so running this again adds no duplicate entries there.
     */
    public final void initComponents() {
        //初始化数据库操作
        LitePal.initialize(this);

        //初始化ImageLoader
        try {
            // Forces AsyncTask's class, and its static initialisation, to load on the thread
            // running this code before any loader work uses it.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Builder fields b to i, except h, are reset to null, and then each null field gets a
        // default below. e is filled after f because the disk-cache step reads f.
        c builder = new c();
        builder.b = null;
        builder.c = null;
        QueueProcessingType processingType = c.j;
        builder.d = null;
        builder.e = null;
        builder.f = null;
        builder.g = null;
        builder.i = null;
        Context applicationContext = getApplicationContext();
        builder.a = applicationContext;
        if (builder.b == null) {
            // b and c each get their own executor, built from the same queue-processing type c.j.
            builder.b = ExecutorAndChannelHelpers.createImageLoaderExecutor(processingType);
        }
        if (builder.c == null) {
            builder.c = ExecutorAndChannelHelpers.createImageLoaderExecutor(processingType);
        }
        if (builder.e == null) {
            if (builder.f == null) {
                builder.f = new x_2(11);
            }
            x_2 fileNameGenerator = builder.f;
            // A uil-images subdirectory is created inside the cache directory returned for false,
            // if it doesn't exist yet.
            File cacheDir = AppHelpers.getCacheDir(applicationContext, false);
            File imageCacheDir = new File(cacheDir, "uil-images");
            if (!imageCacheDir.exists()) {
                imageCacheDir.mkdir();
            }
            AppHelpers.getCacheDir(applicationContext, true);
            ImageDiskCache diskCache = new ImageDiskCache();
            if (fileNameGenerator == null) {
                throw new IllegalArgumentException("fileNameGenerator argument must be not null");
            }
            builder.e = diskCache;
        }
        if (builder.d == null) {
            ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // One eighth of the app's memory class (large heap aware), in bytes
            int memoryCacheSize = ((applicationContext.getApplicationInfo().flags & 0x100000) != 0
                    ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            // Flag 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. For example, a memory class of 256
            // gives 256 * 1048576 / 8 = 33554432 bytes (32 MB). The int product stays in range
            // only while the class is below 2048.
            builder.d = new com.android.billingclient.api.i_2(memoryCacheSize);
        }
        if (builder.g == null) {
            builder.g = new com.bumptech.glide.manager.m_2(applicationContext);
        }
        if (builder.h == null) {
            builder.h = new y(13);
        }
        if (builder.i == null) {
            ImageScaleType scaleType = ImageScaleType.NONE;
            new BitmapFactory.Options();
            builder.i = new y(10);
        }
        LoaderConfig loaderConfig = new LoaderConfig(builder);
        // The shared instance in b_2.c_3 is created once. The null test is repeated while holding
        // the class lock, so concurrent callers cannot create two instances.
        if (com.nostra13.universalimageloader.core.b_2.c_3 == null) {
            synchronized (com.nostra13.universalimageloader.core.b_2.class) {
                if (com.nostra13.universalimageloader.core.b_2.c_3 == null) {
                    com.nostra13.universalimageloader.core.b_2.c_3 = new com.nostra13.universalimageloader.core.b_2(0);
                }
            }
        }
        com.nostra13.universalimageloader.core.b_2.c_3.g(loaderConfig);
        // Channels exist only from API 26. Each of the seven keys is added only when absent, so an
        // entry already in NotificationHelper.channels keeps its id and name.
        if (Build.VERSION.SDK_INT >= 26) {
            if (NotificationHelper.channels == null) {
                NotificationHelper.channels = new HashMap<>();
            }
            if (!NotificationHelper.channels.containsKey("CHARGING_BOOST")) {
                NotificationHelper.channels.put("CHARGING_BOOST",
                        new ChannelInfo("1com.cxzh.antivirus.CHARGING_BOOST", AppUtils.getStringRes(R$string.noti_charging_boost)));
            }
            if (!NotificationHelper.channels.containsKey("SCHEDULED_SCAN")) {
                NotificationHelper.channels.put("SCHEDULED_SCAN",
                        new ChannelInfo("2com.cxzh.antivirus.SCHEDULED_SCAN", AppUtils.getStringRes(R$string.noti_schedule_scan)));
            }
            if (!NotificationHelper.channels.containsKey("UNINSTALL_REMINDER")) {
                NotificationHelper.channels.put("UNINSTALL_REMINDER",
                        new ChannelInfo("3com.cxzh.antivirus.UNINSTALL_REMINDER", AppUtils.getStringRes(R$string.noti_uninstall_reminder)));
            }
            if (!NotificationHelper.channels.containsKey("WEATHER_NOTIFICATION")) {
                NotificationHelper.channels.put("WEATHER_NOTIFICATION",
                        new ChannelInfo("4com.cxzh.antivirus.WEATHER_NOTIFICATION",
                        AppUtils.getStringRes(R$string.noti_weather_notification)));
            }
            if (!NotificationHelper.channels.containsKey("DEFAULT_NOTIFICATION")) {
                NotificationHelper.channels.put("DEFAULT_NOTIFICATION",
                        new ChannelInfo("5com.cxzh.antivirus.DEFAULT_NOTIFICATION",
                        AppUtils.getStringRes(R$string.noti_default_notification)));
            }
            if (!NotificationHelper.channels.containsKey("REAL_TIME_PROTECTION")) {
                NotificationHelper.channels.put("REAL_TIME_PROTECTION",
                        new ChannelInfo("6com.cxzh.antivirus.REAL_TIME_PROTECTION",
                        AppUtils.getStringRes(R$string.noti_real_time_protection)));
            }
            if (!NotificationHelper.channels.containsKey("PERMANENT_NOTIFICATION")) {
                NotificationHelper.channels.put("PERMANENT_NOTIFICATION",
                        new ChannelInfo("7com.cxzh.antivirus.PERMANENT_NOTIFICATION",
                        AppUtils.getStringRes(R$string.noti_permanent_notification)));
            }
            // Each non-null ChannelInfo becomes a NotificationChannel with its id and name, and
            // all of them are registered in a single call. Re-creating an existing channel id only
            // updates its name.
            ArrayList<NotificationChannel> channels = new ArrayList<>();
            for (String key : (Set<String>) NotificationHelper.channels.keySet()) {
                ChannelInfo info = (ChannelInfo) NotificationHelper.channels.get(key);
                if (info != null) {
                    com.bumptech.glide.load.resource.bitmap.NewApiHelpers.beforeBuildChannel();
                    NotificationChannel channel = androidx.work.impl.background.systemjob.ChannelFactory.createDefault(info.id, info.name);
                    com.bumptech.glide.load.resource.bitmap.NewApiHelpers.hideChannelBadge(channel);
                    androidx.work.impl.background.systemjob.ChannelFactory.silence(channel);
                    channels.add(channel);
                }
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (notificationManager != null) {
                notificationManager.createNotificationChannels(channels);
            }
        }

        Context context = instance;
        // UninstallReminderCommunication is registered under its simple name in the manager's
        // class map, and an existing entry is kept. The manager's context is set to the
        // application context first.
        Class[] communicationClasses = {UninstallReminderCommunication.class};
        CommunicationManager.getInstance().context = context.getApplicationContext();
        SimpleArrayMap communications = (ArrayMap) CommunicationManager.getInstance().classMap;
        Class communicationClass = communicationClasses[0];
        String simpleName = communicationClass.getSimpleName();
        if (communications.get(simpleName) == null) {
            communications.put(simpleName, communicationClass);
        }
    }

    /**
     * A field initialiser, so the receiver exists before onCreate registers it with
     * LocalBroadcastManager.
     */
    public final MultiActionReceiver startInitReceiver = new MultiActionReceiver(this, 1); //收到启动后再初始化其他部分的广播接收器

}
