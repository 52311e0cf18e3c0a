// Stand-in for Google Play services internal e: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.location;

public class e {
    public e(Object p0, Object p1) {}
    public e() {}
}
