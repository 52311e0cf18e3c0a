/*
 * Runs the launch screen, showing either a first-run guide with disclaimer and privacy links or an
 * animated splash page with a progress bar. On the splash path, initSplashScreen starts an open-ad
 * preload, fades the shield in, loads a local XML config once per process and starts a StartupTask
 * and the updateProgress loop. updateProgress reposts itself through the handler in steps of 10
 * until progress reaches 100. It then shows a ready full-screen ad, an app-open ad, or calls
 * notifyLaunchReady, which messages the handler with 0 or 1 depending on adsReady. Both paths also
 * request a consent update, and onDestroy removes the pending progress step.
 */
package com.jallaren.antivirus.atf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.StringHelpers;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.ComponentHub;
import app.prefs.ObjectWrapper;
import app.prefs.PrefsStore;
import app.prefs.XmlConfigHandler;

import ad.update.AdConfigManager2;
import ad.update.AdLoader2;
import ad.update.AppState;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.library.ad.core.AdController;
import com.library.ad.data.bean.PlaceConfig;
import com.library.ad.data.bean.RequestConfig;
import com.library.ad.data.net.response.AdConfigInfo;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import app.antivirus.ui.ScanMessageHandler;
import app.antivirus.ui.ConsentUpdateListener;
import app.antivirus.ui.EmptyAdListener;
import app.antivirus.ui.StartPageAdListener;
import app.antivirus.ui.StartupTask;
import app.antivirus.ui.StartPageAnimatorListener;
import app.antivirus.ui.ActionClickListener;
import app.antivirus.ui.AdsInitListener;
import app.antivirus.ui.AppLovinInitListener;
import app.antivirus.ui.PolicyLinkSpan;

import placement.ActivityRecord;
import app.milavia.AdRequestChain;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

import prefs.AppStateChecker;

import app.monitor.AdLog;

public class StartPageActivity extends Activity {
    public static final int DEFAULT_MODE = 0;

    public Handler handler;
    public Runnable progressRunnable;
    public Context appContext;
    public int launchStep;
    public boolean startedOnce;
    public boolean active;
    /**
     * Picks the message notifyLaunchReady sends: 1 when true, 0 when false.
     */
    public boolean adsReady;
    public int loadAttempts;
    public boolean guideShown;
    /**
     * While true, updateProgress will not start a second full-screen ad show when progress reaches
     * 100.
     */
    public boolean adInProgress;
    public InstallReferrerClient installReferrerClient;
    public ConsentInformation consentInformation;

    public ImageView shieldImage;
    public ImageView shieldLeftTop;
    public ImageView shieldLeftBottom;
    public ImageView shieldRightTop;
    public ImageView shieldRightBottom;
    public ImageView appNameImage;
    public ImageView appPraiseImage;
    public ProgressBar progressBar;

    /**
     * Percent shown on the progress bar; each updateProgress call adds 10, so 100 is reached on
     * the tenth call.
     */
    public int progress;
    public PackageManager packageManager;

    public StartPageActivity() {
        launchStep = 1;
        startedOnce = false;
        active = false;
        adsReady = false;
        loadAttempts = 0;
        guideShown = false;
        progress = 0;
    }

    /**
     * Splits a query string on '&' and each piece on '=', keeping only pieces that split into
     * exactly two parts. For "a=1&b=&c=2=3&d=4" it returns {a=1, d=4}: "b=" splits to one part
     * because the trailing empty part is dropped, and "c=2=3" splits to three. Empty input or any
     * exception yields Collections.emptyMap(), which rejects puts, unlike the HashMap returned
     * otherwise.
     */
    public static Map parseQueryParams(String value) {
        Map params = null;
        if (!TextUtils.isEmpty(value) && !"".equals(value)) {
            try {
                String[] queryParams = value.split("&");
                params = new HashMap();
                for (int i = 0; i < queryParams.length; ++i) {
                    String pair = queryParams[i];
                    if (!TextUtils.isEmpty(pair)) {
                        String[] keyValue = pair.split("=");
                        if (keyValue != null && keyValue.length == 2) {
                            String paramKey = keyValue[0];
                            String paramValue = keyValue[1];
                            params.put(paramKey, paramValue);
                        }
                    }
                }
                return params;
            } catch (Exception ex) {
                params = Collections.emptyMap();
            }
        }
        if (params == null) {
            params = Collections.emptyMap();
        }

        return params;
    }

