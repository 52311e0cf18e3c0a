// Stand-in for Google Play services internal u0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class u0_2 {
    public com.google.android.gms.common.api.f b;
    public static <R> R e() { return null; }
}
