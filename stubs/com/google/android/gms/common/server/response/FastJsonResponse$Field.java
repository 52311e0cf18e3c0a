// Stand-in for Google Play services internal FastJsonResponse$Field: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.server.response;

public class FastJsonResponse$Field<T0, T1> {
    public FastJsonResponse$Field(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {}
    public FastJsonResponse$Field() {}
}
