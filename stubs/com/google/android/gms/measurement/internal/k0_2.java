// Stand-in for GMS measurement internal k0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class k0_2 {
    public Object a;
    public boolean b;
    public Object c_3;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public java.lang.Long i;
    public java.lang.Long j;
    public Object k;
    public Object m;
    public Object n;
    public java.lang.String q;
    public k0_2(Object p0, Object p1, Object p2) {}
    public k0_2() {}
    public <R> R t() { return null; }
    public static <R> R w() { return null; }
    public <R> R x() { return null; }
    public java.lang.String y() { return null; }
}
