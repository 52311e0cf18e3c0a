// Stand-in for Play Billing internal k_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class k_2 {
    public static java.lang.String a;
    public static java.lang.String b;
}
