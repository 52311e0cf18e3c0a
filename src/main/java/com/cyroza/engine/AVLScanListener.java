/*
 * Callbacks a batch scan calls as it starts, counts apps, scans each one, finishes, stops or
 * crashes.
 */
package com.cyroza.engine;

/**
 * Progress of a batch scan.
 */
public interface AVLScanListener {
    void scanStart();

    void scanCount(int count);

    void scanSingleIng(String appName, String packageName, String path);

    void scanSingleEnd(AVLAppInfo info);

    void scanFinished();

    void scanStop();

    void onCrash();
}
