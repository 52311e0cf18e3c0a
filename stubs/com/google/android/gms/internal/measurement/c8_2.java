// Stand-in for GMS measurement internal c8_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class c8_2 {
    public static com.google.android.gms.internal.measurement.c8_2_a a;
    public static com.google.android.gms.internal.measurement.c8_2_b b;
    public static com.google.android.gms.internal.measurement.c8_2_c c;
    public static com.google.android.gms.internal.measurement.c8_2_d d;
    public static com.google.android.gms.internal.measurement.c8_2_f f;
}
