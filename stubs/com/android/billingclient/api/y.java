// Stand-in for Play Billing's purchases-bundle check result (y): the billing result (c) and the log code (b) of one page check.
package com.android.billingclient.api;

public class y {
    public int b;
    public Object c;

    public y(h_2 result, int code, int operation) {
        this.c = result;
        this.b = code;
    }

    public y() {}
}
