// Stand-in for Play Billing BillingResult (h_2): a response code (a) and a debug message (b).
package com.android.billingclient.api;

public class h_2 {
    public int a;
    public String b;

    public h_2() {
    }

    public h_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    /** BillingResult.newBuilder(). */
    public static g a() {
        return new g();
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
