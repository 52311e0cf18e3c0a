// Stand-in for Google Play services internal f: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.common;

public class f {
    public f(Object p0, Object p1) {}
    public f() {}
}
