// Stand-in for Google Play services internal h_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.location;

public class h_2 {
    public h_2(Object p0, Object p1) {}
    public h_2() {}
}
