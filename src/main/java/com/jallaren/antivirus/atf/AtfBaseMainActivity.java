/*
 * Runs the home screen of the scanner: it reads how it was launched, shows either the
 * untreated-risk count or the last-scan time, and offers follow-up dialogs and ad placements after
 * a scan returns. onCreate calls handleIntent first, which may finish this activity and open
 * StartPageActivity. Otherwise it loads settingsPrefs and adPrefs, inflates atf_main, runs
 * initViews, then maybeShowBgAnimation, handleScanResult and showExitInterstitial. onNewIntent
 * reruns handleIntent, handleScanResult, the interstitial check and maybeShowBgAnimation for the
 * new intent. The caller and callType fields, read from intent extras, decide which dialogs and
 * screens follow. Much of the state lives in preference flags, so several dialogs appear once
 * until their flag is reset.
 */
package com.jallaren.antivirus.atf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.power.AppUtils;
import app.power.DeviceInfo;
import prefs.CacheCleanupConfig;
import app.prefs.CacheCleanupTask;
import app.prefs.ComponentHub;
import app.prefs.OverlayNotifier;
import app.prefs.PrefsStore;

import app.antivirus.ui.MainActivityCancelListener;
import app.antivirus.ui.MainActivityClickListener;
import app.antivirus.ui.PolicyLinkSpan;

import ad.update.AdEventForwarder;
import ad.update.AdLoader2;
import ad.update.MultiActionReceiver;

import app.ui.ActionRunnable;
import app.popup.PopupDialog;

import com.bumptech.glide.PackageAndTimeHelpers;
import com.ralretia.antivirus.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.e;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.DetectLayoutListener;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.jallaren.antivirus.scan.ScanCommon;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import static com.jallaren.antivirus.util.NQSPFManager.EnumIMConfig;
import static com.jallaren.antivirus.util.NQSPFManager.EnumJallaRen;
import com.safedk.android.utils.Logger;

import kotlin.reflect.AppHelpers;

import prefs.AppStateChecker;

/**
 * Subclasses provide the screen-state callbacks chosen in onResume, the background animation, the
 * rate dialog and the listener and ad setup run at the end of initViews. They also inherit the
 * click routing in onClick for the view ids found in atf_main.
 */
