// Stand-in for GMS measurement internal zzjk: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.measurement.internal;

public enum zzjk {
    AD_STORAGE, AD_USER_DATA, ANALYTICS_STORAGE, AD_PERSONALIZATION;
}
