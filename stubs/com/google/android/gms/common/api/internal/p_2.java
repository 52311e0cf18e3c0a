// Stand-in for Google Play services internal p_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api.internal;

public interface p_2 {
}
