/*
 * Handles taps on the SD-card scan screen, with the mode choosing the action. Mode 0 closes the
 * activity's dialog if it is showing and starts the storage permission flow. Mode 1 closes the
 * dialog, stops the scan and finishes the activity. Any other mode starts scanning.
 */
package app.scan;

import android.app.Dialog;
import android.view.View;

import com.jallaren.antivirus.sdcard.SdCardScanActivity;

public final class ScanClickListener implements View.OnClickListener {
    public final int mode;
    public final SdCardScanActivity activity;

    public ScanClickListener(SdCardScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SdCardScanActivity activity;
        Dialog dialog;
        switch (this.mode) {
            case 0:
                // The null and isShowing checks let this run whether the dialog was never created
                // or is already closed.
                dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
                StoragePermissions.requestStoragePermissions(this.activity);
                break;
            case 1:
                dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
                activity = this.activity;
                // The scan is stopped before finish is called, rather than left running after the
                // screen closes.
                activity.stopScan();
                activity.finish();
                break;
            default:
                activity = this.activity;
                activity.startScanning();
        }
    }

}
