// Stand-in for Play Billing internal y: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class y {
    public int b;
    public Object c;
    public y(Object p0, Object p1, Object p2) {}
    public y() {}
}
