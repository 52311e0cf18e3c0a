// Stand-in for GMS measurement internal m7_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class m7_2 extends com.google.android.gms.internal.measurement.n7_2 {
}
