// Stand-in for Google Play services internal p0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class p0_2 {
    public com.google.android.gms.common.api.internal.p0_2_a a;
    public com.google.android.gms.common.api.internal.p0_2_b b;
    public Object c;
    public Object d;
    public java.util.Map f;
    public Object h;
    public Object i;
    public Object j;
    public com.google.android.gms.common.api.internal.g0 k;
    public static com.google.android.gms.common.api.internal.p0_2_n n;
}
