// Stand-in for Google Play services internal f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api;

public class f {
    public <R> R disconnect() { return null; }
    public <R> R disconnect(Object p0) { return null; }
}
