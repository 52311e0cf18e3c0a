// Stand-in for GMS measurement internal zzr: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzr {
    public java.lang.String a;
    public Object s;
}
