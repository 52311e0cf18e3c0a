/*
 * Shows the Wi-Fi home screen: the current network name, when the last detection ran, and a
 * CircleWaveDrawable behind the network icon. setupContent inflates the layout and may forward
 * straight to DetectActivity. The first layout pass sizes the icon and wave area, installs the
 * drawable and registers the connectivity receiver, and onDestroy undoes that registration. Focus
 * changes start the delayed refresh or stop the waves, and onStop also recycles the indicator
 * bitmap. refreshStatus picks texts and backgrounds from the detected flag and the stored
 * detection time.
 */
package com.jallaren.antivirus.module.detect;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.DisplayUtils;

import ad.update.AppState;
import ad.update.MultiActionReceiver;

import app.power.AppUtils;

import app.ui.ActionRunnable;

import widget.BackgroundHelper;

import com.android.billingclient.api.w_2;
import com.ralretia.antivirus.R$color;
import com.ralretia.antivirus.R$drawable;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;
import com.jallaren.antivirus.base.BaseBackActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.safedk.android.utils.Logger;

import java.util.HashSet;

import kotlin.reflect.AppHelpers;

public class WiFiDetectHomeActivity extends BaseBackActivity implements DetectCallback, View.OnLayoutChangeListener {
    /**
     * Its c field is a HashSet that this activity joins on layout, and its d field is the receiver
     * registered then and unregistered in onDestroy.
     */
    public final w_2 receiverRegistry = new w_2(2);
    public final CircleWaveDrawable waveDrawable = new CircleWaveDrawable();
    /**
     * Chooses between the no-Wi-Fi look and the recorded-status look in refreshStatus, and gates
     * the wave refresh when focus is gained.
     */
    public boolean detected = false;
    /**
     * Posted on the decor view 500 ms after focus is gained, and removed in releaseWave.
     */
    public final ActionRunnable refreshRunnable = new ActionRunnable(this, 17);
    public ImageView networkIcon;
    public RelativeLayout homeLayout;
    public FrameLayout waveContainer;
    public TextView descriptionText;
    public TextView recordText;
    public View contentView2;

    @Override // com.jallaren.antivirus.base.BaseBackActivity, android.app.Activity
    public final void finish() {
        // The broadcast goes out on every finish, including the ones setupContent triggers itself.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("back_to_main"));
        super.finish();
    }

