// Stand-in for Google Play services internal h_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class h_2 {
    public h_2(Object p0, Object p1) {}
    public h_2() {}
}
