// Stand-in for GMS measurement internal zzdd: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class zzdd {
    public long a;
    public android.os.Bundle d;
}
