/*
 * Starts a cloud scan of a list of entries through one shared CloudReporter. If the device is
 * offline, the listener gets error code 3 and nothing is uploaded. Otherwise the reporter is
 * created once with the application context, bound to this task, given the entries and its upload
 * is started. If starting fails, the reporter is marked not running and released, and the
 * exception is rethrown.
 */
package com.jallaren.antivirus.scan;

import android.accounts.NetworkErrorException;
import android.content.Context;

import app.pelnovan.CloudReporter;
import app.pelnovan.CloudHandler;

import com.jallaren.android.nqhttp.HttpRequester;

import java.util.ArrayList;

public final class CloudScanTask {
    public Context context;
    public CloudScanListener listener;
    public CloudReporter scanManager;

    /**
     * context must be set before calling; listener may be null, in which case the offline error is
     * dropped without notice.
     */
    public final void startCloudScan(ArrayList entryList) throws NetworkErrorException {
        if (!com.google.firebase.NetworkHelper.isConnected(this.context)) {
            if (this.listener != null) {
                this.listener.onScanCloundErr(3);
            }
            return;
        }
        // The reporter is shared and created on first use
        if (CloudReporter.instance == null) {
            CloudReporter created = new CloudReporter();
            created.scanner = null;
            created.context = null;
            created.handler = null;
            created.httpRequest = null;
            created.statsTracker = null;
            created.running = false;
            created.pendingEntries = null;
            created.payload = null;
            created.serverResponse = "";
            created.uploadTask = null;
            // The application context is kept because the reporter lives on in a static field
            // after this task.
            created.context = this.context.getApplicationContext();
            created.httpRequest = new HttpRequester(created.context, created);
            created.statsTracker = new io.grpc.a_2(created.context, 8);
            created.handler = new CloudHandler(created, 0);
            CloudReporter.instance = created;
        }
        CloudReporter reporter = CloudReporter.instance;
        this.scanManager = reporter;
        reporter.pendingEntries = entryList;
        // A reporter still running from an earlier call is released before it is bound to this
        // task.
        if (reporter.running) {
            reporter.release();
        }
        reporter.scanner = this;
        reporter.uploadType = 16;
        reporter.uploadTask = null;
        reporter.running = true;
        try {
            reporter.startUpload();
        } catch (Exception e) {
            // Clearing the running flag before rethrowing means the next call skips the release
            // step.
            reporter.running = false;
            reporter.releaseAll();
            throw e;
        }
    }
}
