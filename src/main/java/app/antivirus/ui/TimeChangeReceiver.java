package app.antivirus.ui;

import com.jallaren.antivirus.atf.AtfScanBaseActivity;

/**
 * The scan screen's TIME_SET receiver: BatteryReceiver of kind 1 (the screen keeps both in one
 * BatteryReceiver field).
 */
public class TimeChangeReceiver extends BatteryReceiver {
    public TimeChangeReceiver(AtfScanBaseActivity activity, int kind) {
        super(activity, kind);
    }
}
