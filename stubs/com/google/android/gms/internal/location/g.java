// Stand-in for Google Play services internal g: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class g {
    public g(Object p0, Object p1, Object p2) {}
    public g() {}
}
