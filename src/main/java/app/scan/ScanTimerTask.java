/*
 * Timer callback that turns each tick into a handler message, with the mode choosing the target.
 * Modes 0 and 1 cast the activity to SdCardScanActivity and send what 1 or what 7 to its
 * messageHandler. Other modes cast it to AtfScanBaseActivity and send what 1 to its handler. Sends
 * are skipped once the activity is finishing or its scan has finished. The activity passed in must
 * match the mode, or the cast throws ClassCastException.
 */
package app.scan;

import android.os.Message;

import com.jallaren.antivirus.atf.AtfScanBaseActivity;
import com.jallaren.antivirus.base.BaseActivity;
import com.jallaren.antivirus.sdcard.SdCardScanActivity;

import java.util.TimerTask;

public final class ScanTimerTask extends TimerTask {
    public final int mode;
    public final BaseActivity activity;

    public ScanTimerTask(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SdCardScanActivity sdCardScanActivity;
        Message message;
        switch (this.mode) {
            case 0:
                sdCardScanActivity = (SdCardScanActivity) this.activity;
                if (!sdCardScanActivity.finishing) {
                    // A new Message is built for each tick, because one that is already queued
                    // cannot be sent again.
                    message = new Message();
                    message.what = 1;
                    sdCardScanActivity.messageHandler.sendMessage(message);
                }
                break;
            case 1:
                sdCardScanActivity = (SdCardScanActivity) this.activity;
                if (!sdCardScanActivity.finishing) {
                    message = new Message();
                    message.what = 7;
                    sdCardScanActivity.messageHandler.sendMessage(message);
                }
                break;
            default:
                AtfScanBaseActivity atfScanBaseActivity = (AtfScanBaseActivity) this.activity;
                if (!atfScanBaseActivity.scanFinished) {
                    message = new Message();
                    message.what = 1;
                    atfScanBaseActivity.handler.sendMessage(message);
                }

        }
    }
}
