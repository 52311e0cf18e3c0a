// Stand-in for GMS measurement internal AppMeasurementDynamiteService: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public static com.google.android.gms.measurement.internal.AppMeasurementDynamiteService_a a;
}
