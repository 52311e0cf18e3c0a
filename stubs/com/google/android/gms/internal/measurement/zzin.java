// Stand-in for GMS measurement internal zzin: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class zzin {
    public static Object CLIENT_UPLOAD_ELIGIBLE;
}
