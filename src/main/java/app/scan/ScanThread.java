/*
 * Does scan work off the main thread for the SD-card scan activity. Mode 0 replaces the static
 * ScanController: it stops and destroys any existing one, creates a new one with zeroed counts,
 * wires it to the activity and its handler, sets the type and file list, starts it, then wakes one
 * waiter on scannerLock. Any other mode sets safeCount from otherFileList's size, or to 0 when
 * scanType is 3. It does this only while a scanner exists and the activity is not finishing. The
 * replacement happens while both locks are held.
 */
package app.scan;

import android.content.Context;

import com.jallaren.antivirus.scan.ScanController;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;

import app.antivirus.ui.ScanMessageHandler;

public final class ScanThread extends Thread {
    public final int mode;
    public final SdCardScanActivity activity;

    public ScanThread(SdCardScanActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SdCardScanActivity scanActivity = this.activity;
                // Context, handler and scan type are read before locking, so the values used are
                // those present when the thread began.
                Context context = scanActivity.context;
                ScanMessageHandler handler = scanActivity.messageHandler;
                int scanType = scanActivity.scanType;
                // The locks are taken class first, then scannerLock. Code that takes both in the
                // opposite order could deadlock against this thread.
                synchronized (SdCardScanActivity.class) {
                    synchronized (SdCardScanActivity.scannerLock) {
                        // Tear down any previous scanner before starting a fresh one.
                        if (SdCardScanActivity.currentScanner != null) {
                            SdCardScanActivity.currentScanner.forceStop();
                            SdCardScanActivity.currentScanner.setCanRun(false);
                            SdCardScanActivity.currentScanner.destroy();
                            SdCardScanActivity.currentScanner = null;
                        }

                        SdCardScanActivity.currentScanner = new ScanController(context);
                        ScanController controller = SdCardScanActivity.currentScanner;
                        controller.mViursCount = 0;
                        controller.mRiskyCount = 0;
                        controller.mergeScanResults();

                        // A failure while configuring or starting is printed and swallowed.
                        // currentScanner stays set and the notify below still runs.
                        try {
                            SdCardScanActivity.currentScanner.setCanRun(true);
                            SdCardScanActivity.currentScanner.setObserver(scanActivity, handler);
                            SdCardScanActivity.currentScanner.setScanType(scanType);
                            SdCardScanActivity.currentScanner.setScanFileOtherList(SdCardScanActivity.otherFileList);
                            SdCardScanActivity.currentScanner.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // notify wakes a single thread waiting on scannerLock, and it is allowed
                        // here only because that lock is held.
                        SdCardScanActivity.scannerLock.notify();
                        return;
                    }
                }
            // Mode 0 returns inside the locks, so it never reaches this branch.
            default:
                if (SdCardScanActivity.currentScanner != null && !this.activity.finishing) {
                    if (this.activity.scanType != 3)
                        this.activity.safeCount = SdCardScanActivity.otherFileList.size();
                    else {
                        this.activity.safeCount = 0;
                    }
                }
        }
    }
}
