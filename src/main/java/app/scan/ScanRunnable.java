/*
 * Applies small state changes to the scan activity. Mode 0 marks the cloud step done. Any other
 * mode, on its first run only, shows the progress area, sets countText to "1" and refreshes the
 * counts.
 */
package app.scan;

import android.view.View;

import com.jallaren.antivirus.sdcard.SdCardScanActivity;

public final class ScanRunnable implements Runnable {
    public final int mode;
    public final SdCardScanActivity activity;

    public ScanRunnable(SdCardScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SdCardScanActivity activity;
        switch (this.mode) {
            case 0:
                activity = this.activity;
                activity.isCloudDone = true;
                return;
            default:
                activity = this.activity;
                // isFirstScan acts as a 0/1 flag, and setting it to 1 at the end makes later runs
                // in this mode do nothing.
                if (activity.isFirstScan == 0) {
                    activity.progressContainer.setVisibility(View.VISIBLE);

                    activity.countText.setText("1");
                    activity.refreshCounts();

                    activity.isFirstScan = 1;
                }
        }
    }
}
