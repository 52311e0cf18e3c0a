/*
 * Network check screen. setupContent stores the start time in preferences, inflates the animator
 * and text views into the base content frame and reads whether the launch came from the Wi-Fi
 * shortcut or popup. Unless ads are off, it shows ad slot "17" if already loaded or starts loading
 * it. When pendingFinish is set, the next resume or focus gain posts detectRunnable and finishes.
 * Leaving by back or exit broadcasts "back_to_main" locally for shortcut or popup launches.
 */
package com.jallaren.antivirus.module.detect;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.ComponentHub;
import app.prefs.DispatchRunnable;
import app.prefs.PrefsStore;

import ad.update.AdLoader2;
import ad.update.AppState;

import com.ralretia.antivirus.R;
import com.google.android.gms.measurement.internal.DetectNoOpTask;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.base.BaseBackActivity;
import com.jallaren.antivirus.util.NQSPFManager;

import java.util.Calendar;

import widget.BackgroundHelper;
import prefs.AppStateChecker;

public class DetectActivity extends BaseBackActivity {
    public static final int NO_FLAG = 0;

    public DetectAnimatorView animatorView;
    public DetectTextView textView;
    public View detectView;
    public LinearLayout adContainer;

    /**
     * A single instance, so the removeCallbacks in onDestroy drops exactly what was posted.
     */
    public final DispatchRunnable detectRunnable = new DispatchRunnable(this);

    /**
     * This class only reads and clears it. Whichever of onResume or onWindowFocusChanged sees it
     * first acts, and clearing it before finish stops the other from posting again.
     */
    public boolean pendingFinish = false;
    public boolean fromWifiShortcut = false;
    public boolean fromWifiPopup = false;

    public final DetectCallback detectCallback = new DetectCallback() {};
    /**
     * Finishes this screen once the check text has faded out.
     */
    public final DispatchAnimatorListener hideListener = new DispatchAnimatorListener(this, 0);

    @Override
    public final Drawable getBackgroundDrawable() {
        return ContextCompat.getDrawable(CrashApplication.instance, R.color.activity_shading_bg_startcolor);
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.network_detect);
    }

    @Override
    public final void setupContent(FrameLayout frameLayout) {
        ((PrefsStore) ComponentHub.getInstance(context).preferences).setLong(
                NQSPFManager.EnumIMConfig.wifi_detect_startTime, Calendar.getInstance().getTimeInMillis());
        // With a non-null root, View.inflate attaches the layout to frameLayout and returns
        // frameLayout itself, so the lookups below search that frame.
        detectView = View.inflate(this, R.layout.activity_detect, frameLayout);
        AppState.activity = this;
        animatorView = detectView.findViewById(R.id.detect_animator);
        textView = detectView.findViewById(R.id.detect_text);
        adContainer = detectView.findViewById(R.id.ad_container);
        // Missing extras default to false, so a plain launch never sends the back_to_main
        // broadcast.
        fromWifiShortcut = getIntent().getBooleanExtra("is_action_from_wifi_shortcut", false);
        fromWifiPopup = getIntent().getBooleanExtra("is_action_from_wifi_popup", false);

        if (!AppStateChecker.isAdFree(this)) {
            // The same container receives the ad either way; a slot that is not yet loaded is
            // loaded into it instead of shown.
            if (AdLoader2.isLoaded("17")) {
                new AdLoader2("17").show(adContainer);
            } else {
                new AdLoader2("17").load(adContainer);
            }

            // Posted on the decor view one second after setup, and only when ads are enabled.
            getWindow().getDecorView().postDelayed(new DetectNoOpTask(2), 1000L);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (fromWifiShortcut || fromWifiPopup) {
            Intent intent = new Intent("back_to_main");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public final void exit() {
        finish();

        if (fromWifiShortcut || fromWifiPopup) {
            Intent intent = new Intent("back_to_main");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pendingFinish) {
            getWindow().getDecorView().post(detectRunnable);
            pendingFinish = false;
            finish();
        }

        // Applied on every resume, including one that has just called finish.
        BackgroundHelper.setBackground(detectView, R.drawable.activity_background);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && pendingFinish) {
            getWindow().getDecorView().post(detectRunnable);
            pendingFinish = false;
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending runnable and both view animations before the base class unregisters
        // its receiver; assumes setupContent found both views.
        getWindow().getDecorView().removeCallbacks(detectRunnable);
        animatorView.animate().cancel();
        textView.animate().cancel();
        super.onDestroy();
    }
}
