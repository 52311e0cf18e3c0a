// Stand-in for GMS measurement internal s_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public interface s_2 {
}
