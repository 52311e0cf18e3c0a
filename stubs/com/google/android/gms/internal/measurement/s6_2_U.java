// Stand-in for GMS measurement internal s6_2_U: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class s6_2_U {
    public <R> R b() { return null; }
}
