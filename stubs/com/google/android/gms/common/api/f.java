// Stand-in for Google Play services internal f: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api;

public class f {
    public <R> R disconnect() { return null; }
    public <R> R disconnect(Object p0) { return null; }
}
