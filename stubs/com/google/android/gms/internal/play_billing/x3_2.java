// Stand-in for Play Billing internal x3_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.play_billing;

public class x3_2 {
    public static <R> R n(Object p0, Object p1) { return null; }
    public static <R> R o() { return null; }
}
