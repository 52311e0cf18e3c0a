// Stand-in for GMS measurement internal n7_2_a: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class n7_2_a {
    public <R> R b() { return null; }
}
