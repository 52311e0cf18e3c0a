/*
 * Holds the placement ids that the place-config classes return from placeId(), and starts ad setup
 * through init. init first registers one config object per placement with the ActivityRecord
 * singleton, then fills the shared AppState fields. Only in the main process does it go on to call
 * AdConfigManager2.getInstance().init(), flush AppHelpers and attach the activity lifecycle
 * tracker. Other processes still get the configs and the AppState values, but log an error
 * instead. A placement's id and its config are linked only through the string constants declared
 * here.
 */
package com.jallaren.antivirus.ad.config;

import android.app.Application;

import ad.update.ActivityLifecycleTracker;
import ad.update.AdConfigManager2;
import ad.update.AdLoader2;
import ad.update.AppState;

import app.monitor.AdLog;
import app.monitor.AppUtil;
import app.power.DeviceInfo;

import com.ralretia.antivirus.R;

import placement.ActivityRecord;

import kotlin.reflect.AppHelpers;

/**
 * @ClassName: AdConfigManager
 * @Description: AdConfigManager
 */
public class AdConfigManager {

    public static final String ADMOB_REWARD_TEST_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String ADMOB_REWARD_UPDATE_ID = "ca-app-pub-0000000000000000/0000000000";

    public static final String ADMOB_REWARD_AVL_KEY = "rewardedKeyAVL";

    // Placement of the application
    public static final String PLACE_ID_RESULT_NATIVE_XP = "1";
    /**
     * Each id in this block is a distinct string: the values run 1 to 18 without 3, plus 23, which
     * is declared between 11 and 12. A new placement needs a string that none of these uses.
     */
    public static final String PLACE_ID_RESULT_INTERSTITIAL = "2";
    public static final String PLACE_ID_WIFI_XP = "4";

    public static final String PLACE_ID_WIFI_INTERSTITIAL = "5";
    public static final String PLACE_ID_MORE_XP = "6";
    public static final String PLACE_ID_EXIT_INTERSTITIAL = "7";
    public static final String PLACE_ID_CALLER_SELF_BANNER_XP = "8";
    public static final String PLACE_ID_KILLING_NATIVE = "9";
    public static final String PLACE_ID_UPDATE_REWARD = "10";

    public static final String PLACE_ID_OPEN = "11";
    public static final String PLACE_ID_CALLER_SELF_INTERSTITIAL = "23";
    public static final String PLACE_ID_MORE_VIDEO = "12";
    public static final String PLACE_ID_OPEN_INT = "13";

    public static final String PLACE_ID_SYS_Result_NATIVE = "14";
    public static final String PLACE_ID_SYS_SCAN_NATIVE = "15";
    public static final String PLACE_ID_SCAN_BANNER = "16";
    public static final String PLACE_ID_WIFI_BANNER = "17";
    public static final String PLACE_ID_SETTING_BANNER = "18";

    // Configuration channel ID, refers to the parameters used to distinguish different channels
    private static final String AD_CHANNEL = "1";

    /**
     * Assigned once in the static block. init() copies it into AppState.startTimeMillis in both
     * branches.
     */
    public final static long APP_ID;

    static {
        // Reading the field loads DeviceInfo; the id itself is fixed
        String appId = DeviceInfo.appId;
        APP_ID = 125L;
    }

    /**
     * Adds a new instance of each of 16 config classes, one per call, through
     * ActivityRecord.getInstance().
     */
    private static void addPlaceConfig() {

        ActivityRecord.getInstance().addConfig(new NotFirstThreeTimesResultInterstitialPlaceConfig());

        ActivityRecord.getInstance().addConfig(new NewUserFirstResultNativePlaceConfig());

        ActivityRecord.getInstance().addConfig(new WiFiResultInterstitialPlaceConfig());

        ActivityRecord.getInstance().addConfig(new MorePlaceConfig());

        ActivityRecord.getInstance().addConfig(new WifiPlaceConfig());

        ActivityRecord.getInstance().addConfig(new ExitInterstitialPlaceConfig());

        // The floating screen platform bit default placement
        ActivityRecord.getInstance().addConfig(new CallerSelfWithBannerPlaceConfig());

        ActivityRecord.getInstance().addConfig(new KillingPlaceConfig());

        ActivityRecord.getInstance().addConfig(new UpdateVideoPlaceConfig());

        ActivityRecord.getInstance().addConfig(new OpenAdPlaceConfig());

        ActivityRecord.getInstance().addConfig(new MoreVideoPlaceConfig());

        ActivityRecord.getInstance().addConfig(new OpenIntPlaceConfig());

        ActivityRecord.getInstance().addConfig(new ResultTNativePlaceConfig());

        ActivityRecord.getInstance().addConfig(new ScanTNativePlaceConfig());

        ActivityRecord.getInstance().addConfig(new WifiBannerPlaceConfig());

        ActivityRecord.getInstance().addConfig(new SettingBannerPlaceConfig());
    }

    /**
     * Initialize advertising: adds the place configurations, then sets up the ad SDK
     * only in the main process
     */
    public static void init(Application application) {
        // Runs before the process check, so the placement configs are registered in every process,
        // including non-main ones.
        addPlaceConfig();
        // firstInstallTime is simply APP_ID, so AppState.startTimeMillis becomes 125.
        long firstInstallTime = APP_ID;
        // launchCount holds the int resource id of R.xml.remote_config_defaults, and that value is
        // what AppState.launchCount receives.
        int launchCount = R.xml.remote_config_defaults;

        // build_type is the literal "release", so isDebug is false and AdLoader2.debug is always
        // set to false.
        String build_type = "release";
        boolean isDebug = build_type.toLowerCase().equals("debug");

        // Every AppState assignment comes before AdConfigManager2.getInstance().init(), so any
        // reads of those fields during that init see the values set here.
        if (AppUtil.isMainProcess(application)) {
            // Ad logging is switched off in both branches.
            AdLog.enabled = false;
            AppState.application = application;
            AppState.appTag = AD_CHANNEL;
            AppState.startTimeMillis = firstInstallTime;
            AppState.launchCount = launchCount;
            AdLoader2.debug = isDebug;
            AdConfigManager2.getInstance().init();

            if (AppUtil.isMainProcess(application)) {
                AppHelpers.flushLog();
                // The tracker is registered on the Application, so it receives callbacks for every
                // activity that starts after this call.
                application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            }
        } else {
            // Same assignments as the main-process branch, but without the AdConfigManager2 init,
            // AppHelpers.flushLog() or the lifecycle tracker.
            AdLog.enabled = false;
            AppState.application = application;
            AppState.appTag = AD_CHANNEL;
            AppState.startTimeMillis = firstInstallTime;
            AppState.launchCount = launchCount;
            AdLog.error("非主进程，不初始化！！");
        }
    }

}
