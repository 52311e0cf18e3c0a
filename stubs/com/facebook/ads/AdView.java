// Stand-in for Meta Audience Network AdView: a FrameLayout banner; loadAd() shows the test ad's text and reports onAdLoaded on the main looper (an empty placement id fails with no fill); it reports onLoggingImpression when attached to a window and onAdClicked when tapped.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import stand.ads.TestAd;

/**
 * Serves a fixed test banner posted to the main looper instead of requesting one over the network
 * as the Audience Network AdView does, logs an impression on each window attach after a load, and
 * destroy() only clears the flag and child views.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize size;
    private AdListener listener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        this.size = size;
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (loaded && listener != null) {
                    listener.onLoggingImpression(AdView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        TestAd.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onError(this, new AdError(1001, "No fill"));
                }
                return;
            }
            loaded = true;
            removeAllViews();
            int height = Math.round(size.height * getResources().getDisplayMetrics().density);
            addView(TestAd.view(getContext(), () -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            }), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    @Override
    public void destroy() {
        loaded = false;
        removeAllViews();
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener adListener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(adListener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
