// Stand-in for GMS measurement internal m7_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class m7_2 extends com.google.android.gms.internal.measurement.n7_2 {
}
