// Stand-in for GMS measurement internal d1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class d1_2 {
    public Object a;
    public boolean b;
    public android.content.SharedPreferences c;
    public Object e;
    public com.google.android.gms.measurement.internal.b1_2 f;
    public com.android.billingclient.api.f g;
    public com.google.android.gms.measurement.internal.d1_2_o o;
    public com.google.android.gms.measurement.internal.b1_2 q;
    public boolean r;
    public com.android.billingclient.api.f v;
    public com.google.android.gms.measurement.internal.d1_2_w w;
    public com.google.android.gms.measurement.internal.d1_2_y y;
    public <R> R A(Object p0) { return null; }
    public boolean B(Object p0) { return false; }
    public <R> R r() { return null; }
    public android.content.SharedPreferences v() { return null; }
    public android.content.SharedPreferences w() { return null; }
    public <R> R x() { return null; }
    public com.google.android.gms.measurement.internal.z1_2 y() { return null; }
}
