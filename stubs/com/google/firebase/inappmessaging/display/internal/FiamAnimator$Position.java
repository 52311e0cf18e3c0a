// Stand-in for Firebase internal FiamAnimator$Position: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.inappmessaging.display.internal;

public class FiamAnimator$Position {
    public static com.google.firebase.inappmessaging.display.internal.FiamAnimator$Position TOP;
    public static <R> R getPoint(Object p0, Object p1) { return null; }
}
