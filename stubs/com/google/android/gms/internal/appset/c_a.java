// Stand-in for Google Play services internal c_a: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.appset;

public class c_a {
    public <R> R transact(Object p0, Object p1, Object p2, Object p3) { return null; }
}
