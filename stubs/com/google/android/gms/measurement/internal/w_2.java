// Stand-in for GMS measurement internal w_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class w_2 {
    public w_2(Object p0) {}
    public w_2() {}
}
