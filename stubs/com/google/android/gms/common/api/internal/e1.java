// Stand-in for Google Play services internal e1: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public class e1 {
    public com.google.android.gms.common.api.internal.e1_h h;
}
