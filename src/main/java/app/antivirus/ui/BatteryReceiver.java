package app.antivirus.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.util.NQSPFManager;

/**
 * Receiver of the scan screen. Kind 0 takes ACTION_BATTERY_CHANGED and keeps the battery level
 * as a percent text for the result page; kind 1 takes TIME_SET and stores the scan time again,
 * so a clock change does not make the back key look like it came an hour later.
 */
public class BatteryReceiver extends BroadcastReceiver {
    public final AtfScanBaseActivity activity;
    public final int kind;

    public BatteryReceiver(AtfScanBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (this.kind == 0) {
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                return;
            }
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", 100);
            if (level >= 0 && scale > 0) {
                this.activity.batteryPercent = (level * 100 / scale) + "%";
            }
        } else if (Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            ((PrefsStore) ComponentHub.getInstance(context).imConfigStore).putLong(NQSPFManager.EnumIMConfig.scanappsTime, System.currentTimeMillis());
        }
    }
}
