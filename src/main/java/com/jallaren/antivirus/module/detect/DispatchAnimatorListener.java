/*
 * Routes animation-end events for several screens through one listener, choosing the action by the
 * kind number given at construction and casting target to the type that kind expects. Kinds 0 and
 * 1 finish an activity, and 2 swaps the main screen's header icons. Kind 3 picks and fills one
 * suggestion card on the uninstall result screen, and 4 collapses a view's height. Every other
 * kind treats target as a RippleButton and replays its ripple. onAnimationStart acts only for kind
 * 5, making the ripples visible at zero scale.
 */
package com.jallaren.antivirus.module.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.StatFs;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.antivirus.ui.HeaderSlideAnimator;
import app.antivirus.ui.UninstallClickListener;
import app.antivirus.ui.ViewAnimatorUpdater;
import app.power.CallbackAdapter;
import app.prefs.ComponentHub;
import app.prefs.OneDecimalFormat;
import app.prefs.PrefsStore;

import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;
import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.UninstallActivity;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.ui.RippleButton;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import fiamwindow.AnimatedViewHolder;
import anim.CollapseEndListener;

import widget.RippleView;

import java.text.NumberFormat;
import java.util.ArrayList;

import kotlin.reflect.AppHelpers;
import kotlin.sequences.WifiHelper;

