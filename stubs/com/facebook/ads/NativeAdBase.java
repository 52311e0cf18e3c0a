// Stand-in for Meta Audience Network NativeAdBase: loadAd() loads one test ad and reports onAdLoaded on the main looper (an empty placement id fails with no fill); its assets are the test ad's title, body, call to action and a solid cover image.
package com.facebook.ads;

import android.content.Context;

import stand.ads.TestAd;

/**
 * Loads a fixed test ad on the main looper instead of over the network, calling onMediaDownloaded
 * directly after onAdLoaded. A null listener in the config keeps the previous one. The cover Image
 * holds only fixed sizes, with no URL as in Audience Network.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    protected NativeAdListener listener;
    private boolean loaded;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        if (config.listener != null) {
            listener = config.listener;
        }
        TestAd.post(() -> {
            NativeAdListener l = listener;
            if (placementId == null || placementId.isEmpty()) {
                if (l != null) {
                    l.onError(this, new AdError(1001, "No fill"));
                }
                return;
            }
            loaded = true;
            if (l != null) {
                l.onAdLoaded(this);
                l.onMediaDownloaded(this);
            }
        });
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdHeadline() {
        return loaded ? TestAd.TITLE : null;
    }

    public String getAdBodyText() {
        return loaded ? TestAd.BODY : null;
    }

    public String getAdCallToAction() {
        return loaded ? TestAd.CALL_TO_ACTION : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image(TestAd.IMAGE_WIDTH, TestAd.IMAGE_HEIGHT) : null;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
