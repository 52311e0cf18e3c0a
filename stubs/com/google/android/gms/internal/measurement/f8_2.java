// Stand-in for GMS measurement internal f8_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class f8_2 {
    public static com.google.android.gms.internal.measurement.f8_2_c c;
}
