// Stand-in for GMS measurement internal o6_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class o6_2 extends com.google.android.gms.internal.measurement.p6_2 {
}
