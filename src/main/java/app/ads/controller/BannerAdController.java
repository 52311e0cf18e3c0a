/*
 * Places a loaded banner into a container and reports its lifetime: the view's attach and detach
 * events become show and close events on the inherited forwarder. Kind picks the banner type: 0 an
 * AdView, 1 a MaxAdView, any other a PAGBannerAd. Each render that places the view records an
 * impression. For kind 0 the view's listener is also wrapped in AdListenerWrapper, so its
 * callbacks reach the forwarder too.
 */
package app.ads.controller;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.library.ad.core.AdController;

import ad.update.AdEventForwarder;
import ad.update.AppState;
import app.ads.base.AdControllerBase;
import app.ads.listener.AdListenerAdapter;

public final class BannerAdController extends AdControllerBase implements View.OnAttachStateChangeListener {
    public final int kind;

    public BannerAdController(AdController controller, int kind) {
        super(controller, 0);
        this.kind = kind;
    }

    @Override
    public final boolean renderIntoGroup(ViewGroup group, Object ad) {
        switch (this.kind) {
            case 0: {
                AdView adView = (AdView) ad;
                if (AppState.getActivity() == null) {
                    return false;
                } else {
                    AdListener adListener = adView.getAdListener();
                    // Wrapping keeps the listener that was set before rendering, since
                    // AdListenerWrapper still forwards to it.
                    AdListenerWrapper wrapper = new AdListenerWrapper(this, adListener, this.adInfo, this.forwarder);
                    adView.setAdListener(wrapper);
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // it already has one, so the ad is detached from the target group and from any
                    // other parent first.
                    group.removeView(adView);
                    group.removeAllViews();
                    ViewParent parent = adView.getParent();
                    if (parent != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    // Registers this so onViewAttachedToWindow and onViewDetachedFromWindow fire
                    // for the banner.
                    adView.addOnAttachStateChangeListener(this);
                    group.addView(adView);
                    adView.resume();
                    this.recordImpression();
                    return true;
                }
            }
            case 1: {
                MaxAdView maxAdView = (MaxAdView) ad;
                // Without an activity the MaxAdView is left untouched, yet true is still returned.
                if (AppState.getActivity() != null) {
                    ViewGroup parent = (ViewGroup) maxAdView.getParent();
                    if (parent != null) {
                        parent.removeView((View) maxAdView);
                    }
                    maxAdView.addOnAttachStateChangeListener(this);

                    group.removeAllViews();
                    group.addView((View) maxAdView);
                    this.recordImpression();
                }
                return true;
            }
            default: {
                PAGBannerAd bannerAd = (PAGBannerAd) ad;
                bannerAd.setAdInteractionListener(new AdListenerAdapter(this, 6));
                // A null group skips placing the view, but the impression is recorded anyway.
                if (group != null) {
                    group.removeAllViews();
                    group.addView(bannerAd.getBannerView());
                }

                this.recordImpression();
                return true;
            }
        }
    }

    /**
     * All kinds report a show each time the banner is attached.
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (this.kind) {
            case 0: {
                this.forwarder.onShow(this.adInfo, 0);
                return;
            }
            case 1: {
                this.forwarder.onShow(this.adInfo, 0);
                return;
            }
            default: {
                this.forwarder.onShow(this.adInfo, 0);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (this.kind) {
            case 0: {
                AdEventForwarder forwarder = this.forwarder;
                // Unregistering here means a detached banner reports close only once; a later
                // render registers the listener again.
                v.removeOnAttachStateChangeListener(this);
                forwarder.onClose(this.adInfo, 0);
                return;
            }
            case 1: {
                AdEventForwarder forwarder = this.forwarder;
                v.removeOnAttachStateChangeListener(this);
                forwarder.onClose(this.adInfo, 0);
                return;
            }
            default: {
                AdEventForwarder forwarder = this.forwarder;
                v.removeOnAttachStateChangeListener(this);
                forwarder.onClose(this.adInfo, 0);
            }

        }
    }
}
