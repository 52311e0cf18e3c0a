// Stand-in for Google Play services internal i_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.location;

public class i_2 {
    public i_2(Object p0, Object p1, Object p2) {}
    public i_2() {}
}
