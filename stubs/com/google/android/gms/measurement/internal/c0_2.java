// Stand-in for GMS measurement internal c0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class c0_2 {
    public static com.google.android.gms.measurement.internal.c0_2_C C;
    public static Object R0;
    public static java.util.List a;
    public static com.google.android.gms.measurement.internal.c0_2_a0 a0;
    public static com.google.android.gms.measurement.internal.c0_2_d d;
    public static com.google.android.gms.measurement.internal.c0_2_u u;
    public static com.google.android.gms.measurement.internal.c0_2_y0 y0;
}
