// Stand-in for Play Billing internal y: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class y {
    public int b;
    public Object c;
    public y(Object p0, Object p1, Object p2) {}
    public y() {}
}
