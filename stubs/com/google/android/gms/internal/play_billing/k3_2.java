// Stand-in for Play Billing internal k3_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.play_billing;

public class k3_2 {
    public static <R> R p(Object p0, Object p1) { return null; }
    public static <R> R r() { return null; }
}
