// Stand-in for GMS measurement internal e1: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class e1 {
    public java.lang.String a;
    public com.google.android.gms.measurement.internal.e1_b b;
}
