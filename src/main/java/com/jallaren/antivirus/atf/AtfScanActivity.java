/*
 * Runs a scan screen's animations and progress display, and starts ad loading partway through the
 * scan. initViews finds the progress and image views, fades in the blur image over one second, and
 * opens the deferred deeplink preferences. onStart and onStop attach and detach a listener on
 * those preferences. onScanStep moves the shown count forward and, from 50 on, starts ad loading
 * once. launchResult stops the round animation and spins the turn container with a
 * ScanResultLauncher attached, while releaseResources strips listeners from the four animators and
 * ends each one.
 */
package com.jallaren.antivirus.atf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ad.update.AdLoader2;
import ad.update.AppState;

import com.bumptech.glide.MiscHelpers;
import com.ralretia.antivirus.R;
import com.google.android.gms.common.api.internal.DeferredScanStep;
import com.jallaren.antivirus.atf.custom.ProgressBackgroundView;
import com.jallaren.antivirus.atf.custom.RoundProgressBar;
import com.jallaren.antivirus.scan.ScanController;

import app.antivirus.ui.AdLoadListener;
import app.antivirus.ui.PrefChangeListener;
import app.antivirus.ui.ScanAnimationListener2;
import app.antivirus.ui.ScanAnimatorListener;
import app.antivirus.ui.ScanResultLauncher;

import app.cache.disk.DecelerateInterpolatorFactory;

import app.prefs.DelayedRunner;

import prefs.AppStateChecker;

public class AtfScanActivity extends AtfScanBaseActivity {
    public FrameLayout turnParent;
    public ImageView vagueImage;
    //模糊动画
    public ObjectAnimator vagueAnimator;
    public ValueAnimator valueAnimator;
    public RoundProgressBar backgroundProgressBar;
    public ProgressBackgroundView progressBackgroundView;
    /**
     * Makes the ad block in onScanStep run at most once; initViews resets it to false.
     */
    public boolean adShown;
    public RoundProgressBar progressBar;
    public static final int initialProgress = 0;
    public ImageView roundAnimationImage;
    public ObjectAnimator roundAnimator;
    //得到结果之前的转圈动画
    public ObjectAnimator turnAnimator;
    public PrefChangeListener prefsListener;
    public SharedPreferences deeplinkPrefs;
    public boolean hasStarted2 = false;

    @Override
    public final void initViews() {
        super.initViews();
        // Stores this activity in a static AppState field.
        AppState.activity = this;

        adShown = false;

        backgroundProgressBar = (RoundProgressBar) findViewById(R.id.roundprogressbar_backgound);
        progressBar = (RoundProgressBar) findViewById(R.id.roundprogressbar_progress);
        roundAnimationImage = findViewById(R.id.round_animation);

        vagueImage = findViewById(R.id.vague);
        turnParent = findViewById(R.id.turn_parent);


        if (vagueAnimator == null) {
            vagueAnimator = ObjectAnimator.ofFloat(vagueImage, "alpha", 0.0f, 1.0f);
        }
        vagueAnimator.setInterpolator(new DecelerateInterpolatorFactory(5));
        vagueAnimator.addListener(new ScanAnimatorListener(this, 0));
        vagueAnimator.addUpdateListener(new ScanAnimationListener2(this, 0));
        vagueAnimator.setDuration(1000);
        vagueAnimator.start();

        // The listener is only created here; onStart registers it.
        deeplinkPrefs = getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE);
        prefsListener = new PrefChangeListener(this);


    }

    @Override
    public final void releaseResources() {
        // Listeners are removed before end() so that ending the animator during teardown fires no
        // end callbacks, such as the result launch attached in launchResult.
        if (vagueAnimator != null) {
            vagueAnimator.removeAllListeners();
            vagueAnimator.end();
        }

        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.end();
        }

        if (roundAnimator != null) {
            roundAnimator.removeAllListeners();
            roundAnimator.end();
        }

        if (turnAnimator != null) {
            turnAnimator.removeAllListeners();
            turnAnimator.end();
        }
    }

    @Override
    public final void launchResult(Intent intent, boolean isSafeScan) {
        // Ends any round animation so it stops before the turn spin begins.
        if (roundAnimator != null) {
            if (roundAnimator.isRunning()) {
                roundAnimator.end();
            }
            roundAnimator.end();
        }
        if (turnAnimator == null) {
            // Rotates the container from 0 to 720 degrees, which is two full turns.
            turnAnimator = ObjectAnimator.ofFloat(turnParent, "rotation", 0, 720f);
        }
        // A safe scan spins for one second and any other result for two.
        turnAnimator.setDuration(isSafeScan ? 1000 : 2000);
        turnAnimator.setInterpolator(new DecelerateInterpolatorFactory(3));
        turnAnimator.addUpdateListener(new ScanAnimationListener2(this, 2));
        turnAnimator.addListener(new ScanResultLauncher(this, intent, isSafeScan));
        turnAnimator.start();
    }

    @Override
    public final void onScanStep(int count) {
        // A zero count does not update the display; it is passed to a DeferredScanStep posted 100
        // ms later.
        if (count == 0) DelayedRunner.postDelayed(100L, new DeferredScanStep(this , count, 1));
        else if (safeCount != count && safeCount != 0 && count > safeCount) {
            // This runs only when safeCount is nonzero and count exceeds it. For example,
            // safeCount 30 and count 42 set the text, bar and safeCount to 42, while a repeated or
            // lower count changes nothing.
            progressText.setText(String.valueOf(count));
            progressBar.setProgress(count);
            safeCount = count;
            updateProgress(count);
            if (count >= 50) {
                // This returns before adShown is set, so the check runs again on every later step
                // of 50 or more.
                if(AppStateChecker.shouldSkipAds(this))
                    return;
                if (!adShown) {
                    adShown = true;
                    // Sets up both binders if either one is missing.
                    if(AppState.primaryNativeBinder == null || AppState.secondaryNativeBinder == null)
                        MiscHelpers.setUpNativeAdBinders();
                    // The ad type is "14" when ScanController.type is 1, otherwise "1".
                    String type = ScanController.type == 1
                            ? "14" : "1";
                AdLoader2 list = new AdLoader2(type);

                    // If ad "2" is already loaded, the hollow effect and trigger text are shown at
                    // once; otherwise it is loaded with an AdLoadListener. In both cases the main
                    // ad loads next.
                    if (AdLoader2.isReady("2")) {
                        hollowEffect.setVisibility(View.VISIBLE);
                        triggerText.setVisibility(View.VISIBLE);
                    } else {
                        AdLoader2 newItem = new AdLoader2("2");
                        newItem.loadListener = new AdLoadListener(this, 0);
                        newItem.load();
                    }
                    list.load();
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (prefsListener == null) {
            prefsListener = new PrefChangeListener(this);
        }
        deeplinkPrefs
                .registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop sets the listener to null, so onStart has to build a new one.
        deeplinkPrefs
                .unregisterOnSharedPreferenceChangeListener(prefsListener);
        prefsListener = null;
    }
}
