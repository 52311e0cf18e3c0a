// Stand-in for Google Play services internal e: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class e {
    public e(Object p0, Object p1) {}
    public e() {}
}
