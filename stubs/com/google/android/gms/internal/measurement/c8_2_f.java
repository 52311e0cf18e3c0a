// Stand-in for GMS measurement internal c8_2_f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class c8_2_f {
    public <R> R b() { return null; }
}
