/*
 * Drives the main screen of the antivirus app by overriding hook methods of AtfMainActivity's base
 * class, choosing background colour, entrance animations, dialogs and the pro-icon animation from
 * the scan state and stored flags. onCreate marks first run as done, starts the protection service
 * and asks for overlay and notification permissions. initViews binds the views and starts an
 * engine update check, and initListeners starts the endless float of the main icon.
 * onSettingsChanged chains several animators whose listeners hand off to one another. onClick,
 * onScanCleared and showRateDialog gate the update offer and the light animation on premium status
 * and on timestamps kept in settingsPrefs.
 */
package com.jallaren.antivirus.atf;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.prefs.ComponentHub;
import app.prefs.OverlayNotifier;
import app.prefs.PrefsStore;

import app.power.AppUtils;
import common.PermissionDialog;

import ad.update.AppState;

import update.UpdateCallback;

import com.cyroza.engine.AVLEngine;
import com.ralretia.antivirus.R;
import com.google.android.gms.measurement.internal.v;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.ad.admob.RewardedAdManager;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;
import com.jallaren.antivirus.ui.TextProgressBar;
import com.jallaren.antivirus.util.NQSPFManager;

import app.antivirus.ui.ActionClickListener;
import app.antivirus.ui.ClickActionHandler;
import app.antivirus.ui.HeaderSlideAnimator;
import listener.PlainAnimatorListener;
import app.antivirus.ui.RedPointAnimatorListener;
import app.antivirus.ui.TranslateAlphaUpdater;
import app.antivirus.ui.ViewAnimatorUpdater;

import app.cache.disk.DecelerateInterpolatorFactory;

import app.billing.PurchaseManager;

import java.util.Calendar;

import org.litepal.util.LogUtil;

import prefs.AppStateChecker;

import drawable.RobotDrawable;

/** @noinspection deprecation*/
public class AtfMainActivity extends AtfBaseMainActivity {
    public LinearLayout mainIconLayout;
    public LinearLayout scanSdcardLayout;
    public LinearLayout mainRobotLayout;
    public TextView scanSdcardHint;
    public ImageView proImage;
    public ImageView noAdImage;
    public PermissionDialog permissionDialog;
    public RelativeLayout mainIconSdcardLayout;
    public TextProgressBar updateProgressBar;
    /**
     * Created on the first click on scan_sdcard_layout by a non-premium user, then reused for
     * later clicks.
     */
    public RewardedAdManager rewardedAdManager;
    /**
     * Built in initViews with its own UpdateCallback, separate from the one handed to the engine
     * update check.
     */
    public PurchaseManager updateChecker;

    public ImageView mainIconShadow;
    public ObjectAnimator translationAnimator;
    public boolean animationStarted = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this activity through a static field so other code can reach the current main
        // screen.
        AppState.activity = this;
        ((PrefsStore) ComponentHub.getInstance(this.context).store).putBoolean(NQSPFManager.EnumJallaRen.isFirstRun, Boolean.FALSE);
        // Protection runs in AtfMainService; command 15 posts its ongoing notification.
        startService(new android.content.Intent(this, AtfMainService.class).putExtra("command", 15));
        // The overlay prompt is shown only when the helper check passes and the app may not yet
        // draw over other apps.
        if (OverlayNotifier.isAndroidQOrLater() && !Settings.canDrawOverlays(this)) {
            // Dismisses a prompt still showing from an earlier onCreate so two permission dialogs
            // never stack.
            if(permissionDialog != null && permissionDialog.isShowing()) {
                LogUtil.d(getClass().getSimpleName(), "dialog != null dialog.dismiss");
                permissionDialog.dismiss();
            }
            View view = View.inflate(this, R.layout.permisson_dialog_allow_layout, null);
            int style = R.style.dialog_style;
            int nqBtn1 = R.id.permisson_common_dialog_allow;
            // Variant 0 of ClickActionHandler handles the allow button inside the inflated layout.
            ClickActionHandler listener = new ClickActionHandler(this, 0);
            view.findViewById(nqBtn1).setOnClickListener(listener);
            Dialog onDialog;
            if (style == -1) {
                onDialog = new PermissionDialog(this);
                ((PermissionDialog) onDialog).contentView = view;
                ((PermissionDialog) onDialog).cancelable = true;
            } else {
                onDialog = new PermissionDialog(this, style);
                ((PermissionDialog) onDialog).contentView = view;
                ((PermissionDialog) onDialog).cancelable = true;
            }
            // The reference is kept so the next onCreate can find and dismiss this dialog.
            permissionDialog = (PermissionDialog) onDialog;
            permissionDialog.show();
        }

