/*
 * Packs many unrelated deferred actions into one Runnable, so a single class can be posted to
 * handlers, executors or views for all of them. The constructor stores a target object and an
 * integer kind. run() switches on the kind, casts the target to the type that case expects and
 * performs one action on it: showing an in-app message window, releasing or logging an ad, filling
 * subscription prices, raising a Wi-Fi popup, starting a config fetch, removing a scan entry, or
 * running view animations. Apart from the targets themselves, the only state touched across runs
 * is the static NetStateReceiver.connectionTag.
 */
package app.task;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import ad.log.AdHolder;
import ad.log.AdLogEntry;
import app.ads.base.AdControllerBase;
import ads.LoadedAd;
import app.antivirus.ui.HeaderSlideAnimator;
import app.antivirus.ui.PageTranslateUpdater;
import app.permission.SdCardResultFragment;
import app.prefs.DismissCallback;
import app.prefs.OverlayNotifier;
import app.provider.ImageSource;
import app.scan.ScanAnimatorListener;
import app.scan.model.ScanResultAdapter;
import billing.SubscriptionPresenter;
import fiamdisplay.FiamDisplay;
import fiamdisplay.FiamShowTask;
import fiamviews.InAppView;
import fiamviews.ModalInAppView;
import fiamwindow.AnimatedViewHolder;
import fiamwindow.DisplayConfig;
import fiamwindow.DragDismissListener;
import fiamwindow.FiamController;
import fiamwindow.FiamLog;
import fiamwindow.FiamScheduler;
import flash.FlashAnimatorListener;
import flash.FlashDot;
import layout.LayoutWidthListener;
import remoteconfig.CacheSettings;
import remoteconfig.ConfigFetcher;
import subscription.SubscriptionDialog;

import com.android.billingclient.api.k_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.applovin.impl.x9;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.display.internal.FiamAnimator$Position;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.WifiPopupActivity;
import com.jallaren.antivirus.module.detect.ChargingAnimListener;
import com.jallaren.antivirus.receiver.NetStateReceiver;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.ui.FlashButton;
import com.jallaren.antivirus.ui.RippleButton;
import com.safedk.android.utils.Logger;

