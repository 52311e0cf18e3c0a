// Stand-in for Meta Audience Network InterstitialAd: loadAd() loads one test ad and reports onAdLoaded on the main looper (an empty placement id fails with no fill); show() opens it over the activity and reports onInterstitialDisplayed and onLoggingImpression, a tap reports onAdClicked, closing reports onInterstitialDismissed.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import stand.ads.TestAd;

/**
 * Loads a fixed test ad posted to the main looper instead of fetching one over the network. show()
 * works only with an Activity context and draws the ad over that activity. Each successful show()
 * needs a fresh loadAd(), since it clears the loaded flag.
 */
public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        TestAd.post(() -> {
            InterstitialAdListener l = listener;
            if (placementId == null || placementId.isEmpty()) {
                if (l != null) {
                    l.onError(this, new AdError(1001, "No fill"));
                }
                return;
            }
            loaded = true;
            if (l != null) {
                l.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        final InterstitialAdListener l = listener;
        if (!loaded || !(context instanceof Activity)) {
            return false;
        }
        loaded = false;
        TestAd.showFullScreen((Activity) context, () -> {
            if (l != null) {
                l.onAdClicked(this);
            }
        }, () -> {
            if (l != null) {
                l.onInterstitialDismissed(this);
            }
        });
        if (l != null) {
            TestAd.post(() -> {
                l.onInterstitialDisplayed(this);
                l.onLoggingImpression(this);
            });
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            adListener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
