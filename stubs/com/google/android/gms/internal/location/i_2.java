// Stand-in for Google Play services internal i_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class i_2 {
    public i_2(Object p0, Object p1, Object p2) {}
    public i_2() {}
}
