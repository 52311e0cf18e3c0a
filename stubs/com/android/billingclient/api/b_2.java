// Stand-in for Play Billing internal b_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class b_2 {
    public static <R> R a(Object p0) { return null; }
}
