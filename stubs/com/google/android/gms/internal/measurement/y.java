// Stand-in for GMS measurement internal y: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.measurement;

public class y extends com.google.android.gms.internal.common.a_2 {
}
