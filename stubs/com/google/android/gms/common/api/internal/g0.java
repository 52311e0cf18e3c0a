// Stand-in for Google Play services internal g0: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class g0 {
    public Object c;
    public g0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {}
    public g0() {}
    public <R> R j() { return null; }
}
