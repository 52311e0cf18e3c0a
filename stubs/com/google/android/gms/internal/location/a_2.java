// Stand-in for Google Play services internal a_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class a_2 {
    public a_2(Object p0, Object p1, Object p2) {}
    public a_2() {}
}
