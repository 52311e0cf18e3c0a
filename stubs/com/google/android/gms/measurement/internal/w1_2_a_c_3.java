// Stand-in for GMS measurement internal w1_2_a_c_3: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class w1_2_a_c_3 {
    public <R> R m0(Object p0) { return null; }
}
