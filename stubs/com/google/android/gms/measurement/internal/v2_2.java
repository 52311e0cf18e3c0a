// Stand-in for GMS measurement internal v2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class v2_2 {
    public Object a;
    public Object b;
    public Object c;
}
