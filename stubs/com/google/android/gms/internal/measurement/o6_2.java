// Stand-in for GMS measurement internal o6_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class o6_2 extends com.google.android.gms.internal.measurement.p6_2 {
}
