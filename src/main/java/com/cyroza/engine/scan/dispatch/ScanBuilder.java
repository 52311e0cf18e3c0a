/*
 * Fluent builder that writes each setting straight into one ScanDispatcher3, created up front,
 * through that class's static setters. It hands the same instance back from build() once the five
 * required references are present. Callback messages go through a Handler bound to the main
 * looper, so the callback runs on the main thread.
 */
package com.cyroza.engine.scan.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.cyroza.engine.dispatch.ScanHandler;
import com.cyroza.engine.dispatch.ScanManager;
import com.cyroza.engine.cache.CacheManager;
import com.cyroza.engine.scan.config.CloudScanConfig;

public final class ScanBuilder {
    private final ScanDispatcher3 scanner;

    public ScanBuilder() {
        this.scanner = new ScanDispatcher3((byte) 0);
    }

    public final com.cyroza.engine.scan.dispatch.ScanBuilder setCallback(ScanHandler callback) {
        ScanDispatcher3.setHandler(this.scanner, new Handler(Looper.getMainLooper(), callback));
        return this;
    }

    public final com.cyroza.engine.scan.dispatch.ScanBuilder setConfig(CloudScanConfig config) {
        // The config's min time becomes the delay before a task's first result check, and its max
        // time becomes the delay after which a task still without a result is timed out.
        ScanDispatcher3.setInterval(this.scanner, config.getMinTime());
        ScanDispatcher3.setRetryDelay(this.scanner, config.getMaxTime());
        ScanDispatcher3.setScanConfig(this.scanner, config.getExtra());
        return this;
    }

    public final com.cyroza.engine.scan.dispatch.ScanBuilder setScanInput(ScanManager scannerInput) {
        ScanDispatcher3.setContext(this.scanner, scannerInput.getContext());
        ScanDispatcher3.setScannerUtils(this.scanner, scannerInput);
        return this;
    }

    public final com.cyroza.engine.scan.dispatch.ScanBuilder setDispatcher(ScanListener listener) {
        ScanDispatcher3.setDispatcher(this.scanner, listener);
        return this;
    }

    public final com.cyroza.engine.scan.dispatch.ScanBuilder setCacheManager(CacheManager manager) {
        ScanDispatcher3.setCacheManager(this.scanner, manager);
        return this;
    }

    /**
     * Checks run in this order and throw IllegalArgumentException at the first missing reference;
     * the scan config and both delays are not checked. Each call returns the same dispatcher, so a
     * second build() does not make a new one.
     */
    public final ScanDispatcher3 build() {
        if (ScanDispatcher3.getHandler(this.scanner) == null) {
            throw new IllegalArgumentException("scan callback handler not set!");
        } else if (ScanDispatcher3.getContext(this.scanner) == null) {
            throw new IllegalArgumentException("context not set!");
        } else if (ScanDispatcher3.getScannerUtils(this.scanner) == null) {
            throw new IllegalArgumentException("scanner utils not set!");
        } else if (ScanDispatcher3.getDispatcher(this.scanner) == null) {
            throw new IllegalArgumentException("dispatcher handle not set!");
        } else if (ScanDispatcher3.getCacheManager(this.scanner) == null) {
            throw new IllegalArgumentException("cache manager not set!");
        } else {
            return this.scanner;
        }
    }
}
