/*
 * Wraps an ad view's original AdListener so view callbacks also become AdEventForwarder events,
 * while opens and loads are still passed on to the wrapped listener. BannerAdController builds it
 * with itself, the prior listener, the ad info and the forwarder. The controller is called back to
 * record an impression when a type 3 ad opens.
 */
package app.ads.controller;

import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.library.ad.core.AdInfo;

import ad.log.AdLogEntry;
import ad.update.AdEventForwarder;
import app.monitor.AdLog;
import app.monitor.PrefStore;
import kotlin.reflect.AppHelpers;

public final class AdListenerWrapper extends AdListener {

    public final AdListener listener;
    public final AdInfo adInfo;
    public final AdEventForwarder callback;
    /**
     * Counts opens reported as clicks for type 2. It is pre-incremented, so the first log entry
     * carries "1".
     */
    public int clickCount;

    public final BannerAdController controller;

    public AdListenerWrapper(BannerAdController controller, AdListener listener, AdInfo adInfo, AdEventForwarder forwarder) {
        this.controller = controller;
        this.listener = listener;
        this.adInfo = adInfo;
        this.callback = forwarder;
    }

    @Override
    public final void onAdClosed() {
        AdEventForwarder forwarder = this.callback;
        // With a forwarder, only type 3 reports a close and other types stop here; the wrapped
        // listener hears a close only when there is no forwarder.
        if (forwarder != null) {
            AdInfo i = this.adInfo;
            if (i.getAdType() == 3) {
                forwarder.onClose(i, 0);
                return;
            }
        } else {
            AdListener wrapped = this.listener;
            if (wrapped != null) {
                wrapped.onAdClosed();
            }

        }
    }

    @Override
    public final void onAdLoaded() {
        AdListener wrapped = this.listener;
        if (wrapped != null) {
            wrapped.onAdLoaded();
        }

    }

    @Override
    public final void onAdOpened() {
        AdLog.info("onAdOpened");
        AdInfo adInfo = this.adInfo;
        if (adInfo != null) {
            int type = adInfo.getAdType();
            AdEventForwarder forwarder = this.callback;
            if (type == 3) {
                PrefStore prefs = PrefStore.getInstance("ad_sdk");
                String key = "key_place_frequency_" + adInfo.getPlaceId();
                // elapsedRealtime is milliseconds since boot, stored under key_place_frequency_
                // plus the place id in the "ad_sdk" store.
                long now = SystemClock.elapsedRealtime();
                prefs.putLong(now, key);
                if (forwarder != null) {
                    forwarder.onShow(adInfo, 0);
                }

                this.controller.recordImpression();
            } else if (adInfo.getAdType() == 2 && forwarder != null) {
                forwarder.onClick(adInfo, 0);
                AppHelpers.addLogEntry(new AdLogEntry(adInfo, 302,  String.valueOf(++this.clickCount)));
            }
        }

        // Every open reaches the wrapped listener, even when adInfo is null.
        AdListener wrapped = this.listener;
        if (wrapped != null) {
            wrapped.onAdOpened();
        }

    }
}
