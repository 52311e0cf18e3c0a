// Stand-in for Play Billing internal b_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class b_2 {
    public static <R> R a(Object p0) { return null; }
}
