// Stand-in for Google Play services internal p_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api.internal;

public interface p_2 {
}
