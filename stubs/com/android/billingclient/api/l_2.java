// Stand-in for Play Billing internal l_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.android.billingclient.api;

public class l_2 {
    public java.util.ArrayList a;
}
