/*
 * One BroadcastReceiver class serves many unrelated registrations. The constructor stores an
 * integer kind and a target object, and onReceive switches on kind, casts target to the type that
 * case expects and calls back into it. The kind must match the target's runtime type, or the cast
 * in its branch throws ClassCastException. Several branches act only on one action or network
 * state and otherwise return without doing anything. Kind 0 and the default branch unregister
 * their target's network receiver before calling its onNetworkConnected.
 */
package ad.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;

import app.monitor.AdLog;
import app.permission.SdCardResultFragment;
import app.power.AppUtils;
import app.prefs.ComponentHub;
import app.prefs.DispatchRunnable;
import app.prefs.PrefsStore;
import app.scan.ScanTimerTask;

import com.android.billingclient.api.w_2;
import com.bumptech.glide.manager.r_2;
import com.bumptech.glide.manager.s_2;
import com.jallaren.antivirus.CrashApplication;
import com.jallaren.antivirus.atf.AtfBaseMainActivity;
import com.jallaren.antivirus.atf.AtfMainService;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.module.detect.DetectResultActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumIMConfig;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;

import java.util.Timer;

import kotlin.reflect.AppHelpers;

import prefs.AppStateChecker;
import configloader.RemoteConfigLoader;

public final class MultiActionReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch: 0 through 9 have their own cases, and any other value falls to
     * the default, which treats target as a RemoteConfigLoader.
     */
    public final int kind;
    public final Object target;

    public MultiActionReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Without a connection the broadcast is ignored and nothing is unregistered, so a
                // later connectivity broadcast is checked again.
                if (AdLog.isNetworkConnected()) {
                    AdConfigManager2 adConfigManager2 = (AdConfigManager2) obj;
                    adConfigManager2.getClass();
                    AdLog.log("注销网络变化广播");
                    AppState.getApplication().unregisterReceiver(adConfigManager2.networkReceiver);
                    adConfigManager2.onNetworkConnected();
                    return;
                }
                return;
            case 1:
                // Any exception from initComponents is printed and swallowed, so it does not
                // escape onReceive.
                try {
                    ((CrashApplication) obj).initComponents();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                s_2 monitor = (s_2) obj;
                monitor.getClass();
                r_2 task = new r_2(monitor, 2);
                // The r_2 work is queued on the static executor s_2.g instead of running inline in
                // onReceive.
                s_2.g.execute(task);
                return;
            case 3:
                View view = ((DetectResultActivity) obj).adContainer;
                if (view != null) {
                    // GONE also gives up the container's layout space.
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            case 4:
                // Only connectivity broadcasts trigger refreshScreens; any other action delivered
                // here is ignored.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    w_2 client = (w_2) obj;
                    client.refreshScreens();
                    return;
                }
                return;
            case 5:
                // Calling equalsIgnoreCase on the literal makes a null action a non-match and
                // accepts any letter case.
                if ("back_to_main".equalsIgnoreCase(intent.getAction())) {
                    ((AtfBaseMainActivity) obj).hasPendingUpdate = true;
                    return;
                }
                return;
            case 6:
                // Every action is ignored when the device is in an EU country and the
                // is_show_guide flag is set.
                if (!AppUtils.isEuCountry(context) || !AppStateChecker.getBoolean(context, NQSPFManager$EnumJallaRen.is_show_guide)) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "android.intent.action.SCREEN_ON")) {
                        AtfMainService.isScreenOn = true;
                    } else if (TextUtils.equals(action, "android.intent.action.USER_PRESENT")) {
                        AtfMainService.isUserPresent = true;
                    }
                    // USB counts as connected only when both the connected and configured extras
                    // are true; a missing extra defaults to false and clears the flag.
                    if (TextUtils.equals(action, "android.hardware.usb.action.USB_STATE")) {
                        boolean booleanExtra = intent.getBooleanExtra("connected", false);
                        boolean booleanExtra2 = intent.getBooleanExtra("configured", false);
                        if (booleanExtra && booleanExtra2) {
                            AtfMainService.isUsbConnected = true;
                        } else {
                            AtfMainService.isUsbConnected = false;
                        }
                    }
                    // isUsbConnected is static, so a value set by an earlier USB_STATE broadcast
                    // also lets SCREEN_ON or USER_PRESENT broadcasts reach the popup check.
                    if (AtfMainService.isUsbConnected) {
                        int i = ((PrefsStore) ComponentHub.getInstance(context).store).getInt(0, NQSPFManager$EnumIMConfig.atf_charging_guide_popup_times);
                        // Once the stored popup count exceeds 1, the service's stateReceiver is
                        // unregistered so these checks stop, while a count of 1 still continues.
                        if (i > 1) {
                            context.unregisterReceiver(((AtfMainService) obj).stateReceiver);
                            return;
                        }
                        long lastPopupTime = AppHelpers.getLong(context, NQSPFManager$EnumIMConfig.atf_charging_guide_popup_time);
                        // at most once a day
                        if (System.currentTimeMillis() - lastPopupTime >= 86400000) {
                            // DispatchRunnable with code 24 gets this receiver and the context and
                            // runs on a new thread.
                            new Thread(new DispatchRunnable(24, this, context)).start();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((BaseActivity) obj).finish();
                return;
            case 8:
                SdCardScanActivity sdCardScanActivity = (SdCardScanActivity) obj;
                Timer timer = sdCardScanActivity.scanTimer;
                // An existing timer is cancelled first, so repeated broadcasts never leave two
                // timers ticking.
                if (timer != null) {
                    timer.cancel();
                    sdCardScanActivity.scanTimer = null;
                }
                Timer timer2 = new Timer();
                sdCardScanActivity.scanTimer = timer2;
                // The first run comes after 1 ms, then one every 250 ms, four times a second,
                // until the timer is cancelled.
                timer2.scheduleAtFixedRate(new ScanTimerTask(sdCardScanActivity, 0), 1L, 250L);
                return;
            case 9:
                // Putting the literal first makes a null action a mismatch instead of an
                // exception.
                if ("get_alert_window_permission_action".equals(intent.getAction())) {
                    ((SdCardResultFragment) obj).enableChargingBoost();
                    return;
                }
                return;
            default:
                // Same sequence as kind 0, applied to a RemoteConfigLoader target.
                if (AdLog.isNetworkConnected()) {
                    RemoteConfigLoader loader = (RemoteConfigLoader) obj;
                    loader.getClass();
                    AdLog.log("注销网络变化广播");
                    AppState.getApplication().unregisterReceiver(loader.networkReceiver);
                    loader.onNetworkConnected();
                    return;
                }
                return;
        }
    }
}
