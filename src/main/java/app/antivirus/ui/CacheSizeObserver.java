/*
 * Receives package size statistics through the system IPackageStatsObserver binder callback and
 * sums the cache, code and data sizes when the query succeeded. It hands any positive total, with
 * the package name, to a background task for saving.
 */
package app.antivirus.ui;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import app.prefs.ObjectWrapper;

public final class CacheSizeObserver extends IPackageStatsObserver.Stub {

    public Context context;

    @Override
    public final void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        String packageName = packageStats.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        long totalSize = 0;
        if (succeeded) {
            long cacheSize = packageStats.cacheSize;
            long codeSize = packageStats.codeSize;
            long dataSize = packageStats.dataSize;
            totalSize = cacheSize + codeSize + dataSize;
        }
        // A failed query leaves the total at 0, so nothing is saved for it. For example, cache 10,
        // code 200 and data 40 give a saved total of 250.
        if (totalSize > 0) {
            ObjectWrapper.getInstance().execute(new com.google.android.gms.measurement.internal.AppSizeSaveTask(totalSize, packageName, 2));
        }
    }
}
