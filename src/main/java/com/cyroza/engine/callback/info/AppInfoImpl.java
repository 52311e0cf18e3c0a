/*
 * Holds a read-only snapshot of one scanned app, built from a ScanTask and exposed through
 * AVLAppInfo. The constructor copies the task's metadata and result fields once, so later changes
 * to the task do not show here. A null task leaves every string null and the danger level at 0.
 */
package com.cyroza.engine.callback.info;

import android.text.TextUtils;

import com.cyroza.engine.AVLAppInfo;
import com.cyroza.engine.dispatch.ScanTask;

/**
 * <p>Description: (类扫码适配数据回调) </p>
 */
public final class AppInfoImpl implements AVLAppInfo {

    private String appName;
    private String packageName;
    private String path;
    private String virusName;
    private int dangerLevel;
    private String virusDescription;

    public AppInfoImpl(ScanTask scanTask) {
        if (scanTask != null) {
            appName = scanTask.sharedMeta.getPackageName();
            packageName = scanTask.sharedMeta.getSha256();
            path = scanTask.sharedMeta.filePath;
            final String checkInfo = scanTask.routeKey;
            // A route key that is empty or starts with "White" leaves virusName null; for example
            // "White.app" gives null, while "Trojan.X" becomes the virus name.
            if (!TextUtils.isEmpty(checkInfo) && !checkInfo.startsWith("White")) {
                virusName = checkInfo;
            }
            // dangerLevel takes the task's rule id, and the description takes the task's virusName
            // field.
            dangerLevel = scanTask.ruleId;
            virusDescription = scanTask.virusName;
        }
    }

    @Override
    public final String getAppName() {
        return appName;
    }

    @Override
    public final int getDangerLevel() {
        return dangerLevel;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final String getPath() {
        return path;
    }

    @Override
    public final String getVirusDescription() {
        return virusDescription;
    }

    @Override
    public final String getVirusName() {
        return virusName;
    }

    @Override
    public final String toString() {
        return "ExtAppInfo{" +
                "mAppName='" + appName + '\'' +
                ", mPackageName='" + packageName + '\'' +
                ", mPath='" + path + '\'' +
                ", mVirusName='" + virusName + '\'' +
                ", mDangerLevel=" + dangerLevel +
                ", mVirusDescription='" + virusDescription + '\'' +
                '}';
    }
}
