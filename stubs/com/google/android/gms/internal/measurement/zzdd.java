// Stand-in for GMS measurement internal zzdd: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class zzdd {
    public long a;
    public android.os.Bundle d;
}
