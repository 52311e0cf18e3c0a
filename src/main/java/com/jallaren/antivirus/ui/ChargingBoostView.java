/*
 * Full-screen charging panel that fills one banner image, one tip text and one action button with
 * content for three states: a virus alert, fast charging and charge detail, each wiring its own
 * click listener. Status changes and ad clicks go to a single static StatusListener shared by all
 * instances, so the last setStatusListener call wins. Two broadcast receivers react to time ticks
 * and screen-state changes, and the constructors build ad event listeners that log analytics
 * events for ads from the "AM" source. Three key codes are consumed by onKeyDown.
 */
package com.jallaren.antivirus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import common.ads.sdk.listener.AdEventListener;
import common.support.text.builder.LogStringBuilder;
import common.product.core.channel.AdManager;
import common.product.core.event.AnalyticsEvent;
import common.product.core.system.screen.ScreenStateUtil;
import common.product.core.feature.charge.ChargeInfo;
import common.product.core.view.ChargeClickListener;
import common.product.core.view.DetailClickListener;
import common.product.core.view.ScanClickListener;
import common.product.core.util.FormatUtil;
import common.product.core.util.StatusHolder;

import com.library.ad.core.AdInfo;
import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.util.NQSPFManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChargingBoostView extends LinearLayout implements AdManager.AdListener {
    /**
     * Static, so every instance and the hosting service see the same listener; notifyLeaveScreen
     * and ad clicks read it and do nothing while it is null.
     */
    public static StatusListener statusListener;
    /**
     * English is forced so the weekday and month abbreviations do not follow the device locale,
     * unlike timeFormat, which uses the default locale with a 24-hour clock.
     */
    public static SimpleDateFormat weekFormat = new SimpleDateFormat("EEE, d MMM", Locale.ENGLISH);
    public Context context;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only TIME_TICK actions update the time, and those arrive once a minute while the
            // receiver is registered.
            if ("android.intent.action.TIME_TICK".equals(intent.getAction())) {
                ChargingBoostView.updateTime(ChargingBoostView.this);
            }
        }
    };

    /**
     * Uses the shared static weekFormat, so every instance produces the same pattern: abbreviated
     * weekday, day number, abbreviated month.
     */
    public static String getWeekOfDate() {
        return weekFormat.format(Calendar.getInstance().getTime());
    }

    public ChargingBoostView(Context context2, @Nullable AttributeSet attrs) {
        super(context2, attrs);
        new AdEventListener() {
            @Override
            public void onShow(AdInfo adInfo, int i) {
                String message = "展示广告，adInfo=" + adInfo;
                if (adInfo != null) {
                    String strAdSource = adInfo.getAdSource();
                    // Only ad types 1 and 2 from the "AM" source log a show event, and only while
                    // the context field is set; every other combination returns without logging.
                    switch (adInfo.getAdType()) {
                        case 1:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_3_Native_AM_Show");
                                return;
                            }
                            return;
                        case 2:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_Banner_AM_Show");
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int i) {
                if (adInfo != null) {
                    String strAdSource = adInfo.getAdSource();
                    // A type 1 ad that fails the check falls through into the case 2 test, which
                    // has the same condition and so also logs nothing; the static listener is
                    // notified after the switch whatever the type or source.
                    switch (adInfo.getAdType()) {
                        case 1:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_3_Native_AM_Click");
                                break;
                            }
                        case 2:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_Banner_AM_Click");
                                break;
                            }
                    }
                }
                LogStringBuilder.start("showAd()->广告onClick()，mStatusListener = ").append(ChargingBoostView.statusListener).toString();
                if (ChargingBoostView.statusListener != null) {
                    ChargingBoostView.statusListener.onAdClicked();
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int i) {
            }
        };
    }

    /**
     * Builds the same ad event listener as the two-argument constructor.
     */
    public ChargingBoostView(Context context2, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context2, attrs, defStyleAttr);
        new AdEventListener() {
            @Override
            public void onShow(AdInfo adInfo, int i) {
                String message = "展示广告，adInfo=" + adInfo;
                if (adInfo != null) {
                    String strAdSource = adInfo.getAdSource();
                    switch (adInfo.getAdType()) {
                        case 1:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_3_Native_AM_Show");
                                return;
                            }
                            return;
                        case 2:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_Banner_AM_Show");
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }

            @Override
            public void onClick(AdInfo adInfo, int i) {
                if (adInfo != null) {
                    String strAdSource = adInfo.getAdSource();
                    switch (adInfo.getAdType()) {
                        case 1:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_3_Native_AM_Click");
                                break;
                            }
                        case 2:
                            if ("AM".equals(strAdSource) && ChargingBoostView.this.context != null) {
                                AnalyticsEvent.logEvent("ATF_ChargingBoost_Banner_AM_Click");
                                break;
                            }
                    }
                }
                LogStringBuilder.start("showAd()->广告onClick()，mStatusListener = ").append(ChargingBoostView.statusListener).toString();
                if (ChargingBoostView.statusListener != null) {
                    ChargingBoostView.statusListener.onAdClicked();
                }
            }

            @Override
            public void onClose(AdInfo adInfo, int i) {
            }
        };
    }

    /**
     * Unregisters itself from the context field once ScreenStateUtil.checkScreenState reports
     * true; until then each screen broadcast is checked again.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ScreenStateUtil.checkScreenState(context)) {
                if (ChargingBoostView.this.context != null) {
                    ChargingBoostView.this.context.unregisterReceiver(ChargingBoostView.this.screenReceiver);
                }
            }
        }
    };
    public StatusHolder<com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen> jallaRenStatus;
    public int status = 0;

    /**
     * ChargingWindowService implements this and removes the overlay and stops itself on either
     * call.
     */
    public interface StatusListener {
        void onStatusLeaveScreen();

        void onAdClicked();
    }

    /**
     * Writes the static field, so it replaces the listener for every instance, not just this one.
     */
    public void setStatusListener(StatusListener listener) {
        statusListener = listener;
    }

    /**
     * Shares its three views with showFastCharging and showChargeDetail; the count comes from a
     * freshly constructed ScanController, and the button gets a ScanClickListener bound to this
     * view.
     */
    @Override
    public void showVirusAlert() {
        int virusCount = new ScanController(getContext()).mViursCount;
        ImageView banner = findViewById(2131231118);
        TextView tips = findViewById(2131231117);
        TextView tvButton = findViewById(2131231116);
        banner.setImageResource(2131165715);
        // The count is formatted into the HTML resource string, and every "#568cff" in the result
        // is replaced with "#ff9000" before Html.fromHtml parses it.
        tips.setText(Html.fromHtml(getResources().getString(2131624383, String.valueOf(virusCount)).replace("#568cff", "#ff9000")));
        tvButton.setOnClickListener(new ScanClickListener(this));
    }

    private void setStatus(int status2) {
        String.format("%s", Integer.valueOf(status2));
        throw null;
    }

    @Override
    public void showFastCharging() {
        ImageView banner = findViewById(2131231118);
        TextView tips = findViewById(2131231117);
        TextView tvButton = findViewById(2131231116);
        banner.setImageResource(2131165718);
        // The formatted rate fills the placeholder of the fast-charging resource text, which is
        // parsed as HTML, whereas showChargeDetail sets plain text.
        String rate = FormatUtil.format(ChargeInfo.getRate(null));
        tips.setText(Html.fromHtml(getResources().getString(2131623984, rate)));
        tvButton.setOnClickListener(new ChargeClickListener(this));
    }

    /**
     * The view argument is not read; the call goes only to the static listener, if one is set.
     */
    public static void notifyLeaveScreen(ChargingBoostView view) {
        LogStringBuilder.start("onStatusLeaveScreen)，mStatusListener = ").append(statusListener).toString();
        if (statusListener != null) {
            statusListener.onStatusLeaveScreen();
        }
    }

    /**
     * Called by timeTickReceiver on each tick; the view argument is not read.
     */
    public static void updateTime(ChargingBoostView view) {
        getWeekOfDate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for these three key codes marks them handled, so they are not passed to
        // the superclass; any other key goes to LinearLayout's own handling.
        if (keyCode == 4 || keyCode == 82 || keyCode == 187) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses a plain string resource rather than HTML and hands the button a DetailClickListener
     * bound to this view.
     */
    @Override
    public void showChargeDetail() {
        ImageView banner = findViewById(2131231118);
        TextView tips = findViewById(2131231117);
        TextView tvButton = findViewById(2131231116);
        banner.setImageResource(2131165719);
        tips.setText(getResources().getString(2131624384));
        tvButton.setOnClickListener(new DetailClickListener(this));
    }
}
