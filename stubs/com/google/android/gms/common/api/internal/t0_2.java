// Stand-in for Google Play services internal t0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public class t0_2 {
    public t0_2(Object p0, Object p1, Object p2) {}
    public t0_2() {}
}
