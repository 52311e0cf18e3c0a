// Stand-in for Google Play services internal e1_h: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class e1_h {
    public <R> R b(Object p0) { return null; }
}
