// Stand-in for Play Billing internal h0: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class h0 {
    public h0(Object p0) {}
    public h0() {}
}
