// Stand-in for GMS measurement internal c1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class c1_2 {
    public Object a;
    public Object b;
    public Object c_3;
    public Object d;
    public Object e;
}
