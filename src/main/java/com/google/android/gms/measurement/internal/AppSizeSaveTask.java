package com.google.android.gms.measurement.internal;

import com.jallaren.antivirus.scan.ScanHelper;

import appsize.AppSizeRecorder;

/**
 * Runnable whose job is picked by kind. Kind 2 records the measured total size (cache + code +
 * data) of a package, formatted for display, as that package's stored size.
 */
public class AppSizeSaveTask implements Runnable {
    public final long size;
    public final String packageName;
    public final int kind;

    public AppSizeSaveTask(long size, String packageName, int kind) {
        this.size = size;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && size > 0 && packageName != null) {
            String[] formatted = ScanHelper.formatSize(size);
            AppSizeRecorder.save(packageName, formatted[0] + formatted[1]);
        }
    }
}
