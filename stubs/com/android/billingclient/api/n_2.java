// Stand-in for Play Billing internal n_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class n_2 {
    public static java.util.List h;
}
