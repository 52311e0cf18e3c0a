// Stand-in for Google Play services internal q_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.location;

public class q_2 {
    public <R> R h(Object p0, Object p1) { return null; }
    public <R> R i(Object p0, Object p1) { return null; }
}
