// Stand-in for GMS measurement internal zzji: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED, POLICY, DENIED, GRANTED;
}
