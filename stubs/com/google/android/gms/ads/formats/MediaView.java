// Stand-in for Google Mobile Ads (old formats API) MediaView: a FrameLayout that UnifiedNativeAdView fills with the test ad's placeholder image.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
