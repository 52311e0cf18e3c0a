/*
 * Runs a scan screen that subclasses build on. onCreate reads the launch extras, migrates stored
 * ad settings, registers a battery receiver, builds the views, starts an ad load and counts
 * installed packages, while the ScanCallback methods record progress and results in fields.
 * finishScan is the exit path: it stops the scan through stopScan, totals the findings from
 * RiskItemStore or the static scanController, and passes a result Intent to the subclass's
 * launchResult. The static scanController and scanLock are shared by every instance, and onDestroy
 * tears the controller down while holding that lock.
 */
package com.jallaren.antivirus.atf;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import app.antivirus.ui.BatteryReceiver;
import app.antivirus.ui.ScanListAdapter;
import app.antivirus.ui.ScanMessageHandler;
import app.antivirus.ui.ScanWorkerThread;

import app.cache.disk.DecelerateInterpolatorFactory;

import app.power.AppUtils;
import app.power.DeviceInfo;

import app.risk.RiskItemStore;

import app.scan.model.ScanItem;

import prefs.AppStateChecker;

import app.ui.ActionRunnable;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;
import ad.update.AppState;

import com.bumptech.glide.MiscHelpers;
import com.bumptech.glide.PackageAndTimeHelpers;
import com.bumptech.glide.load.resource.bitmap.NewApiHelpers;
import com.ralretia.antivirus.R;
import com.google.android.gms.measurement.internal.w_2;
import com.google.firebase.NetworkHelper;
import com.jallaren.antivirus.ad.triggerad.main.HollowEffect;
import com.jallaren.antivirus.atf.custom.CustomLayoutAnimationController;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;
import com.jallaren.antivirus.scan.ResultItem;
import com.jallaren.antivirus.scan.ScanCallback;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.scan.ui.ResultActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import io.grpc.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.reflect.AppHelpers;

/**
 * Subclasses supply launchResult, releaseResources and onScanStep, and inherit the full scan
 * lifecycle, the callback handling and the way out to the result screen.
 */
public abstract class AtfScanBaseActivity extends BaseActivity implements ScanCallback {
    public TextView progressText;
    public TextView threatNumText;
    public TextView presentText;
    public TextView runningAppText;
    public LayoutInflater inflater;
    public ViewSwitcher viewSwitcher;
    /**
     * Number of pages showNextPage may flip through. initViews sets it to 1 only when it fills the
     * adapter; otherwise it stays 0.
     */
    public int viewCount;
    public ScanListAdapter adapter;
    public BatteryReceiver receiver;
    public ViewGroup scanView;
    public FrameLayout adContainer;
    public TextView triggerText;

    public String batteryPercent;
    public int callType;
    public PrefsStore prefs;
    public int oldVersionCode;
    public boolean isFirstLaunch;
    public int caller;
    public int safeCount = 0;
    /**
     * Holds Integer.MAX_VALUE until onCreate replaces it with a package count, and is then sent to
     * the result screen as running_App_Count.
     */
    public int runningAppCount = Integer.MAX_VALUE;
    public boolean isDone = false;
    public boolean isCloudDone = false;
    public volatile long scanStartTime;
    public boolean isFinishing = false;
    public boolean isStopped = false;
    public boolean scanFinished;
    /**
     * Volatile because scan callbacks write it, and finishScan may read it on another thread. It
     * is sent as scan_safe_local_count.
     */
    public volatile int localSafeCount;
    /**
     * Last value passed to onScanProgress. It is subtracted from localSafeCount to get the cloud
     * count.
     */
    public int safeRunningCount = 0;
    public Timer timer;
    public int scanType = 0;
    /**
     * Static, so it is shared by every instance of this screen. All access that could race with
     * teardown holds scanLock, and onDestroy sets it back to null.
     */
    public static ScanController scanController;
    public static final Object scanLock = new Object();
    public boolean cloudScanDone;
    public boolean isFirstScan;
    public int scanCount = 0;
    public boolean isDangerShown = false;
    public boolean isProgressShown = false;
    public boolean hasShownProgress = false;
    public boolean hasStarted = false;
    /**
     * Starts at -1 so that the first showNextPage call moves to page 0.
     */
    public volatile int currentPage = -1;
    public boolean isFirstPage = true;
    public boolean isBoosted;
    public int lastPage = 0;
    public final ArrayList installedApps = new ArrayList<>();
    public final ArrayList scanResults = new ArrayList<>();
    /**
     * Set after a successful unregister. A second unregisterReceiver call with the same receiver
     * would throw IllegalArgumentException.
     */
    public boolean receiverUnregistered;
    public boolean hasVirusFound = false;
    public volatile String currentPackage;
    public HollowEffect hollowEffect;
    public View mainTitleView;
    public boolean skipAdRequest;
    public boolean hasVirus;
    public boolean hasScanResult;
    public boolean backPressed = false;
    /**
     * Once true, finishScan skips the one-hour check on later calls.
     */
    public boolean isFinishingToGuide = false;