        com.bumptech.glide.MiscHelpers.setUpNativeAdBinders();

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (!notificationManager.areNotificationsEnabled()) {
                String[] permissionsRequired = new String[]{Manifest.permission.POST_NOTIFICATIONS};
                // The request code comes back in the permission result callback and identifies
                // this request.
                int requestCode = 10111;
                ActivityCompat.requestPermissions(this, permissionsRequired, requestCode);
            }
        }
    }

    /**
     * Records the play time first, so the three-day check in showRateDialog measures from the
     * latest play.
     */
    public final void playLightAnimation() {
        Calendar c = Calendar.getInstance();
        long cTime = c.getTimeInMillis();
        settingsPrefs.putLong(NQSPFManager.EnumJallaRen.lastprolightanimtime, cTime);
        final RobotDrawable robotDrawable = new RobotDrawable(context, getResources().getDimensionPixelSize(R.dimen.nq_margin_40dip), getResources().getDimensionPixelSize(R.dimen.nq_margin_40dip));
        proImage.setImageDrawable(robotDrawable);
        robotDrawable.prepare();
        // With direction 1 the shake runs -1 to 0 to 1, otherwise it is mirrored as 1 to 0 to -1.
        robotDrawable.shakeAnimator = ValueAnimator.ofFloat(robotDrawable.direction==1 ? -1.0F : 1.0F, 0.0F, robotDrawable.direction==1 ? 1.0F : -1.0F);
        robotDrawable.shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // In REVERSE mode, 5 repeats give 6 passes of 950 ms, so 5700 ms plus the 200 ms delay end
        // at 5900 ms, where the fade starts.
        robotDrawable.shakeAnimator.setRepeatCount(5);
        robotDrawable.shakeAnimator.setStartDelay(200);
        robotDrawable.shakeAnimator.setDuration(950L);
        robotDrawable.shakeAnimator.addUpdateListener(robotDrawable.shakeUpdater);
        // A null interpolator makes the shake linear, unlike the ease-in-out tilt below.
        robotDrawable.shakeAnimator.setInterpolator(null);
        robotDrawable.tiltAnimator = ValueAnimator.ofFloat(0.0F, 1.0F, 0.0F);
        robotDrawable.tiltAnimator.setRepeatMode(ValueAnimator.REVERSE);
        robotDrawable.tiltAnimator.setRepeatCount(5);
        robotDrawable.tiltAnimator.setDuration(950L);
        robotDrawable.tiltAnimator.setStartDelay(200);
        robotDrawable.tiltAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        robotDrawable.fadeAnimator = ValueAnimator.ofFloat(0.2F, 1.0F);
        robotDrawable.fadeAnimator.setDuration(950L);
        robotDrawable.fadeAnimator.setStartDelay(5900);
        robotDrawable.fadeAnimator.addUpdateListener(robotDrawable.fadeUpdater);
        AnimatorSet set = new AnimatorSet();
        // All three start together, and only their start delays stagger them in time.
        set.playTogether(robotDrawable.shakeAnimator, robotDrawable.tiltAnimator, robotDrawable.fadeAnimator);
        set.start();
    }


    @Override
    public final void initViews() {
        mainIconShadow = findViewById(R.id.main_icon_shadow);
        proImage = findViewById(R.id.pro_image);
        noAdImage = findViewById(R.id.no_ad_image);
        mainIconLayout = findViewById(R.id.main_icon_layout);
        scanSdcardHint = findViewById(R.id.scan_sdcard_hint);
        scanSdcardLayout = findViewById(R.id.scan_sdcard_layout);
        mainRobotLayout = findViewById(R.id.main_robot_layout);
        updateProgressBar = findViewById(R.id.pb_update);

        proImage.setOnClickListener(this);
        noAdImage.setOnClickListener(this);
        mainRobotLayout.setOnClickListener(this);
        mainIconSdcardLayout = findViewById(R.id.main_icon_sdcard_layout);
        // The engine update check and the PurchaseManager each get their own UpdateCallback
        // instance.
        UpdateCallback updateCallback =
                new UpdateCallback(this);
        AVLEngine.checkUpdate(updateCallback);
        updateChecker = new PurchaseManager(this, new UpdateCallback(this));
        // The subclass views are bound before the base initialisation runs.
        super.initViews();
    }

    @Override
    public final void initListeners() {
        // mainIcon comes from the base class; it rises 20 px and settles back every 2500 ms,
        // forever, until onDestroy cancels it.
        translationAnimator = ObjectAnimator.ofFloat(mainIcon, "translationY", 0f, -20f, 0f);
        translationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationAnimator.setDuration(2500L);
        translationAnimator.setRepeatMode(ValueAnimator.RESTART);
        translationAnimator.addUpdateListener(new TranslateAlphaUpdater(this, 0));
        translationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        translationAnimator.start();
    }

    @Override
    public final void onNeverScanned() {
        mainView.setBackgroundColor(getResources().getColor(R.color.main_first));
        neverScanText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScanned() {
        // A recent scan always gets the default background; only a stale scan consults the
        // colour-animation flag.
        if (!AppUtils.isScanStale(this)) {
            mainView.setBackgroundResource(R.drawable.activity_background);
            return;
        }
        boolean showAnimTime = kotlin.reflect.AppHelpers.getBoolean(this, NQSPFManager.EnumIMConfig.isShowBgColorAnimThisTime, false);
        if (showAnimTime) {
            mainView.setBackgroundColor(getResources().getColor(R.color.main_first));
        } else {
            mainView.setBackgroundResource(R.drawable.activity_background);
        }
    }

    @Override
    public final void onUntreatedEventsFound() {
        // Untreated events turn the background red.
        mainView.setBackgroundColor(getResources().getColor(R.color.nq_e43f3f));
    }

    /**
     * Plays entrance animations only: the title layout slides down and the scan button area slides
     * up.
     */
    @Override
    public final void initAds() {
        // Animation main title down
        Animation titleDownAnimation = AnimationUtils
                .loadAnimation(context, R.anim.main_title_down_anim);
        LayoutAnimationController lac = new LayoutAnimationController(titleDownAnimation);
        // Order 0 is normal child order, and with zero delay all children of the title layout
        // animate at once.
        lac.setOrder(0);
        lac.setDelay(0.0F);
        titleLayout2.setLayoutAnimation(lac);
        // Animation main button up
        Animation buttonUpAnimation = AnimationUtils
                .loadAnimation(context, R.anim.main_botton_scan_up_anim);
        this.scanText.startAnimation(buttonUpAnimation);
        // The same Animation instance is reused, and the danger text takes precedence over the
        // scanning text.
        if (this.dangerTextLayout.getVisibility() == View.VISIBLE) {
            this.dangerTextLayout.startAnimation(buttonUpAnimation);
        } else if (this.scanningText.getVisibility() == View.VISIBLE) {
            this.scanningText.startAnimation(buttonUpAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scan_sdcard_layout) {
            // Non-premium users must watch a rewarded ad, while premium users go straight to the
            // reward dialog.
            if (!AppStateChecker.isPremiumUser(context)) {
                if (rewardedAdManager == null) {
                    rewardedAdManager = new RewardedAdManager(this, "ca-app-pub-0000000000000000/0000000000");
                }
                rewardedAdManager.showRewardedAd();
            } else {
                onScanCleared();
            }
        } else if (v.getId() == R.id.main_robot_layout) {
            // The robot starts a scan and then also passes the click to the base handler.
            startScanActivity();
            super.onClick(v);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public final void onResume() {
        // The no-ads icon is shown only when v.f() is true, the user is not premium, and the
        // in-app billing flag is true; the flag defaults to true when unset.
        if (v.f() && !AppStateChecker.isPremiumUser(CrashApplication.instance) &&
                AppStateChecker.getBoolean(CrashApplication.instance, NQSPFManager.EnumJallaRen.isSupportInAppBilling, true)) {
            noAdImage.setVisibility(View.VISIBLE);
        } else {
            noAdImage.setVisibility(View.GONE);
        }
        super.onResume();
    }

    @Override
    public final void showPendingDialog() {
        // The pro image is swapped to a static icon before the base class shows its pending
        // dialog.
        proImage.setVisibility(View.VISIBLE);
        proImage.setImageResource(R.drawable.wifi_home);
        super.showPendingDialog();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The infinite float animator would otherwise keep running after the activity is gone.
        if (translationAnimator != null && translationAnimator.isRunning()) {
            translationAnimator.cancel();
        }
    }

    @Override
    public final void onSettingsChanged() {
        this.scanSdcardHint
                .setText(R.string.avl_update_tips);
        // The click listener for scanSdcardLayout is attached only here, so the rewarded-ad branch
        // of onClick becomes reachable after this method runs.
        this.scanSdcardLayout.setOnClickListener(this);
        this.mainIconLayout.setVisibility(View.INVISIBLE);
        this.mainIconSdcardLayout.setVisibility(View.VISIBLE);
        this.scanSdcardLayout.setVisibility(View.VISIBLE);
        ImageView mainIconHead = findViewById(R.id.main_icon_head);
        ImageView mWhitePoint = findViewById(R.id.scan_sdcard_white_point);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The 480x800 screen gets smaller margins for the layout and the white point.
        if (dm.heightPixels == 800 && dm.widthPixels == 480) {
            ((RelativeLayout.LayoutParams) this.scanSdcardLayout.getLayoutParams())
                    .bottomMargin = this.getResources()
                    .getDimensionPixelSize(R.dimen.nq_margin_2dip);
            ((RelativeLayout.LayoutParams) mWhitePoint.getLayoutParams())
                    .topMargin = this.getResources()
                    .getDimensionPixelSize(R.dimen.nq_margin_74dip);
        }
        this.scanSdcardHint.setVisibility(View.GONE);

        //main icon translateY
        ObjectAnimator iconUpDown = ObjectAnimator.ofFloat(mainIconHead, "translationY", 0, -20, 0);
        // REVERSE with 2 repeats gives three 600 ms passes, 1800 ms in all: up, down, up.
        iconUpDown.setDuration(600L);
        iconUpDown.setRepeatMode(ObjectAnimator.REVERSE);
        iconUpDown.setRepeatCount(2);
        iconUpDown.start();
        // white point alpha
        ObjectAnimator iconAlpha = ObjectAnimator.ofFloat(mWhitePoint, "alpha", 0.1f, 1f);
        // scan_sdcard_layout scale
        ObjectAnimator whiteScaleX = ObjectAnimator.ofFloat(scanSdcardLayout, "scaleX", 1.0f, 0.0f);
        whiteScaleX.setDuration(1000L);
        whiteScaleX.setInterpolator(new DecelerateInterpolatorFactory(0));
        ObjectAnimator whiteScaleY = ObjectAnimator.ofFloat(scanSdcardLayout, "scaleY", 1.0f, 0.0f);
        whiteScaleY.setDuration(1000L);
        whiteScaleY.setInterpolator(new DecelerateInterpolatorFactory(0));
        // The shrink set carries a RedPointAnimatorListener holding the white-point alpha animator
        // and view.
        AnimatorSet whiteScaleSet = new AnimatorSet();
        whiteScaleSet.play(whiteScaleX).with(whiteScaleY);
        RedPointAnimatorListener listener = new RedPointAnimatorListener(this, iconAlpha, mWhitePoint);
        whiteScaleSet.addListener(listener);

        // The alpha rises from 0 to 1 in the first 10% of the 4000 ms run (400 ms) and holds at 1
        // from 10% to 90%.
        Keyframe keyframe4 = Keyframe.ofFloat(0.0F, 0.0F);
        Keyframe keyframe5 = Keyframe.ofFloat(0.1f, 1.0f);
        Keyframe keyframe6 = Keyframe.ofFloat(0.9f, 1.0f);
        Keyframe.ofFloat(1.0f, 0.0f);
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe("alpha", keyframe4, keyframe5, keyframe6);
        // aniFinal is not started here; it is handed to the ViewAnimatorUpdater on animator2
        // below.
        ValueAnimator aniFinal = ValueAnimator.ofPropertyValuesHolder(holder);
        aniFinal.addUpdateListener(new TranslateAlphaUpdater(this, 1));
        aniFinal.addListener(new PlainAnimatorListener());
        aniFinal.setDuration(4000L);

        // The layout grows from 10% to full size over 800 ms on both axes.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(scanSdcardLayout, "scaleX", 0.1f, 1.0f);
        animator1.setDuration(800L);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(scanSdcardLayout, "scaleY", 0.1f, 1.0f);
        animator2.setDuration(800L);
        AnimatorSet groupAnimator = new AnimatorSet();
        groupAnimator.play(animator1).with(animator2);
        groupAnimator.setInterpolator(new DecelerateInterpolatorFactory(2));
        groupAnimator.start();
        // The update listener sits on the Y-scale animator and carries aniFinal, linking the
        // grow-in to the final fade.
        animator2.addUpdateListener(new ViewAnimatorUpdater(0, this, aniFinal));

        // Events of the white-point alpha animator are handled by HeaderSlideAnimator.
        iconAlpha.addListener(new HeaderSlideAnimator(this, mWhitePoint));
    }

    @Override
    public final void onScanCleared() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_for_show_after_rewarded, null);
        View show_video_close = view.findViewById(R.id.show_video_rip);
        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.Reward_Main);
        TextView tv = view.findViewById(R.id.reward_video_dialog_title);
        tv.setText(R.string.earned_update);
        Dialog onDialog = builder.create();
        // The close view gets the dialog so its click handler can act on it.
        show_video_close.setOnClickListener(new ActionClickListener(this, onDialog, 0));
        // The guard keeps the dialog from being shown on an activity that is finishing or
        // destroyed, which has no valid window.
        if (!isFinishing() && !isDestroyed()) {
            onDialog.show();
            // The content is set after show() so the custom layout replaces the one AlertDialog
            // installs when it is first shown.
            onDialog.setContentView(view);
            onDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public final void showBgColorAnimation() {
        scanningText.setVisibility(View.GONE);
        dangerTextLayout.setVisibility(View.GONE);
        neverScanText.setVisibility(View.VISIBLE);
        mainView.setBackgroundResource(R.drawable.activity_background);
        int[] colors = {getResources().getColor(R.color.nq_title_light_color),
                getResources().getColor(R.color.main_first)};
        // Animates the background from the light title colour to main_first over 3000 ms, once.
        ObjectAnimator anim = ObjectAnimator.ofInt(mainView, "backgroundColor", colors);
        anim.addListener(new ChargingAnimListener(this, 1));
        anim.setDuration(3000L);
        // ArgbEvaluator blends each colour channel separately rather than interpolating the packed
        // integer.
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatCount(0);
        anim.start();
    }

    @Override
    public final void showRateDialog() {
        // Nothing happens until the isotheractbacked flag is set, or while risk items remain.
        if (!settingsPrefs.getBoolean(NQSPFManager.EnumJallaRen.isotheractbacked, Boolean.FALSE)) {
            return;
        }
        boolean useridx = AppUtils.hasRiskItems(context);
        if (useridx) {
            return;
        }
        boolean isFirstshow = settingsPrefs.getBoolean(NQSPFManager.EnumJallaRen.isfirstproanimnewshow, Boolean.FALSE);
        final boolean firstScanDone = kotlin.reflect.AppHelpers.getBoolean(context, NQSPFManager.EnumIMConfig.isFirstScan, false);
        boolean visible = mainIconSdcardLayout != null ? mainIconSdcardLayout.getVisibility() != View.VISIBLE : false;
        // The first two branches only record that the first scan happened and play no animation;
        // they apply to a new intent or to callType 3 or 5 when not returning from a scan.
        if (!firstScanDone && !isReturnFromScan && isNewIntent) {
            kotlin.reflect.AppHelpers.putBoolean(context, NQSPFManager.EnumIMConfig.isFirstScan, true);
        } else if (!firstScanDone && !isReturnFromScan && (this.callType == 3 || this.callType == 5)) {
            kotlin.reflect.AppHelpers.putBoolean(context, NQSPFManager.EnumIMConfig.isFirstScan, true);
        } else if (!isFirstshow && isNewIntent && mainIconSdcardLayout != null && mainIconSdcardLayout.getVisibility() != View.VISIBLE) {
            playLightAnimation();
            settingsPrefs.putBoolean(NQSPFManager.EnumJallaRen.isfirstproanimnewshow, Boolean.TRUE);
        } else {
            // If the animation was never played, lastTime is 0, so diff is large and the animation
            // plays on the next return from a scan.
            long lastTime = settingsPrefs.prefs.getLong(NQSPFManager.EnumJallaRen.lastprolightanimtime.toString(), 0);
            long nowTime = System.currentTimeMillis();
            long diff = nowTime - lastTime;
            // 259200000 ms is three days; a return from scan two days after the last play
            // (172800000 ms) does nothing, and a return four days after plays again.
            long THREEDAYS = 259200000;
            if (diff > THREEDAYS && isReturnFromScan) {
                playLightAnimation();
            }
        }
    }
}
