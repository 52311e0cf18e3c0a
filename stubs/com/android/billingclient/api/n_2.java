// Stand-in for Play Billing internal n_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class n_2 {
    public static java.util.List h;
}
