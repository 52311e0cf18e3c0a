/*
 * Shows a loaded app-open ad: kind 0 handles an AppOpenAd and any other kind a MaxAppOpenAd,
 * attaching the listener held in callback before showing on the current activity.
 */
package app.ads.controller;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.library.ad.core.AdController;

import ad.update.AppState;
import app.ads.base.AdControllerBase;
import app.ads.listener.AdListenerAdapter;

public final class AppOpenAdController extends AdControllerBase {

    public final int kind;
    /**
     * Must be set before showAppOpen: a FullScreenCallback for kind 0 and an AdListenerAdapter
     * otherwise, or the cast throws ClassCastException.
     */
    public Object callback;

    public AppOpenAdController(AdController controller, int kind) {
        super(controller, 2);
        this.kind = kind;
    }

    @Override
    public final boolean showAppOpen(Object ad) {
        switch (this.kind) {
            case 0: {
                AppOpenAd appOpenAd = (AppOpenAd) ad;
                // Without a current activity nothing is shown, and false tells the caller the ad
                // was not displayed.
                if (AppState.getActivity() == null) {
                    return false;
                } else {
                    appOpenAd.setFullScreenContentCallback((FullScreenCallback) this.callback);
                    appOpenAd.show(AppState.getActivity());
                    return true;
                }
            }
            default: {
                MaxAppOpenAd maxAppOpenAd = (MaxAppOpenAd) ad;
                if (AppState.getActivity() == null) {
                    return false;
                } else {
                    maxAppOpenAd.setListener((AdListenerAdapter) this.callback);
                    maxAppOpenAd.showAd();
                    return true;
                }

            }
        }

    }

}
