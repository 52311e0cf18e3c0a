// Stand-in for GMS measurement internal n1: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class n1 {
    public <R> R r() { return null; }
}
