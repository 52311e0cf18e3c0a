// Stand-in for GMS measurement internal o2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public class o2_2 implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    public o2_2(Object p0) {}
    public o2_2() {}
    public void onSharedPreferenceChanged(android.content.SharedPreferences prefs, String key) {}
}
