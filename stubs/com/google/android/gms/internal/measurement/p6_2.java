// Stand-in for GMS measurement internal p6_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class p6_2 {
    public static com.google.android.gms.internal.measurement.p6_2_a a;
}
