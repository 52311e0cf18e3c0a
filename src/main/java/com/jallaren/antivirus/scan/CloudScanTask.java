package com.jallaren.antivirus.scan;

import android.accounts.NetworkErrorException;
import android.content.Context;

import app.pelnovan.CloudReporter;
import app.pelnovan.ReporterCallback;

import com.jallaren.android.nqhttp.NqHttpClient;

import java.util.ArrayList;

public final class CloudScanTask {
    public Context context;
    public CloudScanListener listener;
    public CloudReporter scanManager;

    public final void startCloudScan(ArrayList entryList) throws NetworkErrorException {
        // If this check fails, no scan starts and the listener, if any, gets error code 3.
        if (!com.google.firebase.b_2.l(this.context)) {
            if (this.listener != null) {
                this.listener.onScanCloundErr(3);
            }
            return;
        }
        // The reporter is shared and created on first use
        if (CloudReporter.instance == null) {
            CloudReporter created = new CloudReporter();
            created.task = null;
            created.context = null;
            created.callback = null;
            created.httpClient = null;
            created.database = null;
            created.running = false;
            created.entries = null;
            created.responseData = null;
            created.requestTag = "";
            created.scanResult = null;
            // The shared reporter holds the application context, not the caller's.
            created.context = this.context.getApplicationContext();
            created.httpClient = new NqHttpClient(created.context, created);
            created.database = new io.grpc.a_2(created.context, 8);
            created.callback = new ReporterCallback(created, 0);
            CloudReporter.instance = created;
        }
        CloudReporter reporter = CloudReporter.instance;
        this.scanManager = reporter;
        reporter.entries = entryList;
        // A scan still running is stopped before this task takes over.
        if (reporter.running) {
            reporter.stop();
        }
        reporter.task = this;
        reporter.requestType = 16;
        reporter.scanResult = null;
        reporter.running = true;
        try {
            reporter.start();
        } catch (Exception e) {
            // On failure, running is cleared and the reporter reset before rethrowing, so the next
            // call starts clean.
            reporter.running = false;
            reporter.reset();
            throw e;
        }
    }
}
