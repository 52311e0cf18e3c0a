/*
 * Background thread for the scan screen with two jobs chosen by mode. Mode 0 replaces the shared
 * static ScanController with a fresh one, configures it for the activity's scan type and starts
 * it, then notifies one thread waiting on scanLock. Any other mode only resets cloud state for the
 * activity's context.
 */
package app.antivirus.ui;

import android.content.Context;

import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.scan.ScanController;

public final class ScanWorkerThread extends Thread {
    public final AtfScanBaseActivity activity;
    public final int mode;

    public ScanWorkerThread(AtfScanBaseActivity atfScanBaseActivity, int mode) {
        this.mode = mode;
        this.activity = atfScanBaseActivity;
    }

    public final void run() {
        int mode = this.mode;
        AtfScanBaseActivity atfScanBaseActivity = this.activity;
        if (mode != 0) {
            AtfScanBaseActivity.resetCloudState(atfScanBaseActivity.context);
        } else {
            ScanMessageHandler scanMessageHandler = atfScanBaseActivity.handler;
            int scanMode = atfScanBaseActivity.scanMode;
            Context context = atfScanBaseActivity.context;
            // Both the class monitor and scanLock are held, so code locking either one waits until
            // the old controller is torn down and the new one is in place.
            synchronized (AtfScanBaseActivity.class) {
                synchronized (AtfScanBaseActivity.scanLock) {
                    // The old controller is stopped, disabled and destroyed before the field is
                    // overwritten, so it is not left running once replaced.
                    if (AtfScanBaseActivity.scanController != null) {
                        AtfScanBaseActivity.scanController.forceStop();
                        AtfScanBaseActivity.scanController.setCanRun(false);
                        AtfScanBaseActivity.scanController.destroy();
                        AtfScanBaseActivity.scanController = null;
                    }
                    ScanController scanController = new ScanController(context);
                    AtfScanBaseActivity.scanController = scanController;
                    scanController.mViursCount = 0;
                    scanController.mRiskyCount = 0;
                    scanController.mergeScanResults();
                    try {
                        AtfScanBaseActivity.scanController.setCanRun(true);
                        AtfScanBaseActivity.scanController.setObserver(atfScanBaseActivity, scanMessageHandler);
                        AtfScanBaseActivity.scanController.setScanType(scanMode);
                        AtfScanBaseActivity.scanController.start();
                    } catch (Exception e) {
                        // A failure during setup is only printed: the new controller stays
                        // assigned and the notify below still runs.
                        e.printStackTrace();
                    }
                    // This is called while holding scanLock, as Object.notify requires, and it
                    // wakes a single waiter rather than all of them.
                    AtfScanBaseActivity.scanLock.notify();
                }
            }
        }
    }
}
