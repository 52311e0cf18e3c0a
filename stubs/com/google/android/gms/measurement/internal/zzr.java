// Stand-in for GMS measurement internal zzr: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzr {
    public java.lang.String a;
    public Object s;
}
