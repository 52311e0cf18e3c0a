// Stand-in for GMS measurement internal g3_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class g3_2 {
    public g3_2(Object p0, Object p1) {}
    public g3_2() {}
}
