/*
 * Hosts a ChargingBoostView overlay from a service, preparing WindowManager layout parameters for
 * a full-width window whose height comes from ScreenUtil, and listens to phone state while alive.
 * On versions that ChannelUtil.isOreoOrLater accepts, each start promotes the service to the
 * foreground with a notification on the charging-boost channel. The view reports back through the
 * StatusListener callbacks, and both of them remove the view and stop the service.
 */
package com.jallaren.antivirus.schedule;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import androidx.core.app.NotificationCompat;

import common.support.text.builder.LogStringBuilder;
import common.product.core.channel.ChannelUtil;
import common.product.core.util.ProductStore;
import common.product.core.util.ScreenUtil;

import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.ui.ChargingBoostView;
import com.ralretia.antivirus.R$drawable;

public class ChargingWindowService extends Service implements ChargingBoostView.StatusListener {
    public ChargingBoostView boostView;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * Registered with the telephony service in onCreate and unregistered in onDestroy; its
     * callback only delegates to the superclass.
     */
    private PhoneCallListener phoneCallListener;

    public class PhoneCallListener extends PhoneStateListener {
        private PhoneCallListener() {
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    @Override
    public void onStatusLeaveScreen() {
        closeWindowView2();
    }

    /**
     * removeView is wrapped because it throws when the view is not attached to this window
     * manager; boostView is cleared either way, so a second call only stops the service again.
     */
    public final void closeWindowView2() {
        LogStringBuilder.start("closeWindowView() boostView=").append(this.boostView).toString();
        if (this.boostView != null) {
            ChargingBoostView view = this.boostView;
            try {
                if (this.windowManager != null) {
                    this.windowManager.removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.boostView = null;
        }
        stopSelf();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onAdClicked() {
        closeWindowView2();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.windowManager = (WindowManager) getApplication().getSystemService("window");
        this.layoutParams = new WindowManager.LayoutParams();
        // The two window type values are chosen by the same platform check that onStartCommand
        // uses for the foreground notification.
        if (ChannelUtil.isOreoOrLater(CrashApplication.appContext)) {
            this.layoutParams.type = 2038;
        } else {
            this.layoutParams.type = 2003;
        }
        this.layoutParams.flags = 134218504;
        this.layoutParams.gravity = 48;
        this.layoutParams.width = -1;
        this.layoutParams.height = ScreenUtil.getWindowHeight(this);
        this.phoneCallListener = new PhoneCallListener();
        ((TelephonyManager) getSystemService("phone")).listen(this.phoneCallListener, 32);
    }

    @Override
    public void onDestroy() {
        if (this.phoneCallListener != null) {
            ((TelephonyManager) getSystemService("phone")).listen(this.phoneCallListener, PhoneStateListener.LISTEN_NONE);
            this.phoneCallListener = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ChannelUtil.isOreoOrLater(getApplicationContext())) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), ProductStore.getNotificationChannelId("CHARGING_BOOST"));
            builder.setSmallIcon(R$drawable.notification50);
            // Runs on every start, so repeated starts reuse notification id 1 rather than posting
            // another notification.
            startForeground(1, builder.build());
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
