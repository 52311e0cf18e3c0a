// Stand-in for Meta Audience Network NativeAdLayout: the FrameLayout that hosts a native ad's AdOptionsView.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
