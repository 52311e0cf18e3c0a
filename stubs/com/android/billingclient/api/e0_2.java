// Stand-in for Play Billing logging constants (e0_2): the logging code read before a log entry is built.
package com.android.billingclient.api;

public class e0_2 {
    public static int a = 0;
}
