// Stand-in for GMS measurement internal h3_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class h3_2 {
    public static com.google.android.gms.measurement.internal.i3_2 c;
}
