// Stand-in for Play Billing internal h0: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class h0 {
    public h0(Object p0) {}
    public h0() {}
}