    public BatteryReceiver batteryReceiver = null;
    public final int scanMode = 2;
    public final ScanMessageHandler handler;

    public AtfScanBaseActivity() {
        Math.random();
        // The handler only keeps a weak reference to this activity
        ScanMessageHandler messageHandler = new ScanMessageHandler(0);
        messageHandler.activityRef = new WeakReference<>(this);
        handler = messageHandler;
    }

    public abstract void launchResult(Intent intent, boolean isBack);

    public abstract void releaseResources();

    public abstract void onScanStep(int progress);

    /**
     * The method is synchronized and static, so calls from any instance lock on the class object.
     * It writes a cancel tag and the current time, calls release on the helper, and then clears
     * that store's SharedPreferences.
     */
    public synchronized static void resetCloudState(Context mContext) {
        a_2 prefsFacade = new a_2(mContext, 8);
        ((PrefsStore) prefsFacade.b).putString(NQSPFManager.EnumCloudPassage.cloud_cancel_tag, "1");
        String curTime = PackageAndTimeHelpers.currentTimeString();
        ((PrefsStore) prefsFacade.b).putString(NQSPFManager.EnumCloudPassage.cloud_end_time, curTime);
        prefsFacade.release();
        ((PrefsStore) prefsFacade.b).sharedPreferences.edit().clear().apply();
    }

    @Override
    public final void onScanStarted() {
        isCloudDone = true;
    }

    @Override
    public final void onScanPaused() {
        isCloudDone = true;
    }

