package com.google.android.gms.measurement.internal;

import android.content.pm.PackageManager;

import com.jallaren.antivirus.CrashApplication;

/**
 * Billing-side helper. f() tells whether purchases can be offered at all: the Google Play Store
 * (which sells the no-ads upgrade) must be installed. Kind 16 is the billing-constants builder.
 */
public class v {
    public final int kind;

    public v(int kind) {
        this.kind = kind;
    }

    public static boolean f() {
        if (CrashApplication.instance == null) {
            return false;
        }
        try {
            CrashApplication.instance.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
