/*
 * Listens to two animators of the scan screen, selected by kind. Kind 0 starts the long rotation
 * of the turning ring when its animator starts, and any other kind launches the scan when its
 * animator ends. The launch first decides whether this run counts as the first scan in this
 * version. It then stamps the start time, resets the activity's scan state, registers a
 * time-change receiver, starts the worker thread and schedules a repeating progress timer.
 */
package app.antivirus.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import app.cache.disk.DecelerateInterpolatorFactory;
import app.power.AppUtils;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;
import app.scan.ScanTimerTask;

import prefs.AppStateChecker;

import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.util.Calendar;
import java.util.Timer;

public final class ScanAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final AtfScanActivity activity;

    public ScanAnimatorListener(AtfScanActivity atfScanActivity, int kind) {
        this.kind = kind;
        this.activity = atfScanActivity;
    }

    private void onRotationCancel(Animator animator) {
    }

    private void onRotationRepeat(Animator animator) {
    }

    private void onRotationEnd(Animator animator) {
    }

    private void onScanCancel(Animator animator) {
    }

    private void onScanRepeat(Animator animator) {
    }

    private void onScanStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                AtfScanActivity atfScanActivity = this.activity;
                // Tells the activity to enter scan step 0 before the first-scan flags are
                // evaluated.
                atfScanActivity.onScanStep(0);
                // The first-scan flags are considered only after an overwrite install, or when the
                // stored old version code is 0.
                if (AppUtils.isOverwriteInstall(atfScanActivity.context) || AppStateChecker.getInt(atfScanActivity.context, NQSPFManager$EnumJallaRen.oldversionCode) == 0) {
                    // A call type of 3 maps to 1 and marks a run that does not count as a first
                    // scan.
                    int callTypeIsThree = atfScanActivity.callType == 3 ? 1 : 0;
                    boolean twoDayNoticeShown = kotlin.reflect.AppHelpers.getBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isShowTwoDayScanNotice, false);
                    AppUtils.isOverwriteInstall(atfScanActivity.context);
                    AppStateChecker.getInt(atfScanActivity.context, NQSPFManager$EnumJallaRen.oldversionCode);
                    kotlin.reflect.AppHelpers.getBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isInitFirstScanInThisVersion, false);
                    // isInitFirstScanInThisVersion makes the decision once. The first pass stores
                    // it as true and sets isFirstScanInThisVersion to false for call type 3 or a
                    // shown two-day notice, and to true otherwise. Later passes only clear it once
                    // the notice has been shown. For example, call type 0 with no notice gives
                    // true, and a later pass after the notice turns it false.
                    boolean firstScanInited = kotlin.reflect.AppHelpers.getBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isInitFirstScanInThisVersion, false);
                    if (!firstScanInited) {
                        kotlin.reflect.AppHelpers.putBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isInitFirstScanInThisVersion, true);
                        if (callTypeIsThree != 0 || twoDayNoticeShown) {
                            kotlin.reflect.AppHelpers.putBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isFirstScanInThisVersion, false);
                        } else {
                            kotlin.reflect.AppHelpers.putBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isFirstScanInThisVersion, true);
                        }
                    } else if (twoDayNoticeShown) {
                        kotlin.reflect.AppHelpers.putBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isFirstScanInThisVersion, false);
                    }
                }
                ((PrefsStore) ComponentHub.getInstance(atfScanActivity.context).imConfigPrefs).putLong(NQSPFManager$EnumIMConfig.scanstartTime, Calendar.getInstance().getTimeInMillis());
                kotlin.reflect.AppHelpers.putBoolean(atfScanActivity.context, NQSPFManager$EnumIMConfig.isCanShowBgColorAnimAgain, true);
                // Resets the per-scan state before the worker starts: not done, cloud scan not
                // done, zero local safe count and no current package.
                atfScanActivity.isDone = false;
                atfScanActivity.cloudScanDone = false;
                atfScanActivity.localSafeCount = 0;
                atfScanActivity.currentPackage = null;
                Math.random();
                // A new receiver replaces the field on each run; it listens for TIME_SET, which
                // the system broadcasts when the clock is changed.
                atfScanActivity.receiver = new TimeChangeReceiver(atfScanActivity, 1);
                IntentFilter intentFilter = new IntentFilter("android.intent.action.TIME_SET");
                // From API 33 a runtime receiver has to declare whether it is exported, so the
                // helper registers it as not exported; older releases use the plain call.
                if (Build.VERSION.SDK_INT >= 33) {
                    com.bumptech.glide.load.resource.bitmap.NewApiHelpers.registerNotExportedReceiver(atfScanActivity.context, atfScanActivity.receiver, intentFilter);
                } else {
                    atfScanActivity.context.registerReceiver(atfScanActivity.receiver, intentFilter);
                }
                new ScanWorkerThread(atfScanActivity, 0).start();
                Timer timer = atfScanActivity.timer;
                // A timer from an earlier run is cancelled first, so only one progress task is
                // scheduled from here.
                if (timer != null) {
                    timer.cancel();
                    atfScanActivity.timer = null;
                }
                atfScanActivity.timer = new Timer();
                // The progress task (code 2) first runs after 50 ms and then at a fixed rate every
                // 250 ms, four times a second.
                atfScanActivity.timer.scheduleAtFixedRate(new ScanTimerTask(atfScanActivity, 2), 50L, 250L);
                atfScanActivity.progressText.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                AtfScanActivity atfScanActivity = this.activity;
                atfScanActivity.roundAnimationImage.setVisibility(View.GONE);
                if (atfScanActivity.roundAnimator == null) {
                    // The rotation animator is created once and reused; 648000 degrees is 1800
                    // full turns.
                    atfScanActivity.roundAnimator = ObjectAnimator.ofFloat(atfScanActivity.turnParent, "rotation", 0.0f, 648000.0f);
                }
                // Over 180000 ms this averages 10 turns a second, and each start replays the same
                // animator from the beginning.
                atfScanActivity.roundAnimator.setDuration(180000L);
                atfScanActivity.roundAnimator.setInterpolator(new DecelerateInterpolatorFactory(4));
                atfScanActivity.roundAnimator.start();
                return;
            default:
                return;
        }
    }
}
