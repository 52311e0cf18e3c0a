// Stand-in for Google Play services internal c_a: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.appset;

public class c_a {
    public <R> R transact(Object p0, Object p1, Object p2, Object p3) { return null; }
}
