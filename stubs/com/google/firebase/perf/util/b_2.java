// Stand-in for Firebase internal b_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.perf.util;

public class b_2 implements android.view.ViewTreeObserver.OnDrawListener {
    public void onDraw() {}
}
