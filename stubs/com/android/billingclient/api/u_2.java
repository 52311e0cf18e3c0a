// Stand-in for Play Billing internal u_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class u_2 {
    public com.android.billingclient.api.d_2 b;
    public <R> R a(Object p0) { return null; }
}
