// Stand-in for GMS measurement internal i3_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class i3_2 {
    public Object a;
    public com.google.android.gms.measurement.internal.f0 d;
    public java.util.concurrent.ScheduledExecutorService g;
    public i3_2(Object p0) {}
    public i3_2() {}
    public <R> R A() { return null; }
    public static <R> R B() { return null; }
    public <R> R C(Object p0) { return null; }
    public <R> R E() { return null; }
    public <R> R F(Object p0) { return null; }
    public <R> R G() { return null; }
    public <R> R H(Object p0) { return null; }
    public <R> R r() { return null; }
    public <R> R s() { return null; }
    public <R> R t() { return null; }
    public void v(Object p0) { }
    public static <R> R w(Object p0) { return null; }
    public void x() { }
    public void z() { }
}
