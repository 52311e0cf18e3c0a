/*
 * Wraps PackageManager lookups so that failures come back as "", null, 0 or an empty list instead
 * of exceptions. Callers fetch a PackageInfo, either installed through getPackageInfo or from an
 * archive through getArchivePackageInfo, and pass it to the name, version and signature helpers,
 * each of which tolerates null.
 */
package com.cyroza.engine.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Package manager helpers of the engine.
 */
public final class AppUtils {
    /** Flags for lookups that need the signatures. */
    public static final int PACKAGE_INFO_FLAGS = PackageManager.GET_SIGNATURES;

    private AppUtils() {
    }

    /** The installer of an installed package ("" when unknown). */
    public static String getChannelCode(Context context, String packageName) {
        try {
            // The platform returns null when no installer is recorded, which is mapped to "".
            String installer = context.getPackageManager().getInstallerPackageName(packageName);
            return installer == null ? "" : installer;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getAppName(Context context, ApplicationInfo info) {
        if (info == null) return null;
        try {
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            // A null label falls back to the package name, so the result is only null when info
            // itself is null.
            return label == null ? info.packageName : label.toString();
        } catch (RuntimeException e) {
            return info.packageName;
        }
    }

    public static long getVersionCode(PackageInfo info) {
        if (info == null) return 0;
        // On API 28 and later the long code includes the high bits; earlier versions return the
        // int versionCode, widened to long.
        return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
    }

    /** The subject of the file's signer certificate, or "" when it has none. */
    public static String extractFromSignature(PackageInfo info, String filePath, CertSource source) throws IOException {
        // Only the certificate source is consulted; a null source or an empty collection gives "".
        Collection certs = source == null ? null : source.getCertificates();
        if (certs == null || certs.isEmpty()) return "";
        // Takes whichever certificate the collection's iterator yields first; a non-X.509
        // certificate gives "".
        Certificate cert = (Certificate) certs.iterator().next();
        return cert instanceof X509Certificate ? ((X509Certificate) cert).getSubjectX500Principal().getName() : "";
    }

    public static PackageInfo getInstalledPackageInfo(Context context, String packageName, int flags) {
        // Passes logMiss false, so a package that is not installed returns null silently.
        return getPackageInfo(context.getPackageManager(), packageName, flags, false);
    }

    public static PackageInfo getArchivePackageInfo(Context context, String path, int flags) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, flags);
            // Points both source dirs at the archive path, because PackageManager reads labels and
            // icons for this ApplicationInfo from those paths.
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = path;
                info.applicationInfo.publicSourceDir = path;
            }
            return info;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Null when the package is not installed; logs the miss when logMiss is set. */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags, boolean logMiss) {
        // Null guards keep the lookup from throwing; either null yields null.
        if (pm == null || packageName == null) return null;
        try {
            return pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            if (logMiss) Logger2.warn("AppUtils", "package not found: " + packageName);
            return null;
        }
    }

    public static boolean hasSignature(PackageInfo info) {
        return info != null && info.signatures != null && info.signatures.length > 0;
    }

    /** The app's package name and version name, "pkg/version". */
    public static String getAppTag(Context context) {
        // Flags 0 are enough, because only versionName is read.
        PackageInfo info = getPackageInfo(context.getPackageManager(), context.getPackageName(), 0, false);
        // When the lookup fails the result still has the form "pkg/", with an empty version.
        return context.getPackageName() + "/" + (info == null ? "" : info.versionName);
    }

    public static List getInstalledPackages(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (RuntimeException e) {
            // Any platform failure gives an empty, mutable list rather than null.
            return new ArrayList();
        }
    }
}
