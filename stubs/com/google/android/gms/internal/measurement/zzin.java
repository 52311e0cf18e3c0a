// Stand-in for GMS measurement internal zzin: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class zzin {
    public static Object CLIENT_UPLOAD_ELIGIBLE;
}
