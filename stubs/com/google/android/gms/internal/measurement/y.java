// Stand-in for GMS measurement internal y: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.internal.measurement;

public class y extends com.google.android.gms.internal.common.a_2 {
}
