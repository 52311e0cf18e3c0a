/*
 * Runs one of many unrelated deferred actions, picked by the integer type given at construction,
 * against a target object that each branch casts to the class it expects. Callers must pair each
 * type with a target of the matching class; the cast otherwise fails with ClassCastException when
 * run() executes. Types 0 to 28 have their own branches and every other value is handled as a
 * TimedWakeLock timeout. Instances are posted to views or handlers as delayed work; the detection
 * text view keeps one as its hideTask, and the type 16 branch re-posts that hideTask every 2000 ms
 * until the last item is reached.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import ad.update.AdConfigManager2;
import ad.update.AppState;
import ad.update.ConfigResponseCallback;

import app.antivirus.ui.ActionClickListener;
import app.monitor.AdLog;
import app.prefs.ComponentHub;
import app.prefs.DispatchRunnable;
import app.prefs.PrefsStore;

import prefs.AppStateChecker;

import com.android.billingclient.api.g0;
import com.android.billingclient.api.u_2;
import com.bumptech.glide.load.engine.c;
import com.bumptech.glide.m_2;
import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$layout;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.internal.e1;
import com.google.android.gms.common.api.internal.t;
import com.google.android.gms.common.api.internal.u0_2;
import com.google.android.gms.internal.appset.e;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.library.ad.core.AdNativeView;
import com.library.ad.core.AdRequest2;
import com.mingle.widget.LoadingView;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AlertWindowPermissionActivity;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;
import com.jallaren.antivirus.atf.AtfMainService;
import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.atf.StartPageActivity;
import com.jallaren.antivirus.atf.UninstallActivity;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;
import com.jallaren.antivirus.module.detect.CircleWaveDrawable;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.DetectAnimatorListener;
import com.jallaren.antivirus.module.detect.DetectAnimatorView;
import com.jallaren.antivirus.module.detect.DetectItemList;
import com.jallaren.antivirus.module.detect.DetectItemText;
import com.jallaren.antivirus.module.detect.DetectLayoutListener;
import com.jallaren.antivirus.module.detect.DetectTextView;
import com.jallaren.antivirus.module.detect.DispatchAnimatorListener;
import com.jallaren.antivirus.module.detect.ScanningDrawable;
import com.jallaren.antivirus.module.detect.WaveEntry;
import com.jallaren.antivirus.module.detect.WaveManager;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.jallaren.antivirus.scan.CloudScanTask;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.jallaren.library.communication.NetRequest;
import com.jallaren.library.communication.ReferenceCleaner;

import playservices.PlayServicesUtil;

import wakelock.TimedWakeLock;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class ActionRunnable implements Runnable {
    /**
     * Receiver of the action; its runtime class depends on type, and type 18 expects a file path
     * String.
     */
    public final Object target;
    /**
     * Selects the switch branch in run(); fixed for the instance's lifetime, so one instance
     * always repeats the same action.
     */
    public final int type;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((LoadingView) this.target).a();
                return;
            case 1:
                ((AdConfigManager2) this.target).refreshConfig();
                return;
            case 2:
                ((AdConfigManager2) ((ConfigResponseCallback) this.target).owner).handleConfigResponse();
                return;
            case 3:
                // The same result object, g0.l, is passed to billingClient.y and then to
                // billingTask.a, after billingClient.o(0) has run.
                u_2 billingTask = (u_2) this.target;
                com.android.billingclient.api.d_2 billingClient = billingTask.b;
                billingClient.o(0);
                com.android.billingclient.api.h_2 billingResult = g0.l;
                billingClient.y(24, 6, billingResult);
                billingTask.a(billingResult);
                return;
            case 4:
                m_2 requestManager = (m_2) this.target;
                requestManager.c.c(requestManager);
                return;
            case 5:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Cleans up each reference as it gets enqueued
                while (true) {
                    try {
                        while (true) {
                            // ReferenceQueue.remove() blocks until a reference is enqueued, so the
                            // thread running this branch is held for as long as the queue is
                            // served; each dequeued reference is cast to c before cleanup.
                            referenceCleaner.cleanup((c) ((ReferenceQueue) referenceCleaner.queue).remove());
                        }
                    } catch (InterruptedException interruptedException) {
                        // The interrupt flag is restored and this branch ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 6:
                // Replaces the media view's API: children and the old component API are dropped, a
                // new media view API is created through a loader built from the stored constructor
                // context, attached, and only then initialized with the stored constructor params
                // and this view.
                MediaView mediaView = (MediaView) this.target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 7:
                com.google.android.gms.common.api.internal.g0 connectionTask = (com.google.android.gms.common.api.internal.g0) this.target;
                PlayServicesUtil.cancelAvailabilityErrorNotifications(connectionTask.c);
                return;
            case 8:
                ((u0_2) this.target).e();
                return;
            case 9:
                u0_2 signOutTarget = (u0_2) ((com.nostra13.universalimageloader.core.b_2) this.target).b;
                f client = signOutTarget.b;
                String name = client.getClass().getName();
                // The message begins with the client's runtime class name, giving "<class name>
                // disconnecting because it was signed out.".
                client.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            case 10:
                e1 connectionHandler = (e1) this.target;
                connectionHandler.h.b(new ConnectionResult(null, null, 4));
                return;
            case 11:
                t apiClient = (t) this.target;
                // The lock is taken before t.r runs and released in finally, so it is released
                // even when t.r throws; the return inside try still passes through finally.
                ReentrantLock reentrantLock = apiClient.m;
                reentrantLock.lock();
                try {
                    t.r(apiClient);
                    return;
                } finally {
                    apiClient.m.unlock();
                }
            case 12:
                e appSetIdStore = (e) this.target;
                // A stored value of -1 marks "no last-used time", which leaves expiryTime at -1
                // and skips clearing.
                long lastUsedTime = e.a(appSetIdStore.a).getLong("app_set_id_last_used_time", -1L);
                // The app set ID expires 390 days after its last use
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1L;
                // For example, a last use at time T is cleared only once the current time passes T
                // + 33696000000 ms; at exactly that instant nothing happens, because the
                // comparison is strict.
                if (expiryTime != -1 && System.currentTimeMillis() > expiryTime) {
                    Context context = appSetIdStore.a;
                    // The two removals run independently: a failed commit on one is only logged
                    // and does not stop the other.
                    if (!e.a(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            case 13:
                AdRequest2 adRequest2 = (AdRequest2) this.target;
                // The failure callback runs before mIsTimeout is set, so code inside
                // requestFailure still sees the flag's previous value.
                adRequest2.requestFailure("local_timeout", null);
                adRequest2.mIsTimeout = true;
                return;
            case 14:
                ((AdNativeView) this.target).onRegisterViewForInteraction();
                AdLog.debug("mClickRunnable isClickable:", Boolean.TRUE);
                return;
            case 15:
                WaveManager waveManager = (WaveManager) this.target;
                waveManager.running = true;
                // Every wave gets the same current animation time as its delay value, restarting
                // all waves from the same moment.
                for (WaveEntry waveEntry : (ArrayList<WaveEntry>) waveManager.waves) {
                    waveEntry.delay = AnimationUtils.currentAnimationTimeMillis();
                }
                return;
            case 16:
                DetectTextView detectTextView = (DetectTextView) this.target;
                // A list that is INVISIBLE (value 4) is made visible before the first step; GONE
                // or VISIBLE lists are left as they are.
                if (detectTextView.textSwitcher.getVisibility() == 4) {
                    detectTextView.textSwitcher.setVisibility(View.VISIBLE);
                }
                // Finish the current item
                DetectItemList detectItemList = detectTextView.textSwitcher;
                int currentIndex = detectItemList.selectedIndex;
                // The index starts out of range before any item is shown, so the first run
                // finishes nothing and only advances to index 0.
                if (currentIndex >= 0 && currentIndex < detectItemList.getChildCount()) {
                    DetectItemText detectItemText = (DetectItemText) detectItemList.getChildAt(detectItemList.selectedIndex);
                    boolean isWarning = detectItemText.warning;
                    ScanningDrawable scanningDrawable = detectItemText.icon;
                    scanningDrawable.spinning = false;
                    scanningDrawable.failed = isWarning;
                    scanningDrawable.stopAnimation();
                    detectItemText.animateIn(true, new DetectAnimatorListener(detectItemText, 1));
                    DetectTextView detectTextView2 = detectItemText.parent;
                    // The parent's visible flag lets the background color animation run once, the
                    // first time a finished item carries a warning; later warnings skip it.
                    if (!detectTextView2.visible && detectItemText.warning) {
                        int[] colors = new int[2];
                        Context activity = detectTextView2.activity;
                        colors[0] = activity.getResources().getColor(R$color.activity_shading_bg_startcolor);
                        colors[1] = activity.getResources().getColor(R$color.wifi_home_undetected_bg_startcolor);
                        // Animates between the two resource colors over 1000 ms, with
                        // ArgbEvaluator blending each channel rather than interpolating the packed
                        // int.
                        ValueAnimator colorAnimator = ValueAnimator.ofInt(colors);
                        colorAnimator.setDuration(1000L);
                        colorAnimator.setEvaluator(new ArgbEvaluator());
                        colorAnimator.setRepeatCount(0);
                        colorAnimator.addUpdateListener(new com.iwhys.library.animator.TargetUpdateListener(activity, 2));
                        colorAnimator.addListener(new ChargingAnimListener(activity, 0));
                        colorAnimator.start();
                        detectTextView2.visible = true;
                    }
                }
                // Advance to the next item
                DetectItemList detectItemList2 = detectTextView.textSwitcher;
                // Example with 5 message ids and selectedIndex 2: item 2 is finished, the index
                // becomes 3, item 3 animates in and the list slides up by PADDING; at 5 the range
                // check fails and the completion path below runs instead.
                int nextIndex = detectItemList2.selectedIndex + 1;
                detectItemList2.selectedIndex = nextIndex;
                if (nextIndex >= 0 && nextIndex < detectItemList2.view.messageIds.length) {
                    DetectItemText detectItemText2 = (DetectItemText) detectItemList2.getChildAt(nextIndex);
                    detectItemText2.animateIn(false, new DetectAnimatorListener(detectItemText2, 0));
                    detectItemList2.animate().translationYBy(-DetectTextView.PADDING).setDuration(500L).start();
                }
                // Removing pending callbacks before any re-post keeps at most one scheduled
                // hideTask on this view.
                ActionRunnable actionRunnable = detectTextView.hideTask;
                detectTextView.removeCallbacks(actionRunnable);
                DetectItemList detectItemList3 = detectTextView.textSwitcher;
                // Equality with the message count means the last item has just been finished, so
                // detection ends here.
                if (detectItemList3.selectedIndex == detectItemList3.view.messageIds.length) {
                    ArrayList problems = detectItemList3.problems;
                    String.valueOf(problems);
                    DetectActivity detectActivity = detectTextView.activity;
                    DispatchRunnable resultTask = detectActivity.detectRunnable;
                    // The collected problems become the payload of the activity's result task
                    // before that task is posted or deferred.
                    resultTask.payload = problems;
                    boolean hasWindowFocus = detectActivity.hasWindowFocus();
                    // With window focus the text fade carries hideListener; without focus it fades
                    // with no listener.
                    detectActivity.textView.animate().alpha(0.0f).setListener(hasWindowFocus ? detectActivity.hideListener : null).start();
                    DetectAnimatorView animatorView = detectActivity.animatorView;
                    animatorView.iconView.animate().cancel();
                    // Pivot at the top edge and horizontal center, so the view shrinks toward its
                    // top middle; a 300 px wide view gets pivot x 150.
                    animatorView.setPivotY(0.0f);
                    animatorView.setPivotX(animatorView.getWidth() >> 1);
                    animatorView.animate().scaleX(0.0f).scaleY(0.0f).start();
                    // The result task is posted 200 ms later only while the window has focus;
                    // otherwise pendingFinish is set on the activity instead of posting anything.
                    if (hasWindowFocus) {
                        detectActivity.getWindow().getDecorView().postDelayed(resultTask, 200L);
                    } else {
                        detectActivity.pendingFinish = true;
                    }
                } else {
                    // Not finished yet: the next step is scheduled 2000 ms out.
                    detectTextView.postDelayed(actionRunnable, 2000L);
                }
                return;
            case 17:
                CircleWaveDrawable circleWaveDrawable = ((WiFiDetectHomeActivity) this.target).waveDrawable;
                ValueAnimator valueAnimator = circleWaveDrawable.animator;
                // Returns early while an animator is running, so repeated calls never start a
                // second infinite animator.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    return;
                }
                circleWaveDrawable.loadBitmap();
                circleWaveDrawable.stopped = false;
                // The 0 to 1 value with infinite repeat (-1) and null interpolator, which
                // ValueAnimator treats as linear, acts as a per-frame tick for waveCallback.
                circleWaveDrawable.animator = ValueAnimator.ofInt(0, 1);
                circleWaveDrawable.animator.setRepeatCount(-1);
                circleWaveDrawable.animator.addUpdateListener(circleWaveDrawable.waveCallback);
                circleWaveDrawable.animator.setInterpolator(null);
                circleWaveDrawable.animator.start();
                WaveManager waveManager2 = circleWaveDrawable.waveManager;
                waveManager2.running = true;
                for (WaveEntry waveEntry2 : (ArrayList<WaveEntry>) waveManager2.waves) {
                    waveEntry2.delay = AnimationUtils.currentAnimationTimeMillis();
                }
                return;
            case 18:
                try {
                    File file = new File((String) this.target);
                    // A missing file is ignored; the boolean from delete() is not checked, and any
                    // exception, such as a null path, is printed and ends the branch.
                    if (file.exists()) {
                        file.delete();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
            case 19:
                ScanController scanController = (ScanController) this.target;
                Context scanContext = ScanController.getContext(scanController);
                CloudScanTask cloudScanTask = new CloudScanTask();
                cloudScanTask.context = scanContext;
                ScanController.setCloudController(scanController, cloudScanTask);
                ScanController.getCloudController(scanController).listener = scanController;
                // A fresh CloudScanTask is built on every run and gets its context and listener
                // before startCloudScan is called; if that call throws, the observer, when
                // present, receives onScanCloudDone(-1).
                try {
                    ScanController.getCloudController(scanController).startCloudScan(scanController.mCloudApkInfoList);
                } catch (Exception exception) {
                    if (ScanController.getObserver(scanController) != null) {
                        ScanController.getObserver(scanController).onScanCloudDone(-1);
                    }
                }
                return;
            case 20:
                NetRequest netRequest = (NetRequest) this.target;
                // The timeout flag is set before onRequestTimeout is invoked.
                netRequest.mIsRequestTimeout = true;
                netRequest.onRequestTimeout();
                return;
            case 21:
                // The guide is shown only while the app still lacks the draw-over-other-apps
                // permission; once it is granted this branch does nothing.
                if (!Settings.canDrawOverlays(CrashApplication.instance)) {
                    int requestOverlay = AlertWindowPermissionActivity.REQUEST_OVERLAY;
                    ((AlertWindowPermissionActivity) this.target).showPermissionGuide();
                }
                return;
            case 22:
                AtfBaseMainActivity atfBaseMainActivity = (AtfBaseMainActivity) this.target;
                // Binders are set up only when the stored show_admob_interstitial_times_10 value
                // reads 0 and at least one of the two native binders is still null.
                if (atfBaseMainActivity.settingsPrefs.getInt(-1, NQSPFManager$EnumJallaRen.show_admob_interstitial_times_10) == 0
                        && (AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null)) {
                    com.bumptech.glide.MiscHelpers.setUpNativeAdBinders();
                }
                return;
            case 23:
                View scanText = ((AtfBaseMainActivity) ((DetectLayoutListener) this.target).target).scanText;
                if (scanText != null) {
                    scanText.performClick();
                }
                return;
            case 24:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND, lowering the calling thread before
                // the per-package loop.
                android.os.Process.setThreadPriority(10);
                AtfMainService atfMainService = (AtfMainService) this.target;
                List packages = com.bumptech.glide.PackageAndTimeHelpers.getInstalledPackages(atfMainService.context);
                if (packages != null) {
                    packages.size();
                    // A package whose size lookup throws is printed and skipped, so one failure
                    // does not stop the loop.
                    for (PackageInfo packageInfo : (List<PackageInfo>) packages) {
                        try {
                            AtfMainService.getPackageSize(atfMainService.context, packageInfo.packageName);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    ((PrefsStore) ComponentHub.getInstance(atfMainService.context).store).put(NQSPFManager$EnumJallaRen.is_init_app_size, Boolean.TRUE);
                    return;
                }
                return;
            case 25:
                Object scanLock = AtfScanBaseActivity.scanLock;
                // Ad-free users skip setup; otherwise binders are created only if either one is
                // still missing.
                if (!AppStateChecker.isAdFree((AtfScanBaseActivity) this.target)
                        && (AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null)) {
                    com.bumptech.glide.MiscHelpers.setUpNativeAdBinders();
                }
                return;
            case 26:
                ((StartPageActivity) ((ActionClickListener) this.target).target).setContentView(R$layout.atf_start_page);
                ((StartPageActivity) ((ActionClickListener) this.target).target).initSplashScreen();
                return;
            case 27:
                UninstallActivity uninstallActivity = (UninstallActivity) this.target;
                float fHeightPixels = uninstallActivity.displayMetrics.heightPixels;
                UninstallActivity uninstallActivity2 = (UninstallActivity) this.target;
                // Slides the container from the screen's pixel height up to y 0; on a 1920 px tall
                // display it starts at y 1920.
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(uninstallActivity2.container, "y", new float[]{fHeightPixels, 0.0f});
                objectAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                UninstallActivity uninstallActivity3 = (UninstallActivity) this.target;
                // Alpha starts at 0.01 rather than 0, and both animators share the set's 350 ms
                // duration.
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(uninstallActivity3.container, "alpha", new float[]{0.01f, 1.0f});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimatorOfFloat).with(objectAnimatorOfFloat2);
                animatorSet.setDuration(350L);
                animatorSet.start();
                animatorSet.addListener(new DispatchAnimatorListener((UninstallActivity) this.target, 3));
                return;
            case 28:
                IOException iOException = new IOException("TIMEOUT");
                // trySetException returns false when the task was already completed, so the
                // warning is logged only when this timeout actually completes it.
                if (((TaskCompletionSource) this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                // Every type outside 0 to 28 reaches this branch, so its target must be a
                // TimedWakeLock.
                TimedWakeLock wakeLock = (TimedWakeLock) this.target;
                // Checking and releasing happen under the wake lock's own lock, so another thread
                // holding that monitor cannot run between the isHeld check and the release.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.releaseHolds();
                        if (wakeLock.isHeld()) {
                            // If it is still held after releaseHolds, count is forced to 1
                            // immediately before a single release call.
                            wakeLock.count = 1;
                            wakeLock.release();
                        }
                    }
                }
        }
    }
}