public abstract class AtfBaseMainActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    public RelativeLayout titleLayout2;
    /**
     * Set true by handleScanResult when the call_type extra is 100. Cleared when a new scan is
     * started and when the danger text is tapped.
     */
    public boolean isReturnFromScan = false;
    /**
     * Set true by onNewIntent. onCreate sets it back to false once handleIntent has returned
     * without finishing the activity.
     */
    public boolean isNewIntent = false;

    public Intent intent;
    /**
     * caller comes from the "caller" extra and is -1 when the extra is absent. It drives later
     * choices: 0 or 1 keep the start-interstitial flag, 0 to 2 allow the title layout listener, 3
     * to 6 allow the rate dialog, and 13 skips the exit interstitial.
     */
    public int callType = 0, caller = -1;
    /**
     * Restored from the saved bundle in onCreate. onSaveInstanceState always writes true, so an
     * activity recreated from saved state never adds the title layout listener.
     */
    public boolean isCallerInvalidated = false;

    /**
     * Used to post the delayed ActionRunnable from the first-enter ad path in onCreate.
     */
    public final Handler uiHandler = new Handler();
    /**
     * When true, onResume runs maybeShowBgAnimation once and then clears it.
     */
    public boolean hasPendingUpdate = false;
    /**
     * Guards the registration in handleIntent. handleIntent runs again from onNewIntent, and
     * without this guard a second receiver would be registered and only the last one stored.
     */
    public boolean isReceiverRegistered = false;
    /**
     * Any value other than -1 makes onResume perform one click on scanText, then the field is
     * reset to -1.
     */
    public int pendingClickAction = -1;
    /**
     * Once a pending click has been performed, this stays true, so later pending actions do
     * nothing.
     */
    public boolean hasHandledClick = false;
    public RelativeLayout mainView;
    public ViewPropertyAnimator bgAnimator;
    public ImageView mainIcon, breakInRedDot;
    public RelativeLayout settingBtn;
    public ImageView settingImage;
    public TextView scanningText;
    public LinearLayout dangerTextLayout;
    public TextView scanText, dangerText, neverScanText;
    public TextView sdCardSettingText;
    public AlertDialog quickPopDialog;
    /**
     * Refreshed in onCreate and onResume from PackageAndTimeHelpers.isNetworkConnected.
     * handleScanResult shows no dialog while it is false.
     */
    public boolean hasAdNetwork;
    /**
     * Holds the threats dialog or the WiFi recommendation dialog built in handleScanResult. null
     * means no such dialog, which is the only state in which showPendingDialog may open the rate
     * dialog.
     */
    public AlertDialog scoreDialog;
    public AnimationDrawable rateAnimation;

    /**
     * One listener instance is shared by both items of the quick bottom pop built in onCreate.
     */
    public final MainActivityClickListener quickPopClickListener = new MainActivityClickListener(this, 2);

    /**
     * Both are assigned in onCreate after handleIntent. handleScanResult and onResume dereference
     * settingsPrefs, so they must not run before onCreate has got that far.
     */
    public PrefsStore adPrefs, settingsPrefs;
    /**
     * Filled only in the first-enter ad path of onCreate, from the oldversionCode flag.
     */
    public int oldVersionCode;
    /**
     * Holds AppUtils.isOverwriteInstall at the time of the first-enter ad path, and gates the
     * migration of the stored first-page count.
     */
    public boolean isAdsDisabled;
    /**
     * Set when handleIntent finishes this activity to open StartPageActivity. onCreate then
     * returns at once, leaving the prefs and views unset.
     */
    public boolean isFinishingToGuide = false;
    /**
     * Registered for the "back_to_main" local broadcast in handleIntent, and unregistered in
     * onDestroy.
     */
    public MultiActionReceiver backToMainReceiver;

    /**
     * Requires dangerTextLayout, dangerText, scanningText and neverScanText to exist; none of them
     * is null-checked here. When there are no risk items and AppHelpers.getLong gives 0 for scanstartTime,
     * visibilities are left as they were.
     */
    public final void updateScanStatus() {
        // Risk items win over any scan time. The danger layout shows the count through
        // scan_untreated_events; for example, 2 items give the string with "2", and both other
        // texts are hidden.
        if (AppUtils.hasRiskItems(context)) {
            dangerTextLayout.setVisibility(View.VISIBLE);
            dangerText.setText(getResources().getString(R.string.scan_untreated_events,
                    String.valueOf(AppUtils.countRiskItems(context))));
            scanningText.setVisibility(View.GONE);
            neverScanText.setVisibility(View.GONE);
        } else {
            dangerTextLayout.setVisibility(View.INVISIBLE);
            if (AppHelpers.getLong(context, EnumIMConfig.scanstartTime) != 0) {
                neverScanText.setVisibility(View.GONE);
                scanningText.setVisibility(View.VISIBLE);
                long lastScanTime = AppHelpers.getLong(context, EnumIMConfig.scanstartTime);
                if (lastScanTime == 0) {
                    scanningText.setText(R.string.main_neverscan);
                } else {
                    // A result of 0 or below shows the formatted scan date through atf_scantime.
                    // For example, a scan 3 days old shows lastscandays with "3".
                    final int lastScanDays = PackageAndTimeHelpers
                            .daysSince(lastScanTime);
                    if (lastScanDays <= 0) {
                        scanningText.setText(getString(R.string.atf_scantime,
                                AppUtils.formatDate(lastScanTime)));
                    } else {
                        scanningText.setText(getString(R.string.lastscandays, String.valueOf(lastScanDays)));
                    }
                    // This runs after the days text is set and overwrites it, so the "today" text
                    // wins whenever PackageAndTimeHelpers.isToday is true.
                    if (PackageAndTimeHelpers.isToday(lastScanTime)) {
                        // scan in today
                        scanningText.setText(R.string.atf_scan_today);
                    }
                }
            }
        }
    }

    public final void showExitInterstitial() {
        // Each early return skips the remote switch lookup and the ad load: the start interstitial
        // was already shown this time, the app is offline, or the user is pro.
        if (AppStateChecker.isFlagSet(context,
                EnumJallaRen.is_show_start_interstitial_this_time)) {
            return;
        }
        if (!com.google.firebase.NetworkHelper.isAppConnected()) return;
        if (AppStateChecker.isProUser(context)) {
            return;
        }

        final CrashApplication application = CrashApplication.instance;
        boolean isExitSwitchOn = false;
        // isExitSwitchOn stays false unless g.c() is non-empty and c("AppExitSwitch") on the
        // non-null object from e.e() returns true. Any exception is printed and also leaves it
        // false.
        if (!com.google.firebase.g.c().isEmpty()) {
            try {
                final e firebaseRemoteConfig = e.e();
                if (firebaseRemoteConfig != null) isExitSwitchOn = firebaseRemoteConfig.c("AppExitSwitch");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Loads placement "7". onBackPressed shows that same placement when it is ready, instead
        // of going back.
        if (isExitSwitchOn) new AdLoader2("7").load();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleScanResult below reads this
        // intent's extras and not the first launch intent.
        setIntent(intent);
        isNewIntent = true;
        // Read before handleIntent, so a caller of 5 written by handleIntent for a WiFi shortcut
        // is not seen by this field.
        caller = intent.getIntExtra("caller", -1);
        handleIntent(intent);
        handleScanResult(getIntent());
        if (!AppStateChecker.isProUser(context) && caller != 13) {
            showExitInterstitial();
        }
        maybeShowBgAnimation();
    }

    public final void handleIntent(Intent intent) {
        // A WiFi shortcut launch from an EU country while is_show_guide is set finishes this
        // activity and opens StartPageActivity. The receiver is then not registered.
        final boolean isFromWifiShortcut = intent.getBooleanExtra("is_action_from_wifi_shortcut", false);
        if (isFromWifiShortcut && AppUtils.isEuCountry(context)
                && AppStateChecker.isFlagSet(context, EnumJallaRen.is_show_guide)) {
            isFinishingToGuide = true;
            finish();
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, StartPageActivity.class));
        } else {
            // Only the intent object gets caller 5. Both onCreate and onNewIntent read the caller
            // field before calling this method, so only later reads of the intent see it.
            if (isFromWifiShortcut) {
                intent.putExtra("caller", 5);
            }

            if (isFromWifiShortcut) {
                // A WiFi status of 1 opens DetectActivity with the shortcut flag. Any other value
                // opens WiFiDetectHomeActivity.
                if (com.google.firebase.NetworkHelper.getWifiStatus() == 1) {
                    final Intent detectIntent = new Intent();
                    detectIntent.setClass(context, DetectActivity.class);
                    detectIntent.putExtra("is_action_from_wifi_shortcut", true);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, detectIntent);
                } else {
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, WiFiDetectHomeActivity.class));
                }
            }

            if (!isReceiverRegistered) {
                backToMainReceiver = new MultiActionReceiver(this, 5);
                LocalBroadcastManager.getInstance(context).registerReceiver(backToMainReceiver,
                        new IntentFilter("back_to_main"));
                isReceiverRegistered = true;
            }
        }
    }

    /**
     * Shows the background animation only when AppHelpers.getLong returns 0 for scanstartTime or the scan is
     * stale, and only while isShowBgColorAnimThisTime is false. Setting that flag right after
     * means one showing per flag reset.
     */
    public final void maybeShowBgAnimation() {
        if (AppHelpers.getLong(context,
                EnumIMConfig.scanstartTime) == 0 || AppUtils.isScanStale(
                context)) {
            if (!AppHelpers.getBoolean(context,
                    EnumIMConfig.isShowBgColorAnimThisTime, false)) {
                showBgColorAnimation();
                // isCanShowBgColorAnimAgain is cleared in the same step, so both flags change
                // together after each showing.
                AppHelpers.putBoolean(context,
                        EnumIMConfig.isShowBgColorAnimThisTime, true);
                AppHelpers.putBoolean(context,
                        EnumIMConfig.isCanShowBgColorAnimAgain, false);
            }
        }
    }

    public void showPendingDialog() {
        // Both conditions must hold: no post-scan dialog is held, and caller is 3, 4, 5 or 6. For
        // example, caller 4 with scoreDialog null calls showRateDialog.
        if (scoreDialog == null && (caller >= 3 && caller <= 6)) {
            showRateDialog();
        }
    }

    public final void handleScanResult(Intent intent) {
        // Both extras default to -1 when absent. The WiFi doctor branch below needs a time other
        // than -1 together with a danger count of exactly -2.
        int scanTime = intent.getIntExtra("atf_scan_result_time", -1);
        int dangerCount = intent.getIntExtra("atf_scan_result_danger_count", -1);
        settingsPrefs.prefs.getLong(
                EnumJallaRen.score_counts.toString(), 0);
        callType = intent.getIntExtra("call_type", 0);
        // Only 100 marks a return from a scan. Any other value, or the default 0, leaves
        // isReturnFromScan unchanged.
        if (callType == 100) {
            isReturnFromScan = true;
        }

        // Without a network reported both by hasAdNetwork and by NetworkHelper.isAppConnected, no
        // dialog is shown and no recommendation flag is written.
        if (hasAdNetwork && com.google.firebase.NetworkHelper.isAppConnected()) {

            // A held dialog that is still showing is dismissed and dropped first, so a new dialog
            // never stacks on an older one.
            if (scoreDialog != null && scoreDialog.isShowing()) {
                scoreDialog.dismiss();
                scoreDialog = null;
            }

            // The threats dialog needs isratentm_virus_click unset and at least one danger. For
            // example, dangerCount 2 shows it, while 0 or the -1 default moves on to the else
            // branch.
            if (!settingsPrefs.getBoolean(
                    EnumJallaRen.isratentm_virus_click, false)
                    && dangerCount > 0) {
                if (scoreDialog != null && scoreDialog.isShowing()) {
                    return;
                }
                // The flag is written before the dialog is built, so it is recorded even if
                // building the dialog throws.
                settingsPrefs.putBoolean(
                        EnumJallaRen.havepush_scoredialog_danger, true);

                scoreDialog = new AlertDialog.Builder(this).create();
                scoreDialog.setCanceledOnTouchOutside(true);
                // show() comes before getWindow and setContentView, and the button and image
                // lookups run only after the content view is set on the window.
                scoreDialog.show();
                Window window = scoreDialog.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                wl.gravity = Gravity.CENTER;
                wl.dimAmount = 0.45f;
                window.setAttributes(wl);
                window.setContentView(R.layout.threats_rate);
                TextView tv_title = (TextView) window
                        .findViewById(R.id.threats_dialog_title);
                TextView tv_body = (TextView) window
                        .findViewById(R.id.threats_dialog_body);

                ImageView iv_rate = (ImageView) window
                        .findViewById(R.id.iv_rate);
                // A drawable that is not an AnimationDrawable makes the cast throw. The exception
                // is printed and the dialog stays up without the animation.
                try {
                    rateAnimation = (AnimationDrawable) iv_rate.getDrawable();
                    rateAnimation.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Button bt_ok_sure = (Button) window
                        .findViewById(R.id.threats_dialog_ok_sure);
                // Listener modes 3 and 4 serve the two buttons, and cancel mode 0 handles a back
                // press or outside touch, since this dialog cancels on outside touch.
                bt_ok_sure.setOnClickListener(new MainActivityClickListener(
                        AtfBaseMainActivity.this, 3));
                Button bt_no_thanks = (Button) window
                        .findViewById(R.id.threats_dialog_no_thanks);
                bt_no_thanks.setOnClickListener(new MainActivityClickListener(
                        AtfBaseMainActivity.this, 4));

                scoreDialog
                        .setOnCancelListener(new MainActivityCancelListener(
                                AtfBaseMainActivity.this, 0));
                // Returning here skips the WiFi doctor branch, so one call shows at most one
                // dialog.
                return;
            } else if (
                    (scanTime != -1 && dangerCount == -2)) {
                boolean wifiDoctorInstalled = AppUtils.isPackageInstalled(context,
                        "com.ralretia.wifi");
                boolean showRecommendFlag = settingsPrefs.getBoolean(
                        EnumJallaRen.has_shown_wifi_doctor_recommend, false);
                final boolean coolerInstalled = AppUtils.isPackageInstalled(context,
                        "com.ralretia.cooler");
                // The default is true, so a missing has_shown_cf_recommendation key lets a non-pro
                // user into the recommendation branch.
                final boolean isCfShowRecommendFlag = settingsPrefs.getBoolean(
                        EnumJallaRen.has_shown_cf_recommendation, true);
                // Pro users get no dialog and no flag change from this branch.
                if (AppStateChecker.isProUser(context)) {
                    if (!settingsPrefs.getBoolean(EnumJallaRen.isratebtn_click, false)
                            && !settingsPrefs.getBoolean(EnumJallaRen.havepush_scoredialog_safe, false)) {
                        settingsPrefs.getBoolean(
                                EnumJallaRen.havepush_choose_dialog,
                                false);
                    }
                } else if (isCfShowRecommendFlag || coolerInstalled) {
                    if (!wifiDoctorInstalled
                            && !showRecommendFlag) {
                        // The show counter is kept in deferredPrefs and goes up by one per
                        // display. For example, a stored 2 becomes 3.
                        int showdialogtime = ((PrefsStore) ComponentHub.getInstance(context).deferredPrefs)
                                .getInt(0, EnumIMConfig.atf_show_updatedialog_time) + 1;
                        ((PrefsStore) ComponentHub.getInstance(context).deferredPrefs)
                                .putInt(showdialogtime, EnumIMConfig.atf_show_updatedialog_time);

                        // has_shown_wifi_doctor_recommend is set before the dialog appears, so
                        // this recommendation is shown only while that flag is unset.
                        settingsPrefs.putBoolean(
                                EnumJallaRen.has_shown_wifi_doctor_recommend, true);
                        scoreDialog = new AlertDialog.Builder(this).create();
                        // Unlike the threats dialog, an outside touch does not cancel this one,
                        // and the dim behind it is heavier, at 0.80 instead of 0.45.
                        scoreDialog.setCanceledOnTouchOutside(false);
                        scoreDialog.show();
                        Window window = scoreDialog.getWindow();
                        WindowManager.LayoutParams wl = window
                                .getAttributes();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        wl.gravity = Gravity.CENTER;
                        wl.dimAmount = 0.80f;
                        window.setAttributes(wl);
                        window.setContentView(R.layout.install_wifi_doctor);
                        TextView btn_download_wifi = (TextView) window
                                .findViewById(R.id.download_wifi_btn);
                        // The download button uses listener mode 0 and the close button mode 1. A
                        // cancel through back uses cancel mode 1.
                        btn_download_wifi
                                .setOnClickListener(new MainActivityClickListener(
                                        AtfBaseMainActivity.this, 0));
                        scoreDialog
                                .setOnCancelListener(new MainActivityCancelListener(
                                        AtfBaseMainActivity.this, 1));

                        ImageButton close_dialog = (ImageButton) window
                                .findViewById(R.id.recommend_wifi_close);
                        close_dialog
                                .setOnClickListener(new MainActivityClickListener(
                                        AtfBaseMainActivity.this, 1));

                        settingsPrefs.putBoolean(
                                EnumJallaRen.has_shown_cf_recommendation, true);
                    } else if (!settingsPrefs.getBoolean(EnumJallaRen.isratebtn_click, false)
                            && !settingsPrefs.getBoolean(EnumJallaRen.havepush_scoredialog_safe, false)
                            && !settingsPrefs.getBoolean(EnumJallaRen.havepush_choose_dialog, false)) {
                        // Here no dialog is shown. Both recommendation flags are set, so the WiFi
                        // doctor dialog cannot appear on a later call.
                        settingsPrefs.putBoolean(
                                EnumJallaRen.has_shown_cf_recommendation, true);
                        settingsPrefs.putBoolean(
                                EnumJallaRen.has_shown_wifi_doctor_recommend, true);
                    }
                }
            }
        }
    }

    public abstract void onScanCleared();

    /**
     * onResume calls this when AppUtils.hasRiskItems is true, ahead of the other two state
     * callbacks.
     */
    public abstract void onUntreatedEventsFound();

    /**
     * onResume calls this when there are no risk items and the stored scanstartTime is 0.
     */
    public abstract void onNeverScanned();

    public abstract void onSettingsChanged();

    /**
     * onResume calls this when there are no risk items and the stored scanstartTime is nonzero.
     */
    public abstract void onScanned();

    /**
     * Called from initViews after the shared views are found and the scan status is updated, so
     * the fields set there are available.
     */
    public abstract void initListeners();

    /**
     * Called from maybeShowBgAnimation, right before the flags that limit it to one showing are
     * written.
     */
    public abstract void showBgColorAnimation();

    /**
     * Called from showPendingDialog only while scoreDialog is null and caller is between 3 and 6.
     */
    public abstract void showRateDialog();

    /**
     * Called last in initViews.
     */
    public abstract void initAds();

    /**
     * Must run after setContentView(R.layout.atf_main). onCreate calls it only after the prefs are
     * loaded, and it ends with updateScanStatus, initListeners and initAds in that order. Only the
     * listener targets are null-checked. breakInRedDot and settingImage are used later in
     * onCreate, onResume and onClick without checks.
     */
    public void initViews() {

        titleLayout2 = findViewById(R.id.main_act_title);
        mainView = findViewById(R.id.mainview);
        mainIcon = findViewById(R.id.main_icon);
        breakInRedDot = findViewById(R.id.break_in_red_dot);

        settingBtn = findViewById(R.id.setting_btn);
        settingImage = findViewById(R.id.setting_image);

        scanningText = findViewById(R.id.scanning_text);
        dangerTextLayout = findViewById(R.id.scanning_danger_text);
        dangerText = findViewById(R.id.text_danger);
        scanText = findViewById(R.id.scan_text);
        neverScanText = findViewById(R.id.scanning_neverscan_text);
        sdCardSettingText = findViewById(R.id.setting_sdcard);

        // Each view found here routes its clicks to onClick, which dispatches on the view id.
        if (null != settingBtn) {
            settingBtn.setOnClickListener(this);
        }
        if (null != scanText) {
            scanText.setOnClickListener(this);
        }

        if (null != mainIcon)
            mainIcon.setOnClickListener(this);

        if (null != dangerTextLayout) {
            dangerTextLayout.setOnClickListener(this);
        }

        if (null != sdCardSettingText) {
            sdCardSettingText.setOnClickListener(this);
        }

        // updateScanStatus dereferences dangerTextLayout, dangerText, scanningText and
        // neverScanText, so the layout has to contain all four.
        updateScanStatus();

        initListeners();

        initAds();

    }

    /**
     * callType is forwarded only when it is 5 or 3, otherwise 0. isFirstScan is true only when AppHelpers.getLong
     * gives 0 for scanstartTime.
     */
    public final void startScanActivity() {
        // The flag is cleared before leaving, so only a new call_type 100 marks the next return
        // from a scan.
        isReturnFromScan = false;
        Intent intent = new Intent();
        intent.setClass(context, AtfScanActivity.class);
        if (callType == 5
                || callType == 3) {
            intent.putExtra("call_type", callType);
        } else {
            intent.putExtra("call_type",
                    0);
        }
        // caller is forwarded unchanged, including -1 when this activity was started without a
        // caller extra.
        intent.putExtra("caller", caller);

        boolean isFirstScan = false;
        if (AppHelpers.getLong(context,
                EnumIMConfig.scanstartTime) == 0) {
            isFirstScan = true;
        }
        intent.putExtra("isFirstScan", isFirstScan);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.setting_btn) {
            // Clears the main red point and resets the icon before the menu opens. onResume
            // recomputes the icon when the screen returns.
            kotlin.reflect.AppHelpers.putBoolean(context,
                    EnumIMConfig.isMainRedPoint, false);
            settingImage.setImageResource(R.drawable.ic_action_overflow);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, MenuMoreActivity.class));

        } else if (id == R.id.scan_text || id == R.id.main_icon) {
            // Logs a "StartScan" event with Click set to "Scan" through a(...) before opening the
            // scan.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle coloringBookCategoryBundle = new Bundle();
            coloringBookCategoryBundle.putString("Click", "Scan");
            firebaseAnalytics.a(coloringBookCategoryBundle, "StartScan");
            startScanActivity();

        } else if (id == R.id.setting_sdcard) {
            Intent intent = new Intent();
            intent.setClass(context, SdCardScanActivity.class);
            intent.putExtra("", "More Page Scan SD Card");
            this.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent);
            // Tapping the SD card entry sets isMeumRedPoint to true.
            kotlin.reflect.AppHelpers.putBoolean(context,
                    EnumIMConfig.isMeumRedPoint, true);

        } else if (id == R.id.scanning_danger_text) {
            isReturnFromScan = false;
            // The tap resolves untreated events only while risk items exist. Otherwise it just
            // clears isReturnFromScan.
            if (AppUtils.hasRiskItems(context)) {
                ScanCommon.untreatedEventsSolve(context, this);
            }
        } else if (id == R.id.pro_image) {

            if (OverlayNotifier.isAndroidQOrLater()) {
                // On Android Q and later, WiFi detection first needs fine location. The request
                // uses code 1500, and onRequestPermissionsResult handles that code like the
                // granted branch here, without reading grantResults.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1500);
                } else {
                    ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).commonPrefs)
                            .putString("RedBot", AppUtils.getDateString());
                    breakInRedDot.setVisibility(View.GONE);
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, WiFiDetectHomeActivity.class));
                }
            } else {
                ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).commonPrefs)
                        .putString("RedBot", AppUtils.getDateString());
                breakInRedDot.setVisibility(View.GONE);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, WiFiDetectHomeActivity.class));
            }
        } else if (id == R.id.no_ad_image) {
            PopupDialog popupDialog = new PopupDialog(AtfBaseMainActivity.this, 1);
            popupDialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        intent = getIntent();
        // caller keeps its default of -1 when there is no intent or no caller extra.
        if (intent != null && intent.hasExtra("caller")) {
            caller = intent.getIntExtra("caller", -1);
        }

        handleIntent(intent);

        // After handleIntent finished this activity, nothing else is set up. In particular
        // settingsPrefs stays null and initViews never runs.
        if (isFinishingToGuide) return;
        isNewIntent = false;

        settingsPrefs = (PrefsStore) ComponentHub.getInstance(context).settingsPrefs;
        adPrefs = (PrefsStore) ComponentHub.getInstance(context).deferredPrefs;

        setContentView(R.layout.atf_main);
        // Any caller other than 0 or 1 clears the start-interstitial flag, which lets
        // showExitInterstitial below go on to its other checks.
        if (caller != 0
                && caller != 1) {
            AppStateChecker.setFlag(context, EnumJallaRen.is_show_start_interstitial_this_time,
                    false);
        }

        if (savedInstanceState != null) {
            isCallerInvalidated = savedInstanceState.getBoolean("isCallerInvalidate");
        }
        // tumblrindex is reset to 0 on every creation.
        settingsPrefs.putInt(0,
                EnumJallaRen.tumblrindex);
        // Read before initViews, because the subclass hooks it calls may depend on the network
        // state.
        hasAdNetwork = PackageAndTimeHelpers.isNetworkConnected(context);
        initViews();

        PrefsStore commonPrefs = (PrefsStore) ComponentHub.getInstance(CrashApplication.instance).commonPrefs;
        commonPrefs.prefs.getString("RedBot", "");
        // Today's date string equal to the stored RedBot value means the dot was already handled
        // today. For example, a value stored yesterday shows the dot again.
        if (AppUtils.getDateString().equals(
                commonPrefs.prefs.getString("RedBot", ""))) {

            breakInRedDot.setVisibility(View.GONE);
        } else {
            breakInRedDot.setVisibility(View.VISIBLE);
        }

        maybeShowBgAnimation();

        // Runs after initViews and the animation check, because it needs settingsPrefs and may
        // show a dialog over the finished layout.
        handleScanResult(intent);

        if (!AppStateChecker.isProUser(context) && caller != 13) {
            showExitInterstitial();
        }

        // is_show_menu makes the quick bottom pop a one-time screen: the flag is cleared once the
        // dialog is shown. The isShowMainPage branch is used only when that flag is not set.
        if (AppStateChecker.isFlagSet(context, EnumJallaRen.is_show_menu)) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm1 = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm1.getDefaultDisplay().getMetrics(metrics);
            int w_screen = metrics.widthPixels;
            View v = View.inflate(this, R.layout.quick_bottom_pop, null);
            View main_item_gif_show = v.findViewById(R.id.quick_item_bookmark_import);
            View main_item_flash = v.findViewById(R.id.quick_item_bookmark_enter);
            TextView texttitle = v.findViewById(R.id.tv_title_for_main_bottom_pop3);
            texttitle.setFocusableInTouchMode(true);
            texttitle.setMovementMethod(LinkMovementMethod.getInstance());
            String note = getString(R.string.privacy_note_2, "Consent Policy.");
            SpannableStringBuilder ssb = new SpannableStringBuilder(note);
            // If the localized string does not contain "Consent Policy.", indexOf gives -1 and no
            // link or colour span is added. When it does, both spans cover exactly that phrase.
            int fIndex = note.indexOf("Consent Policy.");
            int endindex = fIndex + "Consent Policy.".length();
            if (fIndex >= 0 && endindex >= 0) {
                ssb.setSpan(new PolicyLinkSpan(this, 0), fIndex, endindex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.nq_9e9e9e)), fIndex,
                        endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            texttitle.setText(ssb);
            main_item_gif_show.setOnClickListener(quickPopClickListener);
            main_item_flash.setOnClickListener(quickPopClickListener);

            quickPopDialog = new AlertDialog.Builder(this).create();
            quickPopDialog.setCanceledOnTouchOutside(true);
            quickPopDialog.setCancelable(false);
            quickPopDialog.getWindow()
                    .setWindowAnimations(R.style.PopAnimation);
            // The window attributes are changed after show() and setContentView, so the width
            // override to the full screen width applies to the shown dialog.
            quickPopDialog.show();
            quickPopDialog.setContentView(v);

            WindowManager.LayoutParams lp = quickPopDialog.getWindow().getAttributes();
            lp.width = w_screen;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            quickPopDialog.getWindow().setAttributes(lp);

            AppStateChecker.setFlag(context, EnumJallaRen.is_show_menu, false);
        } else if (kotlin.reflect.AppHelpers.getBoolean(context,
                EnumIMConfig.isShowMainPage, false)) {
            // The layout listener is added only on a fresh start, not one recreated from saved
            // state, and only with caller 0, 1 or 2 and the title layout present. isShowMainPage
            // is written true by every onResume.
            if (!isCallerInvalidated && caller >= 0 && caller <= 2 && titleLayout2 != null) {
                final ViewTreeObserver vto = titleLayout2
                        .getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new DetectLayoutListener(this,
                        2));

            }

        }

        boolean isOverWriteInstall = AppUtils.isOverwriteInstall(context);
        // isEnterRequestFirstEnterAdsMethod is set before anything else, so this block runs once
        // per install, and never on an overwrite install.
        if (!adPrefs.getBoolean(EnumIMConfig.isEnterRequestFirstEnterAdsMethod,
                false) && !isOverWriteInstall) {
            adPrefs.putBoolean(EnumIMConfig.isEnterRequestFirstEnterAdsMethod, true);
            boolean isRequestFirstEnterAds = adPrefs.getBoolean(EnumIMConfig.isRequestFirstEnterAds,
                    false);
            boolean isFirstScan = false;
            if (kotlin.reflect.AppHelpers.getLong(context,
                    EnumIMConfig.scanstartTime) == 0) {
                isFirstScan = true;
            }

            com.google.firebase.NetworkHelper.isAppConnected();
            // The first-enter ad request needs three things: no scan ever recorded, no earlier
            // request, and a connected app.
            if (isFirstScan && !isRequestFirstEnterAds && com.google.firebase.NetworkHelper.isAppConnected()) {
                final boolean is_init_scanresult_ad_params_10 = settingsPrefs.getBoolean(
                        EnumJallaRen.is_init_scanresult_ad_params_10, false);
                oldVersionCode = AppStateChecker.getInt(context,
                        EnumJallaRen.oldversionCode);
                isAdsDisabled = AppUtils.isOverwriteInstall(context);

                // The _10 ad parameters are seeded once, with a first-page number of 3 and both
                // show counters at 0. The init flag stops later runs from resetting counters that
                // have since changed.
                if (!is_init_scanresult_ad_params_10 && !isAdsDisabled) {
                    settingsPrefs.putInt(3, EnumJallaRen.result_firstpage_num_10);
                    settingsPrefs.putInt(0, EnumJallaRen.show_admob_interstitial_times_10);
                    settingsPrefs.putInt(0, EnumJallaRen.show_fb_admob_times_10);
                    settingsPrefs.putBoolean(EnumJallaRen.is_init_scanresult_ad_params_10, true);
                }

                // older versions stored the first-page count under different keys
                if (isAdsDisabled && oldVersionCode < 411) {
                    int resultFirstpageNum = -1;
                    int oldVersionCode = this.oldVersionCode;
                    final String bit = DeviceInfo.appId;
                    // Versions 407 and 408 prefer result_firstpage_num, and 409 and 410 prefer
                    // result_firstpage_num_new. If both keys are missing, 3 is written under the
                    // preferred key and read back. For example, oldVersionCode 409 with neither
                    // key stored yields 3.
                    if (oldVersionCode >= 407
                            && oldVersionCode <= 408) {
                        resultFirstpageNum = settingsPrefs.getInt(-1, EnumJallaRen.result_firstpage_num);
                        if (resultFirstpageNum == -1) {
                            resultFirstpageNum = settingsPrefs.getInt(-1, EnumJallaRen.result_firstpage_num_new);
                            if (resultFirstpageNum == -1) {
                                settingsPrefs.putInt(3, EnumJallaRen.result_firstpage_num);
                                resultFirstpageNum = settingsPrefs.prefs
                                        .getInt(
                                                EnumJallaRen.result_firstpage_num.
                                                        toString(), -1);
                            }
                        }
                    } else if (oldVersionCode == 409 || oldVersionCode == 410) {
                        resultFirstpageNum = settingsPrefs.getInt(-1, EnumJallaRen.result_firstpage_num_new);
                        if (resultFirstpageNum == -1) {
                            resultFirstpageNum = settingsPrefs.getInt(-1, EnumJallaRen.result_firstpage_num);
                            if (resultFirstpageNum == -1) {
                                settingsPrefs.putInt(3, EnumJallaRen.result_firstpage_num_new);
                                resultFirstpageNum = settingsPrefs.prefs
                                        .getInt(
                                                EnumJallaRen.result_firstpage_num_new.
                                                        toString(), -1);
                            }
                        }
                    } else if (oldVersionCode >= 411) {
                        resultFirstpageNum = settingsPrefs.getInt(-1, EnumJallaRen.result_firstpage_num_10);
                    }

                    // A positive count sets use_old_fb_id_for_users to true. A count of -1 or 0
                    // sets it to false, so the flag is always written on this path.
                    if (resultFirstpageNum > 0) {
                        settingsPrefs.putBoolean(EnumJallaRen.use_old_fb_id_for_users,
                                true);
                    } else {
                        settingsPrefs.putBoolean(EnumJallaRen.use_old_fb_id_for_users,
                                false);
                    }
                }

                // Mode 22 of ActionRunnable runs one second later on uiHandler, and only when
                // NetworkHelper.isConnected reports a connection.
                if (com.google.firebase.NetworkHelper.isConnected(context)) {
                    uiHandler.postDelayed(new ActionRunnable(this, 22),
                            1000);
                }

                adPrefs.putBoolean(EnumIMConfig.isRequestFirstEnterAds,
                        true);// 标识已经请求过广告一次
                // onDestroy clears this again while AppHelpers.getLong gives 0 for scanstartTime.
                adPrefs.putBoolean(EnumIMConfig.isSkipAdRequestOnce, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending action triggers one programmatic click on scanText, which goes through onClick
        // and starts a scan. It is skipped while scanText is null, but the pending action is still
        // reset.
        if (pendingClickAction != -1 && !hasHandledClick) {
            if (scanText != null) {
                scanText.performClick();
                hasHandledClick = true;
            }
            pendingClickAction = -1;
        }
        hasAdNetwork = PackageAndTimeHelpers.isNetworkConnected(context);
        // Written on every resume. This is the flag that lets onCreate add the title layout
        // listener on the next creation.
        AppHelpers.putBoolean(context,
                EnumIMConfig.isShowMainPage, true);
        // Risk items take priority; onScanned runs only when there are none and AppHelpers.getLong gives a
        // nonzero scanstartTime.
        if (AppUtils.hasRiskItems(context)) {
            onUntreatedEventsFound();
        } else if (AppHelpers.getLong(context,
                EnumIMConfig.scanstartTime) != 0) {
            onScanned();
        } else if ((AppHelpers.getLong(context, EnumIMConfig.scanstartTime) == 0) && !AppUtils.hasRiskItems(context)) {
            onNeverScanned();
        }

        // showPendingDialog comes before the status refresh, and the icon logic below does not
        // depend on either.
        showPendingDialog();
        updateScanStatus();

        boolean isMainRedPoint = AppHelpers.getBoolean(context,
                EnumIMConfig.isMainRedPoint, false);
        // A missing last_menu_more_time defaults to now, which makes the difference 0 and sends
        // the icon choice to the red point branch.
        long lastCheckMenuMoreTime = settingsPrefs.prefs.getLong(
                EnumJallaRen.last_menu_more_time.toString(), System.currentTimeMillis());
        System.currentTimeMillis();
        System.currentTimeMillis();

        // Three days is 259,200,000 ms, which fits in an int, so the product does not overflow.
        // Math.abs also treats a stored time more than three days in the future as stale.
        if (Math.abs(System.currentTimeMillis() - lastCheckMenuMoreTime) > 3 * 24 * 60 * 60 * 1000) {

            boolean isShowSdCardAnimitor = AppHelpers.getBoolean(context,
                    EnumIMConfig.isShowSdCardAnimitor, false);
            // In the stale case only isShowSdCardAnimitor picks between the notify icon and the
            // plain icon, and isMainRedPoint is ignored.
            if (isShowSdCardAnimitor == true) {

                settingImage.setImageResource(R.drawable.ic_action_overflow_notify);
            } else {

                settingImage.setImageResource(R.drawable.ic_action_overflow);
            }
        } else if (isMainRedPoint) {

            settingImage.setImageResource(R.drawable.ic_action_overflow_notify);
        } else {

            settingImage.setImageResource(R.drawable.ic_action_overflow);
        }

        if (hasPendingUpdate) {
            maybeShowBgAnimation();
            hasPendingUpdate = false;
        }

    }

    @Override
    public void onDestroy() {
        // Cancelling the animator stops a running background animation before the views go away.
        if (bgAnimator != null) {
            bgAnimator.cancel();
        }

        if (AppHelpers.getLong(context,
                EnumIMConfig.scanstartTime) == 0) {
            ((PrefsStore) ComponentHub.getInstance(context).deferredPrefs)
                    .putBoolean(EnumIMConfig.isSkipAdRequestOnce, false);
        }
        // The receiver field is set only when registration happens, so a null check is enough to
        // pair each registration with one unregistration.
        if (backToMainReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(backToMainReceiver);
        }

        // After super.onDestroy, a CacheCleanupTask in mode 0 is started with this activity's
        // context. System.gc is only a request to the runtime.
        super.onDestroy();
        final Context appContext = context;
        int cleanupMode = CacheCleanupConfig.mode;
        final CacheCleanupTask cacheCleanupTask = new CacheCleanupTask(appContext, 0);
        cacheCleanupTask.start();
        System.gc();
    }

    @Override
    public final void onBackPressed() {
        AppStateChecker.isFlagSet(context, EnumJallaRen.is_show_start_interstitial_this_time);
        // When placement "7" is ready, the back press shows the ad with AdEventForwarder mode 2
        // attached, and super.onBackPressed is not called here.
        if (AdLoader2.hasAd("7")) {
            AdLoader2 adLoader2 = new AdLoader2("7");
            adLoader2.adListener = new AdEventForwarder(this, 2);
            adLoader2.show(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Always true, so onCreate treats any recreation from saved state as having an invalidated
        // caller.
        bundle.putBoolean("isCallerInvalidate", true);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1500, from the WiFi entry in onClick, is handled. The red dot is
        // hidden, today's date is stored and the WiFi screen opens, whatever was granted.
        if (requestCode == 1500) {
            breakInRedDot.setVisibility(View.GONE);
            ((PrefsStore) ComponentHub.getInstance(CrashApplication.instance).commonPrefs)
                    .putString("RedBot", AppUtils.getDateString());
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, new Intent(context, WiFiDetectHomeActivity.class));
        }

    }

    public final void dismissDialog() {
        // Either way scoreDialog ends as null, which lets showPendingDialog open the rate dialog
        // for callers 3 to 6.
        if (scoreDialog != null && scoreDialog.isShowing()) {
            scoreDialog.dismiss();
            scoreDialog = null;
        } else {
            scoreDialog = null;
        }
        showPendingDialog();

    }

    //<editor-fold desc="Safedk Activities">
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        // Logs a fixed message, then ignores a null intent instead of passing it to startActivity.
        // Every screen change in this class goes through here.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
    //</editor-fold>
}
