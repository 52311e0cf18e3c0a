// Stand-in for GMS measurement internal zzjk: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public enum zzjk {
    AD_STORAGE, AD_USER_DATA, ANALYTICS_STORAGE, AD_PERSONALIZATION;
}
