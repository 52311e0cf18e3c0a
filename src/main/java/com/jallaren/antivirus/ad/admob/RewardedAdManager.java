/*
 * Drives the rewarded ad for placement "10" through AdLoader2 on behalf of an activity of type T.
 * loadRewardedAd preloads the ad and calls activity.onSettingsChanged once it is ready.
 * showRewardedAd shows a confirmation dialog when an ad is ready. Otherwise it shows a spinning
 * waiting dialog, loads the ad, and calls itself again on success. While the ad runs, the waiting
 * dialog stays up from onShow until the reward or close, and earning the reward calls
 * activity.onScanCleared. Both dialogs are created lazily and reused across calls.
 */
package com.jallaren.antivirus.ad.admob;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.MiscHelpers;

import ad.update.AppState;
import ad.update.AdLoader2;

import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.ralretia.antivirus.R$style;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.NetworkHelper;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdEventListener;
import com.library.ad.core.AdRequestCallback;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;

public class RewardedAdManager<T extends AtfBaseMainActivity> {

    private final T activity;
    private final String adUnit;
    private AlertDialog showRewardAdsDialog;
    private AlertDialog mWaitingDialog;
    private static final String TAG = "RewardedAdManager";

    public RewardedAdManager(T activity, String adUnit) {
        this.activity = activity;
        this.adUnit = adUnit;
        // Writes this activity into the static AppState.activity, so each newly built manager
        // replaces the previous value.
        AppState.activity = this.activity;
        this.activity.getLocalClassName();
    }

    /**
     * Nothing is dismissed once the activity is finishing or destroyed, because the dialog's
     * window may already be gone.
     */
    private void dismissWaitingDialog() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    private void showWaitingDialog() {
        View showAdsView = LayoutInflater.from(activity).inflate(R$layout.waiting_layout, null);
        ImageView leaving_img = showAdsView.findViewById(R$id.leaving_img);
        // The spinner turns about its own centre, one full turn every 1500 ms; a repeat count of
        // -1 makes it repeat indefinitely.
        RotateAnimation rotAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotAnim.setDuration(1500);
        rotAnim.setRepeatCount(-1);
        leaving_img.startAnimation(rotAnim);

        // The dialog is built once and reused. Its content view is set after show because an
        // AlertDialog installs its own layout when first shown, which would replace a view set
        // earlier.
        if (mWaitingDialog == null) {
            mWaitingDialog = new AlertDialog.Builder(activity, R$style.TranslucentTheme).create();
        }
        mWaitingDialog.show();
        mWaitingDialog.setContentView(showAdsView);
        mWaitingDialog.setCancelable(false);
        mWaitingDialog.setCanceledOnTouchOutside(false);
    }

    public void loadRewardedAd() {
        // If the ad is already ready, the activity is notified at once and no new load starts.
        if (AdLoader2.isReady("10")) {
            activity.onSettingsChanged();
            return;
        }
        // Without a connection the user gets a toast and no request is made.
        if (!NetworkHelper.isConnected(activity)) {
            Toast.makeText(activity, R$string.send_receive_error, Toast.LENGTH_SHORT).show();
            return;
        }
        AdRequestCallback callback = new AdRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(AdInfo adInfo) {

            }

            @Override
            public void onSuccess(AdInfo adInfo) {
                // Only a successful load notifies the activity; failures are silent here.
                activity.onSettingsChanged();
            }
        };
        AdLoader2 adLoader2 = new AdLoader2("10");
        adLoader2.requestCallback = callback;
        adLoader2.load();
    }

    public void showRewardedAd() {
        if (AdLoader2.isReady("10")) {
            View showAdsView = LayoutInflater.from(activity).inflate(R$layout.dialog_for_show_video_ads_break_in, null);
            // The confirmation dialog is created once and gets a freshly inflated view on each
            // call.
            if (showRewardAdsDialog == null) {
                showRewardAdsDialog = new AlertDialog.Builder(activity).create();
            }
            showRewardAdsDialog.show();
            showRewardAdsDialog.setContentView(showAdsView);

            View showVideoRip = showAdsView.findViewById(R$id.show_video_rip);
            View cancelShowVideoRip = showAdsView.findViewById(R$id.cancel_show_video_rip);

            GradientDrawable gdStep1 = (GradientDrawable) (showVideoRip.getBackground());
            gdStep1.setShape(GradientDrawable.RECTANGLE);
            // The button background gets 6 px rounded corners; GradientDrawable takes the radius
            // in pixels.
            final int integer = (int) 6.0f;
            float radius = integer * 1.0f;
            gdStep1.setCornerRadius(radius);

            GradientDrawable gdStep2 = (GradientDrawable) showAdsView.findViewById(R$id.bg_show_reward_video_icon).getBackground();

            showVideoRip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdEventListener eventListener = new AdEventListener() {
                        @Override
                        public void onShow(AdInfo adInfo, int i) {
                            com.bumptech.glide.AdEventLogger.logImpression(adInfo);
                            // The waiting dialog covers the screen from the moment the ad appears
                            // until the reward or close callback dismisses it.
                            showWaitingDialog();
                        }

                        @Override
                        public void onUserEarnedReward(AdInfo adInfo, int i) {
                            dismissWaitingDialog();
                            // The activity is rewarded through onScanCleared only when the ad
                            // reports an earned reward, not on a plain close.
                            activity.onScanCleared();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(AdInfo adInfo, int i) {
                            Toast.makeText(activity, R$string.reward_error_to_show, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onClose(AdInfo adInfo, int i) {
                            dismissWaitingDialog();
                        }

                        @Override
                        public void onClick(AdInfo adInfo, int i) {
                            // Each click sends a Firebase "Ad_event" tagged placeid_10 before the
                            // click itself is logged.
                            Bundle params = MiscHelpers.bundleOf("Ad_event", "placeid_10");
                            FirebaseAnalytics.getInstance(CrashApplication.instance).a(params, "Ad_event");
                            com.bumptech.glide.AdEventLogger.logClick(adInfo);
                        }
                    };
                    AdLoader2 adLoader2 = new AdLoader2("10");
                    adLoader2.eventListener = eventListener;
                    // A new FrameLayout that is not attached to any view is passed as the show
                    // container.
                    adLoader2.show(new FrameLayout(activity));
                    // The confirmation dialog closes as soon as the show is requested.
                    showRewardAdsDialog.dismiss();
                }
            });

            cancelShowVideoRip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardAdsDialog.dismiss();
                }
            });

            showRewardAdsDialog.setCanceledOnTouchOutside(false);
        } else {
            // No ad is ready, so the waiting dialog is shown first and a load is started.
            showWaitingDialog();
            AdRequestCallback callback = new AdRequestCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(AdInfo adInfo) {
                    Toast.makeText(activity, R$string.reward_error, Toast.LENGTH_SHORT).show();
                    dismissWaitingDialog();
                }

                @Override
                public void onSuccess(AdInfo adInfo) {
                    // After a successful load, the recursive call now finds the ad ready and opens
                    // the confirmation dialog. The waiting dialog is then dismissed.
                    showRewardedAd();
                    dismissWaitingDialog();
                }
            };
            AdLoader2 adLoader2 = new AdLoader2("10");
            adLoader2.requestCallback = callback;
            adLoader2.load();
        }
    }
}