import kotlin.io.path.WifiReminderChannel;
import kotlin.reflect.AppHelpers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * A tagged-union Runnable: each instance does exactly one of the switch cases, chosen at
 * construction, and keeps no state of its own beyond the two final fields.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch case in run(). Values 0 to 14 have their own case; any other value falls
     * to the ripple animation in the default branch.
     */
    public final int kind;

    /**
     * Cast inside run() to the type the chosen case needs, so pairing a kind with the wrong target
     * type throws ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, so new DispatchTask(button, 14) builds the
     * flash-dot animation for that button.
     */
    public DispatchTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Acts only when the checked field is still null, so the Timer is assigned only
                // when that condition holds at run time.
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.i == null) {
                    appStartTrace.j = new Timer();
                }
                return;
            case 1:
                // Destroys the held ad and clears the reference, so a second run of the same task
                // finds null and does nothing.
                AdHolder adHolder = (AdHolder) this.target;
                LoadedAd loadedAd = (LoadedAd) adHolder.ad;
                if (loadedAd != null) {
                    loadedAd.destroy();
                    adHolder.ad = null;
                }
                return;
            case 2:
                FiamShowTask showTask = (FiamShowTask) this.target;
                FiamController fiamController = showTask.display.controller;
                InAppView shownView = fiamController.currentView;
                // A controller whose current view exists but whose root layout is no longer shown
                // counts as free, so a dismissed message does not block the next one.
                boolean alreadyShown = shownView == null ? false : shownView.getRootLayout().isShown();
                InAppView inAppView = showTask.inAppView;
                if (alreadyShown) {
                    FiamLog.logMessage("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = showTask.activity;
                    // Adding a window for a finishing or destroyed activity would fail, so such
                    // activities only get a log line.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        DisplayConfig displayConfig = inAppView.getConfig();
                        // 1003 is TYPE_APPLICATION_ATTACHED_DIALOG and -3 is
                        // PixelFormat.TRANSLUCENT, so the message sits in a translucent panel tied
                        // to the activity's window; size and flags come from the view's
                        // DisplayConfig.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(displayConfig.windowWidth, displayConfig.windowHeight, 1003, displayConfig.windowFlags, -3);
                        Rect insets = FiamController.getInsets(activity);
                        // 48 is Gravity.TOP; a top-anchored message is pushed down by the top
                        // inset, so with a 24 px status-bar inset the window starts at y = 24.
                        if ((displayConfig.windowGravity.intValue() & 48) == 48) {
                            layoutParams.y = insets.top;
                        }
                        layoutParams.dimAmount = 0.3f;
                        layoutParams.gravity = displayConfig.windowGravity;
                        layoutParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(inAppView.getRootLayout(), layoutParams);
                        // Insets are read a second time after addView only for the two log lines;
                        // the layout above used the values read before the window existed.
                        Rect currentInsets = FiamController.getInsets(activity);
                        FiamLog.logPair("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
                        FiamLog.logPair("Inset (left, right)", currentInsets.left, currentInsets.right);
                        if (inAppView instanceof ModalInAppView) {
                            DismissCallback dismissCallback = new DismissCallback(inAppView, 12);
                            AnimatedViewHolder touchListener;
                            // Width -1 is MATCH_PARENT. A full-width dialog gets the plain
                            // AnimatedViewHolder, while a narrower one gets DragDismissListener,
                            // which also receives the layout params, window manager and view so it
                            // can work on the window itself.
                            if (displayConfig.windowWidth.intValue() == -1) {
                                touchListener = new AnimatedViewHolder(inAppView.getDialogView(), dismissCallback);
                            } else {
                                touchListener = new DragDismissListener(inAppView.getDialogView(), dismissCallback, layoutParams, windowManager, inAppView);
                            }
                            inAppView.getDialogView().setOnTouchListener(touchListener);
                        }
                        // Recording the view here is what makes the shown check above refuse a
                        // second message while this one is visible.
                        fiamController.currentView = inAppView;
                    } else {
                        FiamLog.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    }
                }
                // The animation setup depends only on the config's animate flag, not on which
                // branch above ran.
                if (inAppView.getConfig().animate) {
                    FiamDisplay fiamDisplay = showTask.display;
                    FiamScheduler fiamScheduler = fiamDisplay.animator;
                    ViewGroup rootLayout = inAppView.getRootLayout();
                    FiamAnimator$Position fiamAnimator$Position = FiamAnimator$Position.TOP;
                    fiamScheduler.getClass();
                    // The layout is made fully transparent and moved to the TOP start point in a 1
                    // ms step; HeaderSlideAnimator, set as listener of that step, receives the
                    // layout and application to carry the message on from there.
                    rootLayout.setAlpha(0.0f);
                    Point startPoint = FiamAnimator$Position.getPoint(fiamAnimator$Position, rootLayout);
                    ViewPropertyAnimator propertyAnimator = rootLayout.animate().translationX(startPoint.x).translationY(startPoint.y).setDuration(1L);
                    Application application = fiamDisplay.application;
                    propertyAnimator.setListener(new HeaderSlideAnimator(rootLayout, application));
                }
                return;
            case 3:
                AdControllerBase adControllerBase = (AdControllerBase) this.target;
                // Kinds 3, 4 and 6 do the same thing: append a log entry with code 301, the
                // controller's place id and the ad unit index as a string, such as "2" for index
                // 2.
                AppHelpers.addLogEntry(new AdLogEntry(adControllerBase.placeId, 301, String.valueOf(adControllerBase.adConfig.unitIndex)));
                return;
            case 4:
                AdControllerBase adControllerBase2 = (AdControllerBase) this.target;
                AppHelpers.addLogEntry(new AdLogEntry(adControllerBase2.placeId, 301, String.valueOf(adControllerBase2.adConfig.unitIndex)));
                return;
            case 5:
                ((ViewGroup) this.target).requestLayout();
                return;
            case 6:
                AdControllerBase adControllerBase3 = (AdControllerBase) this.target;
                AppHelpers.addLogEntry(new AdLogEntry(adControllerBase3.placeId, 301, String.valueOf(adControllerBase3.adConfig.unitIndex)));
                return;
            case 7:
                com.nostra13.universalimageloader.core.b_2 priceUpdate = (com.nostra13.universalimageloader.core.b_2) this.target;
                // Reads the offer list of the first entry in the dialog's product details; a null
                // or empty list leaves all price buttons untouched.
                List offerList = ((n_2) ((SubscriptionDialog) ((SubscriptionPresenter) priceUpdate.b).dialog).productDetailsList.get(0)).h;
                if (offerList != null && offerList.size() != 0) {
                    int size = offerList.size();
                    SubscriptionPresenter presenter = (SubscriptionPresenter) priceUpdate.b;
                    // With exactly six offers, each offer's second pricing phase is used and
                    // offers with fewer than two phases are skipped; with any other count the
                    // first phase is used. Period and price are read from the same phase, so a
                    // "P3M" phase priced "$9.99" sets the three-month button text from that
                    // string.
                    if (6 == size) {
                        for (int index = 0; index < offerList.size(); index++) {
                            if (((m_2) offerList.get(index)).b.a.size() >= 2) {
                                String billingPeriod = ((k_2) ((m_2) offerList.get(index)).b.a.get(1)).b;
                                String formattedPrice = ((k_2) ((m_2) offerList.get(index)).b.a.get(1)).a;
                                // Periods are ISO 8601 durations; "P1M", "P3M" and "P1Y" fill the
                                // one-month, three-month and one-year buttons, and any other
                                // period is ignored.
                                if ("P1M".equals(billingPeriod)) {
                                    RadioButton oneMonthButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_one_month);
                                    oneMonthButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_one_month, formattedPrice));
                                } else if ("P3M".equals(billingPeriod)) {
                                    RadioButton threeMonthsButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_three_months);
                                    threeMonthsButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_three_months, formattedPrice));
                                } else if ("P1Y".equals(billingPeriod)) {
                                    RadioButton oneYearButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_one_year);
                                    oneYearButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_one_year, formattedPrice));
                                }
                            }
                        }
                    } else {
                        Iterator iterator = offerList.iterator();
                        while (iterator.hasNext()) {
                            m_2 offer = (m_2) iterator.next();
                            // Unlike the six-offer branch, there is no phase-count check here:
                            // each offer must have at least one phase.
                            String period = ((k_2) offer.b.a.get(0)).b;
                            String price = ((k_2) offer.b.a.get(0)).a;
                            // The getClass() call throws NullPointerException on a null period
                            // before the string switch is reached.
                            period.getClass();
                            switch (period) {
                                case "P1M":
                                    RadioButton monthButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_one_month);
                                    monthButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_one_month, price));
                                    break;
                                case "P1Y":
                                    RadioButton yearButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_one_year);
                                    yearButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_one_year, price));
                                    break;
                                case "P3M":
                                    RadioButton quarterButton = (RadioButton) ((SubscriptionDialog) presenter.dialog).findViewById(R$id.rb_three_months);
                                    quarterButton.setText(((SubscriptionDialog) presenter.dialog).context.getString(R$string.in_app_detail_price_three_months, price));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                return;
            case 8:
                Context context = (Context) this.target;
                // The stored name is replaced before any popup logic runs, so reconnecting to the
                // same network, or the same name on the next run, does nothing even if no popup
                // was shown.
                String wifiName = kotlin.sequences.WifiHelper.getWifiSsid();
                String lastWifiName = NetStateReceiver.connectionTag;
                if (lastWifiName == null || !lastWifiName.equals(wifiName)) {
                    NetStateReceiver.connectionTag = wifiName;
                    // Only the entry whose process name equals this package is inspected; a null
                    // process list or no matching entry ends the task silently.
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) CrashApplication.instance.getSystemService("activity")).getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                            if (runningAppProcessInfo.processName.equals(context.getPackageName())) {
                                int importance = runningAppProcessInfo.importance;
                                // Importance 100 and 200 are IMPORTANCE_FOREGROUND and
                                // IMPORTANCE_VISIBLE, so the popup is only raised while the app is
                                // not on screen. Null, "unknown" and names rejected by WifiHelper.isUnknownSsid are
                                // ignored.
                                if (importance != 100 && importance != 200 && wifiName != null && !"unknown".equalsIgnoreCase(wifiName) && !kotlin.sequences.WifiHelper.isUnknownSsid(wifiName)) {
                                    // The popup activity receives the network name under the
                                    // "wifi_name" extra.
                                    Intent intent = new Intent();
                                    intent.setClass(context, WifiPopupActivity.class);
                                    intent.putExtra("wifi_name", wifiName);
                                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the
                                    // activity is started from a plain Context, not from an
                                    // Activity.
                                    intent.setFlags(268435456);
                                    // Below Android Q the activity is started directly; from Q on,
                                    // direct start also needs the draw-over-apps permission from
                                    // Settings.canDrawOverlays.
                                    if (!OverlayNotifier.isAndroidQOrLater() || Settings.canDrawOverlays(CrashApplication.instance)) {
                                        startActivitySafely(context, intent);
                                    } else {
                                        // Without overlay permission the popup is offered through a notification
                                        PendingIntent pendingIntent = PendingIntent.getActivity(CrashApplication.instance, 0, intent, 67108864);
                                        NotificationManager notificationManager = (NotificationManager) CrashApplication.instance.getSystemService("notification");
                                        if (notificationManager != null) {
                                            // The channel is created before notify so the
                                            // notification has a channel to post to; creating a
                                            // channel that already exists is allowed by the
                                            // platform.
                                            notificationManager.createNotificationChannel(WifiReminderChannel.create());
                                            // Priority 1 is PRIORITY_HIGH and visibility 1 is
                                            // VISIBILITY_PUBLIC; auto-cancel removes the
                                            // notification once it is tapped.
                                            notificationManager.notify(1000101, new NotificationCompat.Builder(CrashApplication.instance, "channel_01").setSmallIcon(R$drawable.notification50).setContentTitle(CrashApplication.instance.getString(R$string.atf_app_name)).setContentText(CrashApplication.instance.getString(R$string.wifi_reminder)).setAutoCancel(true).setPriority(1).setCategory("call").setVisibility(1).setContentIntent(pendingIntent).build());
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ConfigFetcher configFetcher = (ConfigFetcher) this.target;
                boolean fetchNeeded;
                // Checking and setting the in-progress flag under the fetcher's lock makes the
                // check-and-set atomic, so two tasks running at once cannot both start a fetch.
                synchronized (configFetcher) {
                    boolean needsFetch = configFetcher.needsFetch();
                    if (needsFetch) {
                        configFetcher.setFetchInProgress(true);
                    }
                    fetchNeeded = needsFetch;
                }
                if (fetchNeeded) {
                    CacheSettings load = configFetcher.cacheSettings.load();
                    configFetcher.clock.getClass();
                    // If the cached settings have not yet reached their expiry time, the cached
                    // config is applied and no network fetch starts.
                    if (new Date(System.currentTimeMillis()).before(load.expiry)) {
                        configFetcher.applyCachedConfig();
                        return;
                    }
                    com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) configFetcher.installationsRef;
                    Task firstTask = installations.e();
                    Task secondTask = installations.d();
                    // whenAllComplete waits for both installation tasks to finish, whether they
                    // succeed or fail; its continuation and the final continueWith run on the
                    // fetcher's own executor.
                    Task whenAllComplete = Tasks.whenAllComplete(firstTask, secondTask);
                    Task continueWithTask = whenAllComplete.continueWithTask(configFetcher.executor, new x9(configFetcher, 8, firstTask, secondTask));
                    Tasks.whenAllComplete(continueWithTask).continueWith(configFetcher.executor, new androidx.privacysandbox.ads.adservices.java.internal.a_2(12, configFetcher, continueWithTask));
                    return;
                }
                return;
            // Handles a deferred removal of a scan-result row recorded earlier in the adapter's
            // pending fields.
            case 10:
                ScanResultAdapter scanResultAdapter = (ScanResultAdapter) this.target;
                // Removal runs only with a pending view, a valid position (not -1), and PackageAndTimeHelpers.isPackageInstalled
                // returning false.
                if (!(scanResultAdapter.pendingView == null || scanResultAdapter.pendingPosition == -1 || com.bumptech.glide.PackageAndTimeHelpers.isPackageInstalled(scanResultAdapter.context, scanResultAdapter.pendingPackage))) {
                    try {
                        // Exceptions from the animated removal are only printed, so a failed
                        // removal still reaches the reset below.
                        ScanResultAdapter.removeWithAnimation(scanResultAdapter.pendingPosition, scanResultAdapter.pendingView, scanResultAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The pending fields are cleared on every run, whether the row was removed, kept
                // or failed, so a later run cannot act on a stale position.
                scanResultAdapter.pendingView = null;
                scanResultAdapter.pendingPosition = -1;
                scanResultAdapter.pendingPackage = "";
                return;
            case 11:
                // The width listener is detached first so the following layout pass does not
                // trigger it again.
                ImageSource imageSource = (ImageSource) this.target;
                ((ImageView) imageSource.extra).removeOnLayoutChangeListener((LayoutWidthListener) imageSource.payload);
                ((ImageView) imageSource.extra).requestLayout();
                return;
            case 12:
                ScanAnimatorListener scanAnimatorListener = (ScanAnimatorListener) this.target;
                SdCardScanActivity sdCardScanActivity = scanAnimatorListener.activity;
                ArrayList scanList = sdCardScanActivity.scanList;
                // An empty or null scan list skips the calculation and prints nothing.
                if (scanList != null && scanList.size() > 0) {
                    long startTime = System.nanoTime();
                    long totalSize;
                    try {
                        // Interrupted, failed and timed-out calculations all report a total size
                        // of 0 instead of aborting the task.
                        totalSize = sdCardScanActivity.sizeCalculator.calculate(scanList, sdCardScanActivity);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        totalSize = 0;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        totalSize = 0;
                    } catch (TimeoutException e) {
                        e.printStackTrace();
                        totalSize = 0;
                    }
                    long endTime = System.nanoTime();
                    System.out.println("Total Size: ".concat(String.valueOf(totalSize)));
                    // nanoTime differences are divided by 1e9 to print seconds, so 2,500,000,000
                    // ns prints 2.5.
                    System.out.println("Time taken: " + ((endTime - startTime) / 1.0E9d));
                }
                return;
            case 13:
                SdCardResultFragment sdCardResultFragment = (SdCardResultFragment) this.target;
                // A fragment no longer attached to an activity gets no animation.
                if (sdCardResultFragment.getActivity() != null) {
                    int measuredHeight = sdCardResultFragment.safeRootView.getMeasuredHeight();
                    // The animator runs from 1 to 0 over 1000 ms; PageTranslateUpdater gets the
                    // root view's measured height, read once at start, and ChargingAnimListener is
                    // notified of the animator's lifecycle.
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    fadeAnimator.addUpdateListener(new PageTranslateUpdater(sdCardResultFragment, measuredHeight, 2));
                    fadeAnimator.setDuration(1000L);
                    fadeAnimator.addListener(new ChargingAnimListener(sdCardResultFragment, 6));
                    fadeAnimator.start();
                    return;
                }
                return;
            case 14:
                int flashDelay = FlashButton.delay;
                FlashButton flashButton = (FlashButton) this.target;
                FlashDot flashDot = new FlashDot(flashButton.getContext());
                flashDot.size = 8;
                // Each dot's layout params are sized to the whole button; rule 9 is
                // ALIGN_PARENT_LEFT, and the second, smaller dot sits 10 px further right.
                RelativeLayout.LayoutParams firstDotParams = new RelativeLayout.LayoutParams(flashButton.getWidth(), flashButton.getHeight());
                firstDotParams.addRule(9);
                flashButton.addView(flashDot, firstDotParams);
                FlashDot flashDot2 = new FlashDot(flashButton.getContext());
                flashDot2.size = 4;
                RelativeLayout.LayoutParams secondDotParams = new RelativeLayout.LayoutParams(flashButton.getWidth(), flashButton.getHeight());
                secondDotParams.addRule(9);
                secondDotParams.leftMargin = 10;
                flashButton.addView(flashDot2, secondDotParams);
                // Both dots slide from x offset 0 to the button's width as read now, so a button
                // laid out with zero width produces no visible movement.
                ObjectAnimator firstDotAnimator = ObjectAnimator.ofFloat(flashDot, "translationX", 0.0f, flashButton.getWidth());
                firstDotAnimator.setStartDelay(30L);
                ObjectAnimator secondDotAnimator = ObjectAnimator.ofFloat(flashDot2, "translationX", 0.0f, flashButton.getWidth());
                secondDotAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.addListener(new FlashAnimatorListener(flashDot, flashDot2, secondDotParams));
                // The set's 1000 ms duration applies to both animators, which start together, with
                // the larger dot starting 30 ms later; FlashAnimatorListener receives both dots
                // and the second dot's params.
                animatorSet.setDuration(1000L);
                animatorSet.play(secondDotAnimator).with(firstDotAnimator);
                animatorSet.start();
                // The flashing flag is cleared right after the set starts, not when it finishes.
                flashButton.flashing = false;
                return;
            default:
                // Every kind without its own case ends here, so an unexpected kind needs a
                // RippleButton target or the cast fails.
                RippleButton.playRipple((RippleButton) this.target, false);
                return;
        }
    }

    /**
     * Starts the given activity from any Context after writing a debug log line with the call
     * signature.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but otherwise ignored; a non-null one goes straight to
        // Context.startActivity.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
