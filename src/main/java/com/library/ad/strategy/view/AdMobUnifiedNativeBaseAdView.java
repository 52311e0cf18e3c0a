package com.library.ad.strategy.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.library.ad.core.AbstractAdView;

/**
 * Draws an AdMob native ad into the layout the subclass names: headline, body, icon and
 * call-to-action go into the ad_native_* views; a click on the ad goes to AdMob, which reports it
 * back through the request, and the impression is recorded once bound.
 */
public abstract class AdMobUnifiedNativeBaseAdView extends AbstractAdView<NativeAd> {

    public AdMobUnifiedNativeBaseAdView(Context context) {
        super(context, "AM");
    }

    @Override
    public void onBindData(final NativeAd nativeAd) {
        removeAllViews();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(getContext(), layoutId, this);
        }
        TextView title = getView(titleId());
        if (title == null) {
            title = new TextView(getContext());
            addView(title);
        }
        title.setText(nativeAd.getHeadline());
        TextView body = getView(bodyId());
        if (body != null) {
            body.setText(nativeAd.getBody());
        }
        TextView button = getView(buttonId());
        if (button != null) {
            button.setText(nativeAd.getCallToAction());
        }
        ImageView icon = getView(iconId());
        if (icon != null && nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AdMob reports the click through the request's listener.
                nativeAd.performClick(null);
            }
        };
        setOnClickListener(click);
        if (button != null) {
            button.setOnClickListener(click);
        }
        nativeAd.recordImpression(null);
    }
}
