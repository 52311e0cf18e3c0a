// Stand-in for GMS measurement internal w1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class w1_2 {
    public com.google.android.gms.measurement.internal.b4_2 a;
}
