// Stand-in for Google Play services internal ApiException: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.common.api;

public class ApiException extends java.lang.Exception {
    public static <R> R getStatusCode() { return null; }
}
