/*
 * Handles the uninstall screen's three choices, selected by kind. Each choice records which
 * function card was picked under key_func_card_order, opens the matching screen and then finishes
 * the uninstall activity. Kind 0 opens the scan screen directly. Kind 1 opens the main screen with
 * a Wi-Fi detection screen on top, and other kinds open the main screen with the scan screen on
 * top.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallaren.antivirus.atf.AtfMainActivity;
import com.jallaren.antivirus.atf.AtfScanActivity;
import com.jallaren.antivirus.atf.UninstallActivity;
import com.jallaren.antivirus.module.detect.DetectActivity;
import com.jallaren.antivirus.module.detect.WiFiDetectHomeActivity;
import com.jallaren.antivirus.util.NQSPFManager$EnumJallaRen;
import com.safedk.android.utils.Logger;

public final class UninstallClickListener implements View.OnClickListener {
    public final UninstallActivity activity;
    public final int kind;

    public UninstallClickListener(UninstallActivity uninstallActivity, int kind) {
        this.kind = kind;
        this.activity = uninstallActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Stores 1 as the card order; kinds 1 and 2 store 2 and 3, so the value tells
                // which choice was made.
                this.activity.manager.setInt(1, NQSPFManager$EnumJallaRen.key_func_card_order);
                Intent intent = new Intent();
                intent.setClass(this.activity, AtfScanActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the scan screen is started in a
                // new task.
                intent.addFlags(268435456);
                intent.putExtra("call_type", 0);
                // caller 11 is also passed to the main screen in the other two branches.
                intent.putExtra("caller", 11);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this.activity, intent);
                this.activity.finish();
                return;
            case 1:
                // The card order is recorded only when a network connection is present, but the
                // detection screens still open when offline.
                if (com.google.firebase.NetworkHelper.isConnected(this.activity)) {
                    this.activity.manager.setInt(2, NQSPFManager$EnumJallaRen.key_func_card_order);
                }
                UninstallActivity uninstallActivity = this.activity;
                int detectMode = com.google.firebase.NetworkHelper.getWifiStatus();
                // startActivities builds a back stack: the main screen sits under the second
                // screen, so pressing back from that screen returns to the main screen.
                Intent[] intentArr = new Intent[2];
                intentArr[0] = new Intent();
                intentArr[0].setClass(uninstallActivity, AtfMainActivity.class);
                intentArr[0].putExtra("caller", 11);
                // A Wi-Fi status of 1 selects the detection screen, and any other value selects
                // the Wi-Fi detection home screen.
                if (detectMode == 1) {
                    intentArr[1] = new Intent(uninstallActivity, DetectActivity.class);
                } else {
                    intentArr[1] = new Intent(uninstallActivity, WiFiDetectHomeActivity.class);
                }
                intentArr[1].addFlags(268435456);
                // A launch failure is only printed, and the activity finishes either way.
                try {
                    uninstallActivity.startActivities(intentArr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.finish();
                return;
            default:
                this.activity.manager.setInt(3, NQSPFManager$EnumJallaRen.key_func_card_order);
                Intent[] scanIntents = new Intent[2];
                scanIntents[0] = new Intent();
                scanIntents[0].setClass(this.activity, AtfMainActivity.class);
                scanIntents[0].putExtra("caller", 11);
                // Unlike kind 0, this scan intent carries no call_type or caller extras.
                scanIntents[1] = new Intent(this.activity, AtfScanActivity.class);
                scanIntents[1].addFlags(268435456);
                try {
                    this.activity.startActivities(scanIntents);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.activity.finish();
                return;
        }
    }

    // SafeDK wrapper around Context.startActivity; ignores a null intent
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
