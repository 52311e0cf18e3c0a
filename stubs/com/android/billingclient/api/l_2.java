// Stand-in for Play Billing internal l_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.android.billingclient.api;

public class l_2 {
    public java.util.ArrayList a;
}
