// Stand-in for GMS measurement internal f8_2_c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class f8_2_c {
    public <R> R b() { return null; }
}
