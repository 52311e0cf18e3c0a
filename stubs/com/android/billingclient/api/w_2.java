// Stand-in for Play Billing internal w_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class w_2 {
    public int b;
    public Object c;
    public Object d;
    public w_2(Object p0) {}
    public w_2() {}
    public <R> R c() { return null; }
}
