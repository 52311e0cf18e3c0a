// Stand-in for GMS measurement internal u2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class u2_2 {
    public Object a;
    public boolean b;
    public Object c;
    public u2_2(Object p0) {}
    public u2_2() {}
    public <R> R t() { return null; }
    public void v(Object p0) { }
    public com.google.android.gms.internal.measurement.zzin w() { return null; }
}
