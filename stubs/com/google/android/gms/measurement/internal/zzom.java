// Stand-in for GMS measurement internal zzom: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzom {
    public long a;
    public Object f;
}