public final class DispatchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in both callbacks; if the target has another type than its kind expects,
     * the cast throws ClassCastException when the event arrives.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so the caller must pair each kind with the matching target
     * type.
     */
    public final Object target;

    public DispatchAnimatorListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                ((DetectActivity) this.target).finish();
                break;
            case 1:
                ((AtfBaseMainActivity) this.target).finish();
                break;
            case 2:
                // Hides the sliding header image and the SD-card icon group, shows the normal icon
                // group and resets the settings icon to the overflow-notify image.
                HeaderSlideAnimator headerSlide = (HeaderSlideAnimator) this.target;
                ((ImageView) headerSlide.view).setVisibility(View.GONE);
                ((AtfMainActivity) headerSlide.context).mainIconSdcardLayout.setVisibility(View.GONE);
                ((AtfMainActivity) headerSlide.context).mainIconLayout.setVisibility(View.VISIBLE);
                ((AtfMainActivity) headerSlide.context).settingImage.setImageResource(R$drawable.ic_action_overflow_notify);
                break;
            case 3:
                // A null close button is skipped, and the card selection still runs.
                ImageView imageView = ((UninstallActivity) this.target).closeButton;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                // Creates the shared CallbackAdapter once under the class lock, re-checking inside
                // so two threads cannot both create one. Its delegate is the application object,
                // which is cast back below.
                if (CallbackAdapter.instance == null) {
                    synchronized (CallbackAdapter.class) {
                        if (CallbackAdapter.instance == null) {
                            CallbackAdapter callbackHelper = new CallbackAdapter();
                            callbackHelper.delegate = CrashApplication.instance;
                            CallbackAdapter.instance = callbackHelper;
                        }
                    }
                }
                CallbackAdapter callbackHelper2 = CallbackAdapter.instance;
                UninstallActivity uninstallActivity = (UninstallActivity) this.target;
                CrashApplication activityHost = (CrashApplication) callbackHelper2.delegate;
                ComponentHub hub = ComponentHub.getInstance(activityHost);
                // Holds the last card order value from preferences; the branches below number the
                // cards 1 (app scan), 2 (Wi-Fi) and 3 (storage).
                int cardType = ((PrefsStore) hub.dependencyGroups).getInt(3, NQSPFManager$EnumJallaRen.key_func_card_order);
                // Start with the card after the last one shown and move on until one is due
                int cardType2 = cardType == 3 ? 1 : cardType + 1;
                boolean isCardAnimated = false;
                // Tries cards in increasing order. Card 3 has no condition, so a search starting
                // at 1 or 2 ends there at the latest. Only values 1 to 3 reach a card branch.
                do {
                    if (cardType2 == 1) {
                        // The app-scan card is due when the last scan start is at least 14,400,000
                        // ms (4 hours) ago.
                        long diff = System.currentTimeMillis() - AppHelpers.getLong(activityHost, NQSPFManager$EnumIMConfig.scanstartTime);
                        if (diff >= 14400000) {
                            uninstallActivity.appScanContainer.setBackgroundResource(R$drawable.uninstall_content_bg);
                            ScanController scanController = new ScanController(uninstallActivity);
                            // The app count in the card text comes from a fresh ScanController
                            // built on the uninstall activity.
                            int scanAppCount = scanController.getScanAppTotalNum();
                            ImageView tipsImageView = uninstallActivity.findViewById(R$id.appscan_card_icon);
                            TextView tipsContentView = uninstallActivity.findViewById(R$id.appscan_card_content);
                            TextView buttonView = uninstallActivity.findViewById(R$id.appscan_card_btn);
                            int drawableRes = R$drawable.uninstall_app_scan_icon;
                            tipsImageView.setImageResource(drawableRes);
                            String strAppSacn = uninstallActivity.getResources().getString(R$string.uninstall_result_appscan_card_content, String.valueOf(scanAppCount));
                            // Recolours the highlight in the HTML resource text before
                            // Html.fromHtml renders it.
                            String strAppSacn2 = strAppSacn.replace("#568cff", "#ff9000");
                            tipsContentView.setTextColor(uninstallActivity.getResources().getColor(R$color.nq_242424));
                            tipsContentView.setText(Html.fromHtml(strAppSacn2));
                            buttonView.setOnClickListener(new UninstallClickListener(uninstallActivity, 0));
                            uninstallActivity.animateHeader();
                            isCardAnimated = true;
                            // In a do-while loop, continue jumps to the condition, which is now
                            // false, so the loop ends with this card shown.
                            continue;
                        }
                    } else if (cardType2 == 2) {
                        // The Wi-Fi card needs the last check at least 2 hours (7,200,000 ms) ago
                        // and NetworkHelper.isConnected to hold. A stored time of 0 gives a huge difference, so it
                        // passes.
                        long wifiStartTime = AppHelpers.getLong(activityHost, NQSPFManager$EnumIMConfig.wifi_detect_startTime);
                        long wifiDiff = System.currentTimeMillis() - wifiStartTime;
                        if (wifiDiff >= 7200000L && com.google.firebase.NetworkHelper.isConnected(activityHost)) {
                            uninstallActivity.appScanContainer.setBackgroundResource(R$drawable.uninstall_content_bg);
                            ImageView tipsImageView2 = uninstallActivity.findViewById(R$id.appscan_card_icon);
                            TextView tipsContentView2 = uninstallActivity.findViewById(R$id.appscan_card_content);
                            TextView buttonView2 = uninstallActivity.findViewById(R$id.appscan_card_btn);
                            int drawableRes2 = R$drawable.uninstall_wifi_scan_icon;
                            tipsImageView2.setImageResource(drawableRes2);
                            String strWifiTips = uninstallActivity.getResources().getString(R$string.uninstall_result_wifi_card_content);
                            tipsContentView2.setTextColor(uninstallActivity.getResources().getColor(R$color.nq_242424));
                            tipsContentView2.setText(strWifiTips);
                            buttonView2.setOnClickListener(new UninstallClickListener(uninstallActivity, 1));
                            uninstallActivity.animateHeader();
                            isCardAnimated = true;
                            continue;
                        }
                    } else if (cardType2 == 3) {
                        uninstallActivity.appScanContainer.setBackgroundResource(R$drawable.uninstall_content_bg);
                        long usedBytes = 0;
                        ArrayList path = WifiHelper.getStoragePaths();
                        if (path.size() > 0) {
                            for (int i = 0; i < path.size(); i++) {
                                StatFs stat = new StatFs((String) path.get(i));
                                long blockSize = stat.getBlockSizeLong();
                                long availableBlocks = stat.getAvailableBlocksLong();
                                long totalBlocks = stat.getBlockCountLong();
                                // Sizes are block counts times block size. For example, with
                                // 4096-byte blocks, 1,000,000 total blocks and 250,000 free
                                // blocks, a path adds 3,072,000,000 used bytes.
                                long totalSize = totalBlocks * blockSize;
                                long availableSize = availableBlocks * blockSize;
                                // Sums used space over every path from WifiHelper.getStoragePaths(); an empty list
                                // leaves 0, shown as "0MB".
                                usedBytes = (totalSize - availableSize) + usedBytes;
                            }
                        }
                        NumberFormat numberFormat = OneDecimalFormat.DECIMAL_FORMAT;
                        String strFormat;
                        // Uses binary units, dividing by 1024 raised to the unit's power. For
                        // example, 3,072,000,000 bytes is at least 1,073,741,824 and below 1024^4,
                        // so it becomes about 2.86 formatted by OneDecimalFormat.DECIMAL_FORMAT
                        // plus "GB".
                        if (usedBytes == 0) {
                            strFormat = "0MB";
                        } else if (usedBytes < 1024) {
                            strFormat = usedBytes + "B";
                        } else if (usedBytes < 1048576) {
                            strFormat = numberFormat.format(usedBytes / 1024.0f) + "KB";
                        } else if (usedBytes < 1073741824) {
                            strFormat = numberFormat.format(usedBytes / 1048576.0f) + "MB";
                        } else if (usedBytes < 1099511627776L) {
                            strFormat = numberFormat.format(usedBytes / 1.0737418E9f) + "GB";
                        } else {
                            strFormat = numberFormat.format(usedBytes / 1.0995116E12f) + "TB";
                        }
                        ImageView tipsImageView3 = uninstallActivity.findViewById(R$id.appscan_card_icon);
                        TextView tipsContentView3 = uninstallActivity.findViewById(R$id.appscan_card_content);
                        TextView buttonView3 = uninstallActivity.findViewById(R$id.appscan_card_btn);
                        int drawableRes3 = R$drawable.uninstall_sdcard_scan_icon;
                        tipsImageView3.setImageResource(drawableRes3);
                        String strSdScanTips = uninstallActivity.getResources().getString(R$string.appscan_result_sdcard_card_content, strFormat);
                        tipsContentView3.setTextColor(uninstallActivity.getResources().getColor(R$color.nq_242424));
                        tipsContentView3.setText(Html.fromHtml(strSdScanTips));
                        buttonView3.setOnClickListener(new UninstallClickListener(uninstallActivity, 2));
                        uninstallActivity.animateHeader();
                        isCardAnimated = true;
                        continue;
                    } else {
                        continue;
                    }
                    // Reached only when card 1 or 2 was not due, and moves on to the next card.
                    cardType2++;
                } while (!isCardAnimated);
                break;
            case 4:
                AnimatedViewHolder animatorViewHolder = (AnimatedViewHolder) this.target;
                // Collapses from the current height to 1 px over the holder's duration, which must
                // be a Long for the cast to succeed. Both listeners get the same layout params,
                // and CollapseEndListener also gets the original height.
                int originalHeight = animatorViewHolder.view.getHeight();
                View view = animatorViewHolder.view;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                ValueAnimator collapseAnimator = ValueAnimator.ofInt(originalHeight, 1).setDuration((Long) animatorViewHolder.duration);
                collapseAnimator.addListener(new CollapseEndListener(animatorViewHolder, lp, originalHeight));
                collapseAnimator.addUpdateListener(new ViewAnimatorUpdater(1, animatorViewHolder, lp));
                collapseAnimator.start();
                break;
            default:
                // Ripple kinds: every ripple view is hidden at the end of a pass.
                super.onAnimationEnd(animation);
                RippleButton rippleButton = (RippleButton) this.target;
                for (RippleView rippleView : (ArrayList<RippleView>) rippleButton.ripples) {
                    rippleView.setVisibility(View.INVISIBLE);
                }
                // rippleCount gives two passes per sequence. Starting from 0, the first end gives
                // 1 and replays; the second gives 2 and resets to 0 without replaying.
                rippleButton.rippleCount++;
                if (rippleButton.rippleCount < 2) {
                    RippleButton.playRipple(rippleButton, true);
                } else {
                    rippleButton.rippleCount = 0;
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // Only kind 5 prepares ripples; other kinds just defer to the adapter.
        if (this.kind != 5) {
            super.onAnimationStart(animation);
            return;
        }
        super.onAnimationStart(animation);
        // Each ripple is shown at scale 0 here, and the default branch of onAnimationEnd hides
        // them again.
        for (View ripple : (ArrayList<RippleView>) ((RippleButton) this.target).ripples) {
            ripple.setVisibility(View.VISIBLE);
            ripple.setScaleX(0.0f);
            ripple.setScaleY(0.0f);
        }
    }
}
