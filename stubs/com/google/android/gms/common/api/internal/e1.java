// Stand-in for Google Play services internal e1: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public class e1 {
    public com.google.android.gms.common.api.internal.e1_h h;
}
