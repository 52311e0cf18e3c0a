// Stand-in for Play Billing internal e2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.play_billing;

public class e2 {
    public Object b;
    public <R> R b() { return null; }
    public <R> R d() { return null; }
}
