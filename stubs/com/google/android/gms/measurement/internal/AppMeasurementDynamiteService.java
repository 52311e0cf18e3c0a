// Stand-in for GMS measurement internal AppMeasurementDynamiteService: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public static com.google.android.gms.measurement.internal.AppMeasurementDynamiteService_a a;
}
