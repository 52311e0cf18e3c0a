// Stand-in for Glide internal d_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.bumptech.glide.manager;

public class d_2 implements android.view.ViewTreeObserver.OnDrawListener {
    public static android.view.View a;
    public static com.bumptech.glide.manager.d_2_b b;
    public void onDraw() {}
}
