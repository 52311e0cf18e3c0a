// Stand-in for Play Billing internal f: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class f {
    public Object e;
    public <R> R e(Object p0, Object p1) { return null; }
    public <R> R n() { return null; }
    public <R> R o(Object p0) { return null; }
}
