// Stand-in for GMS measurement internal zzoh: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzoh {
    public static java.lang.String a;
    public long b;
    public int c;
}
