// Stand-in for GMS measurement internal c2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class c2_2 {
    public Object a;
    public Object e;
}
