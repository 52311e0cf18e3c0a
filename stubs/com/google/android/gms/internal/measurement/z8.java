// Stand-in for GMS measurement internal z8: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class z8 extends com.google.android.gms.internal.measurement.a9_2 {
}