    @Override // com.jallaren.antivirus.base.BaseBackActivity
    public final void setupContent(FrameLayout container) {
        View view = View.inflate(this, R$layout.activity_wifi_detect_home, container);
        this.contentView2 = view;
        view.addOnLayoutChangeListener(this);
        AppState.activity = this;
        this.homeLayout = this.contentView2.findViewById(R$id.wifi_detect_home_layout);
        this.networkIcon = this.contentView2.findViewById(R$id.network_icon);
        this.waveContainer = this.contentView2.findViewById(R$id.circle_wave_container);
        this.descriptionText = this.contentView2.findViewById(R$id.network_description);
        this.recordText = this.contentView2.findViewById(R$id.wifi_detect_record);
        // When status is 1 and the caller passed extra "from" equal to 1, this opens
        // DetectActivity through onClickView and closes this screen at once.
        if (com.google.firebase.NetworkHelper.getWifiStatus() == 1) {
            Intent intent = getIntent();
            if (intent != null && intent.getIntExtra("from", -1) == 1) {
                onClickView(this.networkIcon);
                finish();
                return;
            }
        }
        // Status 1 without that extra also opens DetectActivity, but keeps this screen behind it.
        if (com.google.firebase.NetworkHelper.getWifiStatus() == 1) {
            Intent intent2 = new Intent();
            intent2.setClass(this, DetectActivity.class);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, intent2);
            return;
        }
        // Reached whenever NetworkHelper.getWifiStatus() returns anything but 1.
        Toast.makeText(this, R$string.wifi_unconnected_toast, 0).show();
    }

    public final void refreshStatus() {
        if (!this.detected) {
            this.recordText.setVisibility(View.INVISIBLE);
            setViewBackgroundColor(this.contentView, R$color.wifi_home_nowifi_bg_startcolor);
            setViewBackgroundColor(this.titleLayout, R$color.wifi_home_nowifi_bg_startcolor);
            BackgroundHelper.setBackground(this.homeLayout, R$drawable.wifi_detect_home_nowifi_bg);
            return;
        }
        this.recordText.setVisibility(View.VISIBLE);
        long timeStamp = AppHelpers.getLong(this.context, NQSPFManager$EnumIMConfig.wifi_detect_startTime);
        if (timeStamp == 0) {
            this.recordText.setText(R$string.wifi_never_detect);
            setViewBackgroundColor(this.contentView, R$color.wifi_home_undetected_bg_startcolor);
            setViewBackgroundColor(this.titleLayout, R$color.wifi_home_undetected_bg_startcolor);
            BackgroundHelper.setBackground(this.homeLayout, R$drawable.wifi_detect_home_undetected_bg);
            return;
        }
        setViewBackgroundColor(this.contentView, R$color.activity_shading_bg_startcolor);
        setViewBackgroundColor(this.titleLayout, R$color.activity_shading_bg_startcolor);
        BackgroundHelper.setBackground(this.homeLayout, R$drawable.activity_background);
        // For example, a detection 4 days ago shows the days message with 4 and the undetected
        // background. A value of 0 days or less shows the formatted date with the normal
        // background.
        int dayS = com.bumptech.glide.PackageAndTimeHelpers.daysSince(timeStamp);
        if (dayS <= 0) {
            this.recordText.setText(getString(R$string.wifi_detect_time, AppUtils.formatDate(Long.valueOf(timeStamp))));
        } else {
            this.recordText.setText(getString(R$string.wifi_last_detect_days, String.valueOf(dayS)));
            if (dayS >= 3) {
                setViewBackgroundColor(this.contentView, R$color.wifi_home_undetected_bg_startcolor);
                setViewBackgroundColor(this.titleLayout, R$color.wifi_home_undetected_bg_startcolor);
                BackgroundHelper.setBackground(this.homeLayout, R$drawable.wifi_detect_home_undetected_bg);
            }
        }
        // Runs last, so when PackageAndTimeHelpers.isToday holds this text replaces either message set above.
        if (com.bumptech.glide.PackageAndTimeHelpers.isToday(timeStamp)) {
            this.recordText.setText(R$string.wifi_detect_today);
        }
    }

    public final void releaseWave(boolean recycle) {
        // Cancels the pending status refresh first. Setting stopped lets the current wave round
        // finish and then stop instead of repeating.
        getWindow().getDecorView().removeCallbacks(this.refreshRunnable);
        CircleWaveDrawable circleWaveDrawable = this.waveDrawable;
        circleWaveDrawable.stopped = true;
        // Without a connection, the no-network image replaces whatever was loaded.
        if (!circleWaveDrawable.connected) {
            circleWaveDrawable.indicatorBitmap = BitmapFactory.decodeResource(circleWaveDrawable.resources, R$drawable.wifi_index_no);
        }
        // With recycle set, the waves stop at once and the bitmap is freed and nulled, so the next
        // draw decodes it again through loadBitmap.
        if (recycle) {
            circleWaveDrawable.stopAnimation();
            Bitmap bitmap = circleWaveDrawable.indicatorBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                circleWaveDrawable.indicatorBitmap = null;
            }
        }
        // Redraws so that the new image, or the absence of waves, shows.
        circleWaveDrawable.invalidateSelf();
    }

    /**
     * Only the network icon with NetworkHelper.getWifiStatus() == 1 opens the detect screen. Any other view or status
     * shows the unconnected toast.
     */
    public void onClickView(View v) {
        int networkStatus = com.google.firebase.NetworkHelper.getWifiStatus();
        if (v == this.networkIcon && networkStatus == 1) {
            Intent detectIntent = new Intent();
            detectIntent.setClass(this, DetectActivity.class);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, detectIntent);
            return;
        }
        Toast.makeText(this, R$string.wifi_unconnected_toast, 0).show();
    }

    @Override // com.jallaren.antivirus.base.BaseBackActivity, android.app.Activity
    public final void onDestroy() {
        w_2 registry = this.receiverRegistry;
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, for example if the screen closes before its first layout. The exception is
        // caught and printed, and the set removal is then skipped.
        try {
            unregisterReceiver((MultiActionReceiver) registry.d);
            ((HashSet) registry.c).remove(this);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int viewLeft, int viewTop, int viewRight, int viewBottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed at once so that sizing and receiver registration run on the first layout only.
        this.contentView2.removeOnLayoutChangeListener(this);
        // The wave area takes 70% of the content view's height.
        this.waveContainer.getLayoutParams().height = (int) (0.7f * (viewBottom - viewTop));
        int contentHeight = DisplayUtils.state;
        // The icon side is 25/36 of the screen width, for example 750 px on a 1080 px wide screen.
        int networkIconSize = ((getResources().getDisplayMetrics().widthPixels * 25) / 36) / 1;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.networkIcon.getLayoutParams();
        layoutParams.width = networkIconSize;
        layoutParams.height = networkIconSize;
        // 17 is Gravity.CENTER.
        layoutParams.gravity = 17;
        Rect rect = new Rect(0, 0, networkIconSize, networkIconSize);
        // Centred horizontally in the content view and placed half of viewTop down; with a 1080 px
        // view and a 750 px icon, left is 165.
        rect.offset(((viewRight - viewLeft) / 2) - (networkIconSize / 2), viewTop / 2);
        CircleWaveDrawable circleWaveDrawable = this.waveDrawable;
        Rect bounds = circleWaveDrawable.bounds;
        // Writes the drawable's own bounds field, which draw uses for both the waves and the
        // bitmap.
        bounds.set(rect);
        int diameter = bounds.width();
        RectF circleRect = circleWaveDrawable.waveRect;
        float radius = bounds.left;
        float top = bounds.top;
        float radius2 = diameter * 0.12f;
        // waveRect sits at the top-left of bounds with a side of 12% of the diameter, which is 90
        // px for a 750 px icon.
        circleRect.set(radius, top, radius + radius2, radius2 + top);
        this.waveContainer.setBackground(circleWaveDrawable);
        w_2 registry = this.receiverRegistry;
        ((HashSet) registry.c).add(this);
        // The activity joins the registry's set before refreshScreens, and the receiver is then
        // registered for CONNECTIVITY_CHANGE broadcasts.
        registry.refreshScreens();
        // From API 33 the receiver is registered through Api33Helpers.registerConnectivityReceiver; older versions register directly.
        if (Build.VERSION.SDK_INT >= 33) {
            com.google.android.gms.internal.ads.Api33Helpers.registerConnectivityReceiver(this, (MultiActionReceiver) registry.d, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            return;
        }
        registerReceiver((MultiActionReceiver) registry.d, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        String description;
        // Shows the SSID when status is 1 and the disconnection text otherwise; refreshStatus then
        // updates the record line and backgrounds on every resume.
        if (com.google.firebase.NetworkHelper.getWifiStatus() == 1) {
            description = kotlin.sequences.WifiHelper.getWifiSsid();
            this.descriptionText.setText(description);
        } else {
            description = getString(R$string.disconnection);
            this.descriptionText.setText(description);
        }
        refreshStatus();
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        // Frees the indicator bitmap each time the screen leaves view; the next draw reloads it.
        releaseWave(true);
    }

    @Override // android.app.Activity
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (this.detected) {
                // Marks the drawable connected before the refresh is posted again; removing the
                // runnable first keeps only one refresh pending.
                this.waveDrawable.connected = true;
                getWindow().getDecorView().removeCallbacks(this.refreshRunnable);
                getWindow().getDecorView().postDelayed(this.refreshRunnable, 500L);
                return;
            }
            return;
        }
        // Losing focus ends the waves after the current round but keeps the bitmap.
        releaseWave(false);
    }

    /**
     * Logs the call with Logger.d, skips a null intent, and otherwise starts the activity from the
     * given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
