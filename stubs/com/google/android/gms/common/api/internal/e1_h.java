// Stand-in for Google Play services internal e1_h: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public class e1_h {
    public <R> R b(Object p0) { return null; }
}
