// Stand-in for AppLovin MAX MaxNativeAdView: a FrameLayout inflating the binder's layout; render() puts the test ad's title, body and call to action into the bound text views and the placeholder image into the icon and media views (the plain test-ad view when the layout has no title view); a tap reports the click.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import stand.ads.TestAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    /** Fills the bound views with the test ad; onClick runs when the ad is tapped. */
    public void render(final Runnable onClick) {
        View.OnClickListener click = v -> onClick.run();
        TextView title = binder == null ? null : find(binder.titleTextViewId);
        if (title == null) {
            addView(TestAd.view(getContext(), onClick));
            return;
        }
        setText(title, TestAd.TITLE, click);
        setText(find(binder.bodyTextViewId), TestAd.BODY, click);
        setText(find(binder.callToActionButtonId), TestAd.CALL_TO_ACTION, click);
        View icon = find(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(TestAd.image());
            icon.setOnClickListener(click);
        }
        View media = find(binder.mediaContentViewGroupId);
        if (media instanceof ViewGroup) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(TestAd.image());
            image.setOnClickListener(click);
            ((ViewGroup) media).addView(image);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return id == 0 ? null : (T) findViewById(id);
    }

    private static void setText(View view, String text, View.OnClickListener click) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            view.setOnClickListener(click);
        }
    }
}