    @Override
    public final void onVirusFound(String filepath, final int apktype, final String apkname, boolean isApk) {
        if (!isApk) {
            if (apktype == 1) {
                currentPackage = filepath;
            } else {
                currentPackage = apkname;
            }

            localSafeCount++;
        } else {
            Bundle data = new Bundle();
            data.putBoolean("isVirus", true);
            data.putString("pkgname", apkname);
            Message msg = handler.obtainMessage();
            msg.what = 2;
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    @Override
    public final void onScanStopped() {

    }

    @Override
    public final void onScanProgress(int remain) {
        // The value is kept for finishScan, which subtracts it from localSafeCount when the cloud
        // scan succeeded.
        safeRunningCount = remain;
    }

    @Override
    public final void exit() {
        // The backPressed guard lets only the first exit or back press reach finishScan(true).
        if (backPressed == false) {
            backPressed = true;
            finishScan(true);
        }
    }

    @Override
    public final void onScanComplete() {
        scanStartTime = System.currentTimeMillis();

    }

    @Override
    public final void onScanCloudDone(int result) {
        // Only a result of 0 counts as success. Any other code clears the flag, and the result
        // Intent then leaves out scan_safe_cloud_count.
        if (0 == result) {
            cloudScanDone = true;
        } else {
            cloudScanDone = false;
        }
    }

    /**
     * Binds the views and starts the title and trigger animations. Only when the stored
     * display-metrics flag is false does it also fill the adapter with sample items for the grid.
     */
    public void initViews() {
        TextView title = findViewById(R.id.activity_name);
        title.setText(R.string.atf_scan_title);

        progressText = findViewById(R.id.progress);
        threatNumText = findViewById(R.id.scan_threat_num);
        presentText = findViewById(R.id.scan_present);
        mainTitleView = findViewById(R.id.main_title);
        mainTitleView.setBackgroundResource(R.color.nq_00000000);
        runningAppText = findViewById(R.id.scan_running_app_text);
        scanView = findViewById(R.id.scanview);
        hollowEffect = (HollowEffect) findViewById(R.id.trigger);
        triggerText = findViewById(R.id.trigger_text);
        hollowEffect.startAnimator(false);
        LinearLayout llSwitcherContainer = findViewById(R.id.ll_switcher_container);
        adContainer = findViewById(R.id.ad_container);

        Animation titleEnterAnim = AnimationUtils.loadAnimation(this, R.anim.scan_title);
        titleEnterAnim.setFillAfter(true);
        titleEnterAnim.setInterpolator(new DecelerateInterpolatorFactory(1));
        mainTitleView.startAnimation(titleEnterAnim);

        boolean isNewScreen = prefs.getBoolean(NQSPFManager.EnumJallaRen.isDisplayMetricsbelow540, false);

        // When the flag is true, viewSwitcher and adapter stay null and viewCount stays 0.
        // showNextPage then never advances, because -1 < -1 is false.
        if (!isNewScreen) {

            CopyOnWriteArrayList<ScanItem> installedPackageItems = new CopyOnWriteArrayList<ScanItem>();
            inflater = LayoutInflater.from(this);
            viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
            adapter = new ScanListAdapter(this, context, installedPackageItems);

            int size = 0;
            String[] recommandedPackages = {
                    "com.android.calculator2",
                    "com.android.contacts",
                    "com.android.quicksearchbox",
                    "com.android.soundrecorder",
                    "com.android.settings",
                    "com.google.android.gms",
                    "com.android.vending",
                    "com.android.bluetooth",
                    "com.android.email",
                    "com.android.browser",
                    "com.google.android.GoogleCamera",
                    "com.google.android.inputmethod.latin",
                    "com.google.android.videos",
                    "com.google.android.apps.plus",
                    "com.google.android.deskclock",
                    "com.google.android.gallery3d",
                    "com.samsung.android.email.ui",
                    "com.sec.android.app.music",
                    "com.android.documentsui",
                    "com.samsung.inputmethod",
                    "com.sec.android.gallery3d",
                    "com.sec.android.app.voicenote",
                    "com.eg.android.AlipayGphone",
                    "com.android.nfc",
                    "com.android.inputdevices",
                    "com.android.wallpaper.livepicker",
                    "com.android.calendar",
                    "com.UCMobile"
            };
            int length = recommandedPackages.length;
            // The size check comes before each add, so at most 5 items enter the adapter. Entries
            // for which PackageAndTimeHelpers.isPackageInstalled returns false are skipped.
            for (int i = 0; i < length; i++) {
                if (size > 4) {
                    break;
                }
                String packageName = recommandedPackages[i];
                if (!PackageAndTimeHelpers.isPackageInstalled(context, packageName)) {
                    continue;
                }
                ScanItem scanItem = new ScanItem();
                scanItem.selected = false;
                scanItem.packageName = packageName;
                size++;
                adapter.addItem(scanItem);
            }
            // With one page, the first showNextPage call moves currentPage from -1 to 0, and later
            // calls do nothing because 0 < 0 is false.
            viewCount = 1;
        }
    }

    /**
     * Stops the scan and opens the next screen. With no findings, a back exit opens
     * AtfMainActivity or just finishes, and a normal exit opens ResultActivity with the counts.
     * With findings, it also sends the result list and the virus and risky totals.
     */
    public final void finishScan(boolean isBack) {
        // Re-entry guard. stopScan may call finishScan(true) again from inside the block below,
        // and that call must return here.
        if (isFinishing) {
            return;
        }
        try {
            unregisterScanReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (scanStartTime != 0) {
            scanStartTime = 0;
        }

        if (scanController != null) {
            scanController.clearTimeParams();
        }

        long last_scan_time = AppHelpers.getLong(this.context, NQSPFManager.EnumIMConfig.scanappsTime);
        long this_time = System.currentTimeMillis();
        // scanappsTime is the key onCreate writes at its end, so span is normally the time since
        // this screen opened. For example, 30 minutes is 1,800,000 ms, below the 3,600,000 ms
        // limit, so a back exit goes ahead.
        long span = Math.abs(this_time - last_scan_time);
        if (isBack && !isFinishingToGuide) {
            if (span > 60 * 60 * 1000) {
                // A back exit after more than an hour returns before isFinishing is set, so
                // nothing is stopped or launched.
                return;
            } else {
                isFinishingToGuide = true;
            }
        } else if (!isFinishingToGuide) {
            isFinishingToGuide = true;
        }
        isFinishing = true;

        // Held so that onDestroy cannot destroy and null scanController while its result list and
        // counts are being read. stopScan takes the same monitor again, which is allowed because
        // Java monitors are reentrant.
        synchronized (scanLock) {
            int virusCount = 0;
            int riskyCount = 0;
            ArrayList<ResultItem> currentScanResultInfoList = RiskItemStore.getRiskItems(context);
            hasVirus = currentScanResultInfoList.size() > 0 ? true : false;
            // True only when the live controller has its own non-empty result list. That list and
            // its counts are then preferred over the stored risk items.
            hasScanResult = (scanController != null && scanController.mScanResultInfoList != null
                    && scanController.mScanResultInfoList.size() > 0) ? true : false;
            if (!hasVirus && !hasScanResult) {
                if (isBack) {
                    prefs.putBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, false);
                    stopScan();
                    // These call types return to AtfMainActivity with caller 4. Every other call
                    // type just closes the screen.
                    if (callType == 5 || callType == 3 || callType == 0) {
                        Intent intent = new Intent();
                        intent.setClass(context, AtfMainActivity.class);
                        intent.putExtra("caller", 4);
                        intent.putExtra("call_type", callType);
                        launchResult(intent, true);
                    } else {
                        finish();
                    }
                } else {
                    prefs.putBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, false);
                    stopScan();
                    Intent intent = new Intent();
                    intent.setClass(context, ResultActivity.class);
                    intent.putExtra("current_Battery_Percent", batteryPercent);
                    intent.putExtra("running_App_Count", runningAppCount);
                    intent.putExtra("call_type", callType);
                    intent.putExtra("scan_safe_local_count", localSafeCount);
                    if (cloudScanDone) {
                        // Sent only after a successful cloud scan. For example, localSafeCount 40
                        // and safeRunningCount 12 give 28.
                        intent.putExtra("scan_safe_cloud_count", localSafeCount - safeRunningCount);
                    }
                    intent.putExtra("scan_safe_running_count", safeRunningCount);
                    launchResult(intent, false);
                }
                return;
            }
            // Set before stopScan so that stopScan does not call finishScan(true) again.
            hasVirusFound = true;
            prefs.putBoolean(NQSPFManager.EnumJallaRen.booster_isfindvirus, true);
            stopScan();
            if (currentScanResultInfoList.size() > 0) {
                // Type 0 counts as a virus and types 1 to 6 count as risky, while other types are
                // in neither total. For example, types [0, 3, 7] give virusCount 1 and riskyCount
                // 1.
                for (int i = 0; i < currentScanResultInfoList.size(); i++) {
                    int virustype = currentScanResultInfoList.get(i).resultType;
                    if (virustype == 0) {
                        virusCount++;
                    } else {
                        if (virustype <= 6 && virustype >= 1) {
                            riskyCount++;
                        }
                    }
                }
            }
            Intent intent = new Intent();
            intent.setClass(context, com.jallaren.antivirus.scan.ui.ResultActivity.class);
            intent.putExtra("current_Battery_Percent", batteryPercent);
            intent.putExtra("running_App_Count", runningAppCount);
            intent.putExtra("call_type", callType);
            intent.putExtra("scan_safe_local_count", localSafeCount);
            if (cloudScanDone) {
                intent.putExtra("scan_safe_cloud_count", localSafeCount - safeRunningCount);
            }
            Bundle bundle = new Bundle();
            // Both the list and the two counts come from the same source, so they always agree
            // with each other.
            bundle.putSerializable("scan_result_virus_arraylist", hasScanResult ? scanController.mScanResultInfoList : currentScanResultInfoList);
            intent.putExtra("scan_result_virus_count", hasScanResult ? scanController.mViursCount : virusCount);
            intent.putExtra("scan_result_risky_count", hasScanResult ? scanController.mRiskyCount : riskyCount);
            intent.putExtras(bundle);
            // Without a controller, the screen starts the result activity itself with a fade
            // transition, bypassing the subclass's launchResult.
            if (scanController != null) {
                launchResult(intent, isBack);
            } else {
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.fade, R.anim.hold);
                this.finish();
            }
        }
    }

