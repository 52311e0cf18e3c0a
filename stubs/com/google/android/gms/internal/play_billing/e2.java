// Stand-in for Play Billing internal e2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.play_billing;

public class e2 {
    public Object b;
    public <R> R b() { return null; }
    public <R> R d() { return null; }
}
