// Stand-in for Pangle PAGMediaView: a FrameLayout showing the test ad's placeholder image.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import stand.ads.TestAd;

public class PAGMediaView extends FrameLayout {
    public PAGMediaView(Context context) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageDrawable(TestAd.image());
        addView(image);
    }
}
