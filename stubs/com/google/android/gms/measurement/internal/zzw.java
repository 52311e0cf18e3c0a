// Stand-in for GMS measurement internal zzw: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class zzw extends android.content.BroadcastReceiver {
    public zzw(Object p0) {}
    public zzw() {}
    public void onReceive(android.content.Context context, android.content.Intent intent) {}
}
