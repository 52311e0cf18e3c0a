/*
 * Runs the slow steps of a CloudReporter upload off the calling thread and hands the results back
 * through the reporter's handler. Modes 0 and 1 build the request payload, mode 0 without entries
 * and mode 1 with pendingEntries, and then post message 1100 to start the HTTP post. Any other
 * mode parses the server reply into an UploadTask and posts 1101. Every mode checks the reporter's
 * running flag before posting, so a released run sends no further messages.
 */
package app.pelnovan;

import android.accounts.OperationCanceledException;
import android.content.ContentValues;

import kotlinx.serialization.json.internal.CloudReportBuilder;
import upload.UploadTask;

public final class CloudWorker implements Runnable {
    public final int mode;
    public final CloudReporter reporter;

    public CloudWorker(CloudReporter reporter, int mode) {
        this.mode = mode;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // Mode 0 skips building entirely when the run has already stopped.
                    if (!reporter.running)
                        return;
                    ContentValues values = CloudReporter.buildUploadValues(reporter);
                    // If building throws, payload stays as it was, usually null; startHttpUpload
                    // then throws, and the handler turns that into handleFailure.
                    reporter.payload = new CloudReportBuilder(
                            reporter,
                            values,
                            null,
                            reporter.context
                    ).build();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (reporter.running) {
                    reporter.handler.sendMessage(
                            reporter.handler.obtainMessage(1100));
                    break;
                }

                // A stopped run discards the payload so that it is not posted later.
                reporter.payload = null;
                break;

            case 1:
                try {
                    // Unlike mode 0, this path builds even when running is false, and a cancelled
                    // build is ignored without logging.
                    ContentValues values = CloudReporter.buildUploadValues(reporter);
                    reporter.payload = new CloudReportBuilder(
                            reporter,
                            values,
                            reporter.pendingEntries,
                            reporter.context
                    ).build();
                } catch (OperationCanceledException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (reporter.running) {
                    reporter.handler.sendMessage(
                            reporter.handler.obtainMessage(1100));
                    break;
                }

                reporter.payload = null;
                break;

            default:
                byte[] compressed;
                String text;

                try {
                    byte[] raw = reporter.payload;
                    int length = raw.length;

                    // The raw reply goes through MiscHelpers.gunzip; a null payload throws at
                    // raw.length and ends the run like any other error.
                    compressed = com.bumptech.glide.MiscHelpers.gunzip(raw);

                    reporter.payload = null;

                    // The running check comes after this step, so a run released in the meantime
                    // does not create a task.
                    if (!reporter.running)
                        return;

                    reporter.uploadTask = new UploadTask(
                            reporter,
                            compressed,
                            reporter.context,
                            reporter.pendingEntries
                    );

                    text = new String(compressed, "utf-8");

                    // onUploadDone later reads uploadUrl and suspectEntries from this task.
                    reporter.uploadTask.parse();
                } catch (OperationCanceledException e) {
                    reporter.running = false;
                } catch (Exception e) {
                    reporter.running = false;
                    e.printStackTrace();
                }

                if (reporter.running) {
                    reporter.handler.sendMessage(
                            reporter.handler.obtainMessage(1101));
                    return;
                }

                // A failed parse releases the run without calling the scan listener, unlike
                // handleFailure.
                reporter.release();
                reporter.releaseAll();
                return;
        }
    }
}
