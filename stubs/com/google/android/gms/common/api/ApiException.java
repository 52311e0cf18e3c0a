// Stand-in for Google Play services internal ApiException: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.android.gms.common.api;

public class ApiException extends java.lang.Exception {
    public static <R> R getStatusCode() { return null; }
}