    /**
     * Moves the switcher to its next GridView, attaching the layout animation and the shared
     * adapter before showNext so the entering page animates in with content.
     */
    public final void showNextPage() {
        if (currentPage < viewCount - 1) {
            ++currentPage;

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scan_gradview);
            animation.setFillAfter(true);
            CustomLayoutAnimationController controller = new CustomLayoutAnimationController(animation);

            controller.delegate = new w_2(11);

            controller.setOrder(7);

            ((GridView) (viewSwitcher.getNextView())).setLayoutAnimation(controller);
            ((GridView) (viewSwitcher.getNextView())).setAdapter(adapter);
            viewSwitcher.showNext();
        }
    }

    @Override
    public final void onBackPressed() {
        // Same single-entry guard as exit(). Back presses that come after the first never reach
        // finishScan.
        if (backPressed == false) {
            backPressed = true;
            finishScan(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.atf_new_scan);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // prefs must be set before initViews and the ad-parameter checks below, because both read
        // from it.
        prefs = (PrefsStore) ComponentHub.getInstance(this).jallaRenStore;
        Intent intent = getIntent();
        if (intent != null) {
            callType = intent.getIntExtra("call_type", 0);
            isFirstScan = intent.getBooleanExtra("isFirstScan", false);
            caller = intent.getIntExtra("caller", -1);
            scanType = intent.getIntExtra("scantp", 0);
            oldVersionCode = AppStateChecker.getInt(this, NQSPFManager.EnumJallaRen.oldversionCode);
            isFirstLaunch = AppUtils.isOverwriteInstall(context);
            // The result-page ad defaults are written once, the first time this check runs on an
            // install where isOverwriteInstall is false. The is_init flag then stops any rewrite.
            if (!prefs.getBoolean(NQSPFManager.EnumJallaRen.is_init_scanresult_ad_params_10, false)) {
                if (!isFirstLaunch) {
                    // 结果页广告所需要的参数
                    prefs.putInt(3, NQSPFManager.EnumJallaRen.result_firstpage_num_10);
                    prefs.putInt(0, NQSPFManager.EnumJallaRen.show_admob_interstitial_times_10);
                    prefs.putInt(0, NQSPFManager.EnumJallaRen.show_fb_admob_times_10);
                    prefs.putBoolean(NQSPFManager.EnumJallaRen.is_init_scanresult_ad_params_10, true);
                }
            }
            // Upgrade migration for older version codes. It finds a stored first-page count under
            // whichever key that version used, falling back to the other key, and then records
            // whether a positive count exists.
            if (isFirstLaunch && oldVersionCode < 411) {
                String appId = DeviceInfo.appId;
                int oldFb = -1;
                if (oldVersionCode < 407) {
                    oldFb = -1;
                } else if (oldVersionCode >= 407 && oldVersionCode <= 408) {
                    // 407,408使用的是第一版新的参数表：result_firstpage_num
                    oldFb = prefs.getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num);
                    if (oldFb == -1) {
                        oldFb = prefs.getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num_new);
                        if (oldFb == -1) {
                            // Both keys were missing, so 3 is written (the value comes first in
                            // putInt) and read straight back. oldFb becomes 3 and the flag below
                            // is set to true.
                            prefs.putInt(3, NQSPFManager.EnumJallaRen.result_firstpage_num);
                            oldFb = prefs.sharedPreferences.getInt(NQSPFManager.EnumJallaRen.result_firstpage_num.toString(), -1);
                        }
                    }
                } else if (oldVersionCode == 409 || oldVersionCode == 410) {
                    // 409,410使用的是第二版新的参数表：result_firstpage_num_new
                    oldFb = prefs.getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num_new);
                    if (oldFb == -1) {
                        oldFb = prefs.getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num);
                        if (oldFb == -1) {
                            prefs.putInt(3, NQSPFManager.EnumJallaRen.result_firstpage_num_new);
                            oldFb = prefs.sharedPreferences.getInt(NQSPFManager.EnumJallaRen.result_firstpage_num_new.toString(), -1);
                        }
                    }
                } else if (oldVersionCode >= 411) {
                    oldFb = prefs.getInt(-1, NQSPFManager.EnumJallaRen.result_firstpage_num_10);
                }
                if (oldFb > 0) {
                    prefs.putBoolean(NQSPFManager.EnumJallaRen.use_old_fb_id_for_users, true);
                } else {
                    prefs.putBoolean(NQSPFManager.EnumJallaRen.use_old_fb_id_for_users, false);
                }
            }
        }
        // ScanController.type is static, and it later picks the label in updateProgress, the ad
        // unit tag and which package count is used.
        if (1 == scanType) {
            ScanController.type = 1;
        } else {
            ScanController.type = 0;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(4);

        ComponentHub componentHub = ComponentHub.getInstance(this);
        PrefsStore checkPrefs = (PrefsStore) componentHub.imConfigStore;
        skipAdRequest = checkPrefs.getBoolean(NQSPFManager.EnumIMConfig.isSkipAdRequestOnce, false);

        isBoosted = AppUtils.isScanStale(this);
        batteryReceiver = new BatteryReceiver(this, 0);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // battery系统广播接收器兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NewApiHelpers.registerNotExportedReceiver(this.context, batteryReceiver, intentFilter);
        } else {
            this.context.registerReceiver(batteryReceiver, intentFilter);
        }
        if (callType != 1) {
            prefs.putBoolean(NQSPFManager.EnumJallaRen.isotheractbacked, true);
        }
        initViews();
        boolean isFirstHit = (isFirstScan || (isBoosted && (caller == 7 || caller == 5)));
        if (isFirstHit) {
            scanView.setBackgroundColor(context.getResources().getColor(R.color.main_first));
        }

        boolean isBoostAct = AppUtils.hasRiskItems(context);
        boolean isFirstPage = (isFirstScan || (isBoosted && (caller == 7 || caller == 5)));
        if (!isBoostAct && isFirstPage) {
            // ArgbEvaluator interpolates each colour channel separately. Interpolating the packed
            // ints as plain numbers would produce unrelated colours over the 3000 ms fade.
            ValueAnimator titleBackgroundColorAnim = ObjectAnimator.ofInt(scanView, "backgroundColor", new int[]{getResources().getColor(R.color.main_first), getResources().getColor(R.color.nq_title_light_color)});
            titleBackgroundColorAnim.setDuration(3000);
            titleBackgroundColorAnim.setEvaluator(new ArgbEvaluator());
            titleBackgroundColorAnim.setRepeatCount(0);

            titleBackgroundColorAnim.addListener(new ChargingAnimListener(this, 3));

            titleBackgroundColorAnim.start();
        }
        boolean cannotPresentAd = false;
        if (AppStateChecker.isAppStateBlocked(context)) {
            cannotPresentAd = true;
        }
        if (!cannotPresentAd) {
            // The native ad binders are built once, when either of the two is still null.
            if (AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null) {
                MiscHelpers.setUpNativeAdBinders();
            }
            String adunitTag = ScanController.type == 1 ? "15" : "9";
            if (NetworkHelper.isConnected(context)) {

                AdLoader2 adLoader = new AdLoader2(adunitTag);
                AdEventForwarder listener = new AdEventForwarder(adunitTag, 4);

                // 有缓存时直接展示，否则先加载
                if (AdLoader2.hasCache(adunitTag)) {
                    adLoader.listener = listener;
                    adLoader.show(adContainer);
                } else {
                    adLoader.listener = listener;
                    adLoader.load(adContainer);
                }
                // Unless the skip flag is set, an ActionRunnable runs one second later on the
                // handler. onDestroy's removeCallbacksAndMessages(null) cancels it if the screen
                // closes first.
                if (!skipAdRequest) {
                    Runnable checkAdsTimeout = new ActionRunnable(this, 25);
                    this.handler.postDelayed(checkAdsTimeout, 1000);
                }
            }
        }
        List<PackageInfo> runningPackages = new ArrayList<>();
        List<PackageInfo> normalRunningPackages = new ArrayList<>();
        // A failure to list all packages is logged and leaves an empty list, so only the
        // system-only query below can still throw.
        try {
            runningPackages = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            Log.e("AtfScanBaseActivity", "safeGetInstallPackages2: " + e);
        }
        List<PackageInfo> systemPackages = context.getPackageManager().getInstalledPackages(PackageManager.MATCH_SYSTEM_ONLY);
        // The nested loop collects every installed entry that matches a system package by name.
        // These are the exact objects held in runningPackages, so the remove calls below match
        // them by identity.
        for (PackageInfo mSysItm : systemPackages) {
            for (PackageInfo allItem : runningPackages) {
                if (mSysItm.packageName.equals(allItem.packageName)) {
                    normalRunningPackages.add(allItem);
                }
            }
        }

        for (PackageInfo normalItm : normalRunningPackages) {
            runningPackages.remove(normalItm);
        }
        // For example, 120 installed packages of which 90 are system packages give 90 for type 1
        // and 30 otherwise.
        if (ScanController.type == 1) {
            runningAppCount = systemPackages.size();
        } else {
            runningAppCount = runningPackages.size();
        }
        ((PrefsStore) ComponentHub.getInstance(this.context).imConfigStore).putLong(NQSPFManager.EnumIMConfig.scanappsTime, System.currentTimeMillis());

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
        // Teardown holds scanLock so it cannot overlap with finishScan or stopScan. Nulling the
        // static controller means a later instance will not find one that has already been
        // destroyed.
        synchronized (scanLock) {
            if (scanController != null) {
                // Setting scanFinished makes any later stopScan call return at once.
                scanFinished = true;

                if (timer != null) {
                    timer.cancel();
                }
                if (handler != null) {
                    handler.removeMessages(1);
                    // A null token removes every pending message and runnable, including the ad
                    // timeout posted in onCreate.
                    handler.removeCallbacksAndMessages(null);
                }

                scanController.mVirusVector = null;
                scanController.mCloudApkInfoList = null;
                scanController.destroy();
                scanController = null;
            }
        }

        try {
            unregisterScanReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter != null) {
            adapter = null;
        }
        System.gc();
    }

    @Override
    public final void onResume() {
        super.onResume();

        PackageAndTimeHelpers.isPackageInstalled(context, "com.lxyd.optimization");
        boolean hasRiskList = AppUtils.hasRiskItems(context);
        // The danger background is applied at most once, guarded by isDangerShown, which
        // updateProgress also sets.
        hasShownProgress = hasRiskList;
        updateProgressColor(hasRiskList);
        if (!isDangerShown && hasShownProgress) {
            scanView.setBackgroundColor(getResources().getColor(R.color.scan_danger_title_bg_color));
            isDangerShown = true;
        }
    }

    /**
     * Red text when risks exist, the light title colour otherwise. The same colour goes to both
     * the progress text and the percentage text.
     */
    public final void updateProgressColor(boolean isDanger) {
        int textColor = isDanger
                ? getResources().getColor(R.color.nq_e43f3f)
                : getResources().getColor(R.color.nq_title_light_color);
        progressText.setTextColor(textColor);
        presentText.setTextColor(textColor);
    }

    public final void updateProgress(int progress) {
        // The scan-type label is set only once: on the first call with progress at or below 80.
        if (progress <= 80 && !isProgressShown) {
            if (ScanController.type == 1) {
                // 系统应用
                runningAppText.setText(R.string.scan_find_systemapps);
            } else {
                // 用户应用
                runningAppText.setText(R.string.scan_find_installapps);
            }
            isProgressShown = true;
        }

        if (!hasStarted) {
            hasStarted = true;
        }

        // If scanController is null, the NullPointerException lands in the catch, and the threat
        // text and colours stay as they were.
        try {
            if (scanController.mScanResultInfoList != null && scanController.mScanResultInfoList.size() > 0) {
                int threadCount = scanController.mScanResultInfoList.size();
                threatNumText.setText(getResources().getString(R.string.scan_find_threads_count, String.valueOf(threadCount)));
                // The first time a threat appears, the background and text switch to the danger
                // colours. isDangerShown keeps this from repeating on later calls.
                if (!isDangerShown) {
                    scanView.setBackgroundColor(getResources().getColor(R.color.scan_danger_title_bg_color));
                    updateProgressColor(true);
                    isDangerShown = true;
                }
            } else {
                threatNumText.setText(getResources().getString(R.string.scan_find_threads_count, "0"));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Stops the scan once, guarded by scanFinished. It unregisters both receivers, cancels the
     * timer and tells the controller to stop under scanLock, then starts a worker thread. If no
     * result has been recorded, it finishes the screen through finishScan(true).
     */
    public final void stopScan() {
        if (scanFinished) {
            return;
        }

        try {
            unregisterScanReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before finishScan may be called below, so a nested stopScan from finishScan returns
        // at once.
        scanFinished = true;

        if (timer != null) {
            timer.cancel();
        }

        synchronized (scanLock) {
            if (scanController != null) {
                scanController.setCanRun(false);
            }
        }
        ScanWorkerThread stopScanThread = new ScanWorkerThread(this, 1);
        stopScanThread.start();
        // When called from finishScan, isFinishing is already true, so this nested call returns
        // immediately.
        if (!isDone && !hasVirusFound) {
            finishScan(true);
        }
    }

    /**
     * Safe to call more than once. Only the first call with a non-null receiver unregisters it.
     */
    public final void unregisterScanReceiver() {
        if (receiver != null && !receiverUnregistered) {
            this.context.unregisterReceiver(receiver);
            receiverUnregistered = true;
        }
    }

    /**
     * Shows ad unit "2" through an AdEventForwarder tied to this activity. The FrameLayout it
     * shows into is new and never added to the view hierarchy.
     */
    public void onTrigger(View view) {
        AdLoader2 adLoader = new AdLoader2("2");
        AdEventForwarder listener = new AdEventForwarder(this, 3);
        adLoader.listener = listener;
        adLoader.show(new FrameLayout(this));
    }
}
