// Stand-in for the image loader's file name generator under this name (used by CrashApplication's image loader set-up): a cache file is named by the key's hash code.
package com.google.android.gms.measurement.internal;

public class x_2 {
    public final int kind;

    public x_2(int kind) {
        this.kind = kind;
    }

    public String generate(String key) {
        return String.valueOf(key.hashCode());
    }
}
