// Stand-in for GMS measurement internal l3_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class l3_2 extends android.app.Service {
    public android.os.IBinder onBind(android.content.Intent intent) { return null; }
    public static <R> R b(Object p0) { return null; }
}
