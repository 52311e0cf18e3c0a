// Stand-in for GMS measurement internal AppMeasurementDynamiteService_a: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService_a {
    public com.google.android.gms.measurement.internal.p2_2 m;
}
