// Stand-in for Play Billing internal n3_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.play_billing;

public class n3_2 {
    public Object b;
    public <R> R d() { return null; }
    public <R> R e(Object p0) { return null; }
    public <R> R f(Object p0) { return null; }
}
