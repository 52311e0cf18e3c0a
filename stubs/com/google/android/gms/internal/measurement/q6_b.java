// Stand-in for GMS measurement internal q6_b: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class q6_b {
    public <R> R get() { return null; }
}
