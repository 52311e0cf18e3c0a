// Stand-in for GMS measurement internal z0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class z0_2 implements java.lang.Runnable {
    public z0_2(Object p0, Object p1) {}
    public z0_2() {}
    public void run() {}
}
