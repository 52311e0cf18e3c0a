// Stand-in for GMS measurement internal e: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class e {
    public Object a;
    public Object c_3;
    public <R> R B(Object p0, Object p1) { return null; }
    public <R> R C() { return null; }
    public <R> R D(Object p0) { return null; }
    public boolean E() { return false; }
    public <R> R G(Object p0, Object p1) { return null; }
    public boolean u() { return false; }
    public <R> R w() { return null; }
}
