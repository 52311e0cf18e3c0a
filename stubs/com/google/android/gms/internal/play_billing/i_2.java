// Stand-in for Play Billing internal i_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.play_billing;

public class i_2 {
    public Object a;
    public static com.google.android.gms.internal.play_billing.i_2 b;
}
