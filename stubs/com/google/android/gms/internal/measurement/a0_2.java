// Stand-in for GMS measurement internal a0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public interface a0_2 {
}