    /**
     * Must run after setContentView(atf_start_page) because it looks up that layout's views. It
     * resets the start-interstitial flag, starts an open-ad load unless ads are off or the user is
     * ad-free, binds the splash views, starts the shield fade, loads local data once and starts
     * the progress loop only on this instance's first call.
     */
    public final void initSplashScreen() {
        boolean ShownadsadsThisTime = false;
        AppStateChecker.setFlag(this.appContext, NQSPFManager$EnumJallaRen.is_show_start_interstitial_this_time, ShownadsadsThisTime);

        if (((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).adSettings).preferences.getBoolean("ShowOpenAds", true)
                && !AppStateChecker.isAdFree(this.appContext)) {
            // Unless OpenadsFromSDK is true, the app-open manager fetches the ad; otherwise the
            // code's own AdLoader2 path below is used.
            if (!((PrefsStore) ComponentHub.getInstance(this).adSettings).preferences.getBoolean("OpenadsFromSDK", false)) {
                CrashApplication.appOpenManager.fetchAd();
            } else {
                boolean isFirstInstall = AppStateChecker.getFlag(this.appContext, NQSPFManager$EnumJallaRen.isFirstRun, true);
                // Place "13" is used only when the Openad setting is exactly "2"; any other value,
                // including the default "1", maps to "11". updateProgress repeats this mapping, so
                // the same place is loaded and shown.
                String placeID = ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).adSettings).preferences.getString("Openad", "1").equals("2") ? "13" : "11";
                boolean adCachedOrLoading = AdLoader2.isAdReady(placeID);
                if (!adCachedOrLoading) {
                    AdLoader2 adLoader = new AdLoader2(placeID);
                    adLoader.loadListener = new EmptyAdListener();
                    // On first run the request chain is built directly from a copy of the place
                    // config. Later runs use adLoader.preload().
                    if (isFirstInstall) {
                        AdLog.info("============ load 只加载广告，广告位ID", placeID, " ============ ");
                        AdConfigManager2 adConfigManager = AdConfigManager2.getInstance();
                        if (adConfigManager.configInfo == null) {
                            adConfigManager.loadConfig();
                        }

                        // The read lock covers the scan of the shared place list. The timeouts
                        // below are written into the shared PlaceConfig before clone(), so both
                        // the copy and the stored config carry them.
                        adConfigManager.lock.readLock().lock();
                        PlaceConfig requestPlaceConfig = null;
                        AdConfigInfo adConfigInfo = adConfigManager.configInfo;
                        if (adConfigInfo != null && adConfigInfo.placeList != null) {
                            Iterator<PlaceConfig> placeIterator = adConfigInfo.placeList.iterator();

                            while (placeIterator.hasNext()) {
                                PlaceConfig config = placeIterator.next();
                                if (placeID.equals(config.placeId)) {
                                    // Shorter timeouts for the first three requests of the open ad place.
                                    if (config.adList.size() >= 3) {
                                        config.adList.get(0).timeout = 4000L;
                                        config.adList.get(1).timeout = 4000L;
                                        config.adList.get(2).timeout = 5000L;
                                    }

                                    requestPlaceConfig = config.clone();
                                    break;
                                }
                            }
                        }
                        adConfigManager.lock.readLock().unlock();

                        // A usable config builds and starts the request chain here, skipped if an
                        // ad became ready meanwhile; an unusable one makes the loader fetch config
                        // itself.
                        if (AdLoader2.isConfigValid(requestPlaceConfig, placeID)) {
                            if (!AdLoader2.isAdReady(placeID)) {
                                AdRequestChain requestChain = AppStateChecker.createRequestChain(requestPlaceConfig);
                                requestChain.listener = adLoader.loadListener;
                                requestChain.activityPaused = adLoader.activityPaused;
                                requestChain.buildRequests();
                            }
                        } else {
                            adLoader.requestConfig();
                        }
                    } else {
                        adLoader.preload();
                    }
                }
            }
        }
        this.shieldImage = this.findViewById(R$id.shield);
        this.shieldLeftTop = this.findViewById(R$id.shield_lt);
        this.shieldLeftBottom = this.findViewById(R$id.shield_lb);
        this.shieldRightTop = this.findViewById(R$id.shield_rt);
        this.shieldRightBottom = this.findViewById(R$id.shield_rb);
        this.appNameImage = this.findViewById(R$id.app_name);
        this.appPraiseImage = this.findViewById(R$id.app_praise);
        this.progressBar = this.findViewById(R$id.progress_wel);
        // The shield fades in over 540 ms; the listener is created with index 0, and animateShield
        // uses indices 1 to 4 for the corner pieces.
        ObjectAnimator shieldAnimator = ObjectAnimator.ofFloat(this.shieldImage, "alpha", new float[]{0.0F, 1.0F});
        shieldAnimator.setDuration(540L);
        shieldAnimator.start();
        shieldAnimator.addListener(new StartPageAnimatorListener(this, 0));
        this.packageManager = this.appContext.getPackageManager();
        // localData is static, so this block runs only once per process. It reads
        // nqtest/nqlocaldata.xml from external storage into a byte array and parses it with
        // XmlConfigHandler.
        if (ActivityRecord.localData == null) {
            ActivityRecord record = new ActivityRecord(4, false);
            record.data = null;
            record.parser = null;
            ActivityRecord.localData = record;
            ActivityRecord lockTarget = ActivityRecord.localData;
            synchronized (lockTarget) {
                File localDataFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/nqtest/nqlocaldata.xml");
                // A missing file, a read error or a parse error leaves data or parser null and is
                // swallowed, so startup goes on without the local config.
                if (localDataFile.exists()) {
                    try {
                        FileInputStream inputStream = new FileInputStream(localDataFile);
                        ActivityRecord.localData.data = new byte[(int) localDataFile.length()];
                        inputStream.read((byte[]) ActivityRecord.localData.data);
                        inputStream.close();
                    } catch (Exception readError) {
                    }
                }

                if ((byte[]) ActivityRecord.localData.data != null) {
                    try {
                        ActivityRecord.localData.parser = new XmlConfigHandler();
                        ((XmlConfigHandler) ActivityRecord.localData.parser).buffer = new StringBuffer();
                        Xml.parse(new String((byte[]) ActivityRecord.localData.data), (XmlConfigHandler) ActivityRecord.localData.parser);
                    } catch (SAXException parseError) {
                    }
                }
            }
        }
        float scale = 0.0F;
        // Once a width under 540 px has been recorded, the flag stays true and this check is
        // skipped on every later launch.
        if (!((PrefsStore) ComponentHub.getInstance(this.appContext).appSettings).getBoolean(NQSPFManager$EnumJallaRen.isDisplayMetricsbelow540, Boolean.FALSE)) {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            scale = dm.heightPixels;
            if (dm.widthPixels < 540) {
                ((PrefsStore) ComponentHub.getInstance(this.appContext).appSettings).putBoolean(NQSPFManager$EnumJallaRen.isDisplayMetricsbelow540, Boolean.TRUE);
            }
        }

        this.active = true;
        // startedOnce keeps a repeated call on the same instance from starting a second
        // StartupTask or a second progress loop.
        if (!this.startedOnce) {
            this.startedOnce = true;
            ObjectWrapper.getInstance().execute(new StartupTask(this, 0));
            this.updateProgress();
        }

    }

    /**
     * Sends message 0 or 1 to the handler, normally the ScanMessageHandler set in onCreate. The
     * handler must be non-null, which onDestroy no longer guarantees.
     */
    public final void notifyLaunchReady() {
        if (!adsReady) {
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * Each call adds 10 to progress and schedules the next call until 100. Ad-free users step
     * every 600 ms, about 6 s in all. Otherwise the step is Open_timeout*100+200 ms, so the
     * default 10 gives 1200 ms per step, about 12 s, and a ready ad shortens each remaining step
     * to 100 ms.
     */
    public final void updateProgress() {
        if (this.handler == null) {
            this.handler = new Handler();
        }

        String placeId = ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).adSettings).preferences.getString("Openad", "1").equals("2") ? "13" : "11";
        this.progress += 10;
        int delay = (int) ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).adSettings).preferences.getLong("Open_timeout", 10L);
        delay = delay * 100 + 200;
        this.progressBar.setProgress(this.progress);
        if (AppStateChecker.isAdFree(this.appContext)) {
            if (this.progress < 100) {
                this.progressRunnable = new StartupTask(this, 2);
                this.handler.postDelayed(this.progressRunnable, 600L);
            } else {
                this.notifyLaunchReady();
            }
        } else {
            if (AdLoader2.isAdReady(placeId)) {
                delay = 100;
            }

            // At 100 the screen shows a ready ad from the code's own loader first, else an
            // app-open ad if the manager has one, else continues with no ad.
            if (this.progress < 100) {
                this.progressRunnable = new StartupTask(this, 3);
                this.handler.postDelayed(this.progressRunnable, delay);
            } else if (AdLoader2.isAdReady(placeId)) {
                boolean fullAdsFirstShown = false;
                if (AppStateChecker.isAdFree(this.appContext)) {
                    return;
                }

                if (this.adInProgress) {
                    return;
                }

                String adPlaceId = ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).adSettings).preferences.getString("Openad", "1").equals("2") ? "13" : "11";
                StartPageAdListener adListenerProxy = new StartPageAdListener(this, adPlaceId);
                // On first run the ad controllers are built here from the place config instead of
                // through adLoader.show().
                fullAdsFirstShown = AppStateChecker.getFlag(this.appContext, NQSPFManager$EnumJallaRen.isFirstRun, true);
                AdLoader2 adLoader = new AdLoader2(adPlaceId);
                adLoader.showListener = adListenerProxy;
                if (fullAdsFirstShown) {
                    FrameLayout adViewContainer = new FrameLayout(this);
                    PlaceConfig placeConfig = AdConfigManager2.getInstance().getPlaceConfig(adPlaceId);
                    // Maps each ad source to its native view class for this place; native requests
                    // (adType 1) without a matching class are logged and skipped.
                    Map viewClassMap = (Map) ((ConcurrentHashMap) ActivityRecord.getViewConfigs().data).get(adPlaceId);
                    ArrayList controllers = new ArrayList();
                    boolean amShowing = false;
                    if (placeConfig != null) {
                        for (int index = 0; index < placeConfig.adList.size(); ++index) {
                            RequestConfig requestConfig = placeConfig.adList.get(index);
                            AdController controller = new AdController(requestConfig.source);
                            if (requestConfig.adType == 1) {
                                if (viewClassMap == null) {
                                    AdLog.error(StringHelpers.appendValueAndText(StringHelpers.newBuilder("广告位:", adPlaceId, " 没有配置 "), requestConfig.source,
                                            " 原生广告视图，在 BasePlaceConfig.viewClassConfigMap 配置"),
                                            "服务端配置了该请求，客户端没有配置可使用的视图");
                                    continue;
                                }

                                Class viewClass = (Class) viewClassMap.get(requestConfig.source);
                                if (viewClass == null) {
                                    AdLog.error(StringHelpers.appendValueAndText(StringHelpers.newBuilder("广告位:", adPlaceId, " 没有配置 "), requestConfig.source,
                                            " 原生广告视图，在 BasePlaceConfig.viewClassConfigMap 配置"),
                                            "服务端配置了该请求，客户端没有配置可使用的视图");
                                    continue;
                                }

                                controller.viewClass = viewClass;
                            }

                            // Re-register the loader's receiver once for the first non-native AM request.
                            if (!amShowing && "AM".equals(requestConfig.source) && 3 != requestConfig.adType) {
                                BroadcastReceiver receiver = adLoader.getReceiver();
                                LocalBroadcastManager.getInstance(AppState.getContext()).unregisterReceiver(receiver);
                                AppStateChecker.registerLocalReceiver(adLoader.getReceiver(), "action_click", "action_show", "action_close");
                                amShowing = true;
                            }

                            // Same timeout scheme as initSplashScreen: 4000 ms for the first two
                            // requests and 5000 ms for the third; the rest keep their configured
                            // values.
                            if (index == 0) {
                                placeConfig.adList.get(index).timeout = 4000L;
                                placeConfig.adList.get(index).timeout = 4000L;
                            } else if (index == 1) {
                                placeConfig.adList.get(index).timeout = 4000L;
                            } else if (index == 2) {
                                placeConfig.adList.get(index).timeout = 5000L;
                            }

                            controller.getParams().setPlaceId(adPlaceId);
                            controller.getParams().setUnitId(requestConfig.unitId);
                            controller.getParams().setClickViews(requestConfig.clicks);
                            controller.listener = adLoader.showListener;
                            controller.getParams().setAdType(requestConfig.adType);
                            controller.getParams().setLayoutType(requestConfig.layoutType);
                            controller.layouts = requestConfig.layouts;
                            controller.getParams().setTestType(placeConfig.testType);
                            controller.getParams().setAdSyId(placeConfig.adSyId);
                            controllers.add(controller);
                        }
                    }

                    // Every controller shares adLoader.showListener, so StartPageAdListener
                    // receives the events of whichever request shows.
                    adLoader.showRequests(adViewContainer, controllers);
                } else {
                    adLoader.show(new FrameLayout(this));
                }
            } else if (CrashApplication.appOpenManager.isAdAvailable()) {
                // The app-open manager receives a listener with the same place id as the loader
                // path.
                CrashApplication.appOpenManager.showAdIfAvailable(this, new StartPageAdListener(this, placeId));
            } else {
                this.notifyLaunchReady();
            }
        }
    }

    /**
     * Fades the four corner pieces in for 240 ms each, staggered at 150, 300, 540 and 780 ms, with
     * listener indices 1 to 4.
     */
    public final void animateShield() {
        ObjectAnimator leftTopAnimator = ObjectAnimator.ofFloat(this.shieldLeftTop, "alpha", new float[]{0.0F, 1.0F});
        leftTopAnimator.setDuration(240L);
        leftTopAnimator.setStartDelay(150L);
        leftTopAnimator.addListener(new StartPageAnimatorListener(this, 1));
        leftTopAnimator.start();
        ObjectAnimator rightTopAnimator = ObjectAnimator.ofFloat(this.shieldRightTop, "alpha", new float[]{0.0F, 1.0F});
        rightTopAnimator.setDuration(240L);
        rightTopAnimator.setStartDelay(300L);
        rightTopAnimator.addListener(new StartPageAnimatorListener(this, 2));
        rightTopAnimator.start();
        ObjectAnimator rightBottomAnimator = ObjectAnimator.ofFloat(this.shieldRightBottom, "alpha", new float[]{0.0F, 1.0F});
        rightBottomAnimator.setDuration(240L);
        rightBottomAnimator.setStartDelay(540L);
        rightBottomAnimator.addListener(new StartPageAnimatorListener(this, 3));
        rightBottomAnimator.start();
        ObjectAnimator leftBottomAnimator = ObjectAnimator.ofFloat(this.shieldLeftBottom, "alpha", new float[]{0.0F, 1.0F});
        leftBottomAnimator.setDuration(240L);
        leftBottomAnimator.setStartDelay(780L);
        leftBottomAnimator.addListener(new StartPageAnimatorListener(this, 4));
        leftBottomAnimator.start();
    }

    /**
     * The is_show_guide flag decides between the guide layout, with consent listener mode 0, and
     * the splash layout, with mode 1. Both paths request a consent update. On first run,
     * StartupTask mode 1 is posted with no delay.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(1024, 1024);
        this.requestWindowFeature(1);
        this.getWindow().addFlags(67108864);

        // Static reference to this activity for code that reads AppState.activity.
        AppState.activity = this;
        MobileAds.initialize(this, new AdsInitListener());
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this)
                .setMediationProvider("max")
                .build();

        AppLovinSdk.getInstance(this).initialize(initConfig, new AppLovinInitListener());
        this.appContext = this.getApplicationContext();
        // The message handler keeps the activity only through a WeakReference, so pending messages
        // do not hold it in memory.
        android.os.Handler handler = new ScanMessageHandler(1);
        ((ScanMessageHandler) handler).activityRef = new WeakReference(this);
        this.handler = handler;
        boolean isGuideShown = AppStateChecker.isFlagSet(this.appContext, NQSPFManager$EnumJallaRen.is_show_guide);
        if (isGuideShown) {
            this.setContentView(R$layout.guide_main);
            this.guideShown = true;
            TextView licenseLink = this.findViewById(R$id.license_link);
            String disclaimerSensitive = this.getString(R$string.disclaimer);
            String privacyPolicy = this.getString(R$string.privacy_policy);
            String disclaimerText = this.getString(R$string.first_guide_disclaimer_agreement, disclaimerSensitive, privacyPolicy);


            SpannableStringBuilder builder = new SpannableStringBuilder(disclaimerText);

            // indexOf returns -1 when the phrase is absent from the formatted text, and start >= 0
            // then skips the link and color spans.
            int start = disclaimerText.indexOf(disclaimerSensitive);
            int end = start + disclaimerSensitive.length();

            if (start >= 0 && end >= 0) {
                builder.setSpan(new PolicyLinkSpan(this, 0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R$color.white)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int startPrivacyPolicy = disclaimerText.indexOf(privacyPolicy);
            int endPrivacyPolicy = startPrivacyPolicy + privacyPolicy.length();

            if (startPrivacyPolicy >= 0 && endPrivacyPolicy >= 0) {
                builder.setSpan(new PolicyLinkSpan(this, 1), startPrivacyPolicy, endPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R$color.white)), startPrivacyPolicy, endPrivacyPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            licenseLink.setText(builder);
            licenseLink.setVisibility(View.VISIBLE);
            licenseLink.setFocusableInTouchMode(true);
            // LinkMovementMethod is what lets the clickable spans receive taps.
            licenseLink.setMovementMethod(LinkMovementMethod.getInstance());


            View startButton = this.findViewById(R$id.start_btn);
            startButton.setOnClickListener(new ActionClickListener(this, startButton, 2));

            int sdkVersion = Build.VERSION.SDK_INT;
            // From Android P on, WebView needs a distinct data directory for each process, so any
            // process other than the main package gets its name as suffix.
            if (sdkVersion >= Build.VERSION_CODES.P) {
                try {
                    String processName = Application.getProcessName();
                    if (!"com.ralretia.antivirus".equals(processName)) {
                        WebView.setDataDirectorySuffix(processName);
                    }
                } catch (Exception e) {
                }
            }


            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
            this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
            this.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateListener(this, 0),
                new com.google.common.util.concurrent.ConsentFailureLogger(19)
            );
        } else {
            this.setContentView(R$layout.atf_start_page);
            this.initSplashScreen();
            AdConfigManager2.getInstance().update();
            // Removes the scan reminder that MyAlarmReceiver posts with id 26.
            NotificationManagerCompat.from(this).cancel(26);

            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

            this.consentInformation = UserMessagingPlatform.getConsentInformation(this);
            this.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentUpdateListener(this, 1),
                new com.google.common.util.concurrent.ConsentFailureLogger(19)
            );
        }

        boolean isFirstInstall = AppStateChecker.getFlag(this, NQSPFManager$EnumJallaRen.isFirstRun, true);
        if (isFirstInstall) {
            this.handler.postDelayed(new StartupTask(this, 1), 0L);
        }

        // Clears every notification the app has posted, not only the reminder.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
        notificationManager.cancelAll();
    }

    /**
     * Removes the pending progress step so updateProgress does not run after destroy. The handler
     * is then null, and a later updateProgress call would create a plain Handler.
     */
    @Override
    public final void onDestroy() {
        if (this.handler != null) {
            if (this.progressRunnable != null) {
                this.handler.removeCallbacks(this.progressRunnable);
            }
            this.handler = null;
        }

        super.onDestroy();
        this.active = false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the splash screen, key code 4 is consumed by returning true without calling super; on
        // the guide screen every key goes to super.
        return this.guideShown ? super.onKeyDown(keyCode, event) : keyCode == 4 || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ((PrefsStore) ComponentHub.getInstance(this.appContext).appSettings).getInt(0, NQSPFManager$EnumJallaRen.deviceStatusbar_height);
        }

    }
}
