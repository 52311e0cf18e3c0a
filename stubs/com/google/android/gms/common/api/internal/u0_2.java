// Stand-in for Google Play services internal u0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public class u0_2 {
    public com.google.android.gms.common.api.f b;
    public static <R> R e() { return null; }
}
