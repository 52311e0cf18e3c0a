// Stand-in for Play Billing result constants (g0): fixed BillingResult values the client hands out.
package com.android.billingclient.api;

public class g0 {
    public static final h_2 a = new h_2(0, "");
    public static final h_2 b = new h_2(3, "Billing service unavailable on device.");
    public static final h_2 f = new h_2(5, "Please provide a valid product type.");
    public static final h_2 i = new h_2(6, "An internal error occurred.");
    public static final h_2 j = new h_2(0, "");
    public static final h_2 k = new h_2(-1, "Service connection is disconnected.");
    public static final h_2 l = new h_2(-3, "Timeout communicating with service.");
    public static final h_2 m = new h_2(0, "");
}
