// Stand-in for GMS measurement internal w_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class w_2 {
    public w_2(Object p0) {}
    public w_2() {}
}
