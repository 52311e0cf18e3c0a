/*
 * Binds an Audience Network native ad by rebuilding this view. The subclass layout is inflated,
 * and the ad container is found or this view is used in its place. One text line each for
 * headline, body and call-to-action is added before the container is registered for interaction.
 */
package com.library.ad.strategy.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.library.ad.core.AbstractAdView;

/**
 * Draws an Audience Network native ad (headline, body, call-to-action) into the container
 * nativeAdLayout() names, and registers it for clicks and impressions.
 */
public abstract class FacebookNativeTemplateView extends AbstractAdView<NativeAd> {

    public FacebookNativeTemplateView(Context context) {
        super(context, "FB");
    }

    public int nativeAdLayout() {
        return getIdByStr("ad_container");
    }

    @Override
    public void onBindData(NativeAd nativeAd) {
        removeAllViews();
        if (getLayoutId() != 0) {
            View.inflate(getContext(), getLayoutId(), this);
        }
        // getIdByStr resolves "ad_container" by name; when the layout has no such view, the lines
        // go straight into this view.
        ViewGroup container = getView(nativeAdLayout());
        if (container == null) {
            container = this;
        }
        container.removeAllViews();
        for (String text : new String[]{nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction()}) {
            TextView line = new TextView(getContext());
            line.setText(text);
            container.addView(line);
        }
        // Called last, once the container holds its three lines.
        nativeAd.registerViewForInteraction(container, null, null);
    }
}
