package com.cyroza.engine.pkginfo;

import android.content.pm.PackageInfo;

import com.cyroza.engine.dispatch.ScanTask;

/**
 * Told when package details were read for an installed package's task.
 */
public interface PackageInfoListener {
    void onPackageInfo(ScanTask task, PackageInfo info);
}
