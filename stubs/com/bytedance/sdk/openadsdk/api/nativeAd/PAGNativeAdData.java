// Stand-in for Pangle PAGNativeAdData: the test ad's title, description, button text, an icon without URL, a placeholder media view and an "AD" logo view.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import stand.ads.TestAd;

public class PAGNativeAdData {
    private final Context context;

    PAGNativeAdData(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return TestAd.TITLE;
    }

    public String getDescription() {
        return TestAd.BODY;
    }

    public String getButtonText() {
        return TestAd.CALL_TO_ACTION;
    }

    public PAGImageItem getIcon() {
        return new PAGImageItem(null);
    }

    public PAGMediaView getMediaView() {
        return new PAGMediaView(context);
    }

    public View getAdLogoView() {
        ImageView logo = new ImageView(context);
        logo.setImageDrawable(TestAd.image());
        return logo;
    }
}
