// Stand-in for GMS measurement internal w6_2_b_a: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class w6_2_b_a {
    public <R> R get() { return null; }
}
