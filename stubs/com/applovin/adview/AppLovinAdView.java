// Stand-in for AppLovin (legacy API) AppLovinAdView: a FrameLayout banner; renderAd() shows the test ad's text and reports adDisplayed; a tap reports adClicked.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

import stand.ads.TestAd;

/**
 * Shows the same test content whatever ad it is given, unlike AppLovin, which renders that ad; the
 * stored event listener is never called.
 */
public class AppLovinAdView extends FrameLayout {
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdViewEventListener eventListener;

    public AppLovinAdView(Context context) {
        super(context);
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdViewEventListener(AppLovinAdViewEventListener listener) {
        eventListener = listener;
    }

    public void renderAd(final AppLovinAd ad) {
        removeAllViews();
        addView(TestAd.view(getContext(), () -> {
            if (clickListener != null) {
                clickListener.adClicked(ad);
            }
        }));
        if (displayListener != null) {
            displayListener.adDisplayed(ad);
        }
    }
}
