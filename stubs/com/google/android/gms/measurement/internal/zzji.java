// Stand-in for GMS measurement internal zzji: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED, POLICY, DENIED, GRANTED;
}
