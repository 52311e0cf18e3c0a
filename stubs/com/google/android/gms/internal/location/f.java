// Stand-in for Google Play services internal f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class f {
    public f(Object p0, Object p1, Object p2, Object p3) {}
    public f() {}
}
