// Stand-in for GMS measurement internal l_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class l_2 {
    public long c;
    public <R> R a() { return null; }
}
