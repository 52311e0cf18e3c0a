// Stand-in for GMS measurement internal q3_2_e: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class q3_2_e {
    public <R> R b() { return null; }
}
