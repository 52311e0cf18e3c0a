// Stand-in for Google Play services internal p0_2_a: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class p0_2_a {
    public <R> R lock() { return null; }
    public <R> R unlock() { return null; }
}
