// Stand-in for Google Play services internal p0_2_n: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class p0_2_n {
    public java.util.List h;
    public Object p;
}
