// Stand-in for GMS measurement internal d1_2_y: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class d1_2_y {
    public <R> R g() { return null; }
}
