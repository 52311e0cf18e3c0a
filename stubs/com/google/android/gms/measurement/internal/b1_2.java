// Stand-in for GMS measurement internal b1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class b1_2 {
    public long a() { return 0L; }
    public <R> R b(Object p0) { return null; }
}
