/*
 * Shows a loaded interstitial. Kind 0 treats the ad as an InterstitialAd, shown on the current
 * activity with a FullScreenCallback of kind 0. Any other kind treats it as a
 * com.facebook.ads.InterstitialAd.
 */
package app.ads.controller;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.library.ad.core.AdController;

import ad.update.AppState;
import app.ads.base.AdControllerBase;
import app.monitor.AppUtil;

public final class InterstitialAdController extends AdControllerBase {

    public final int kind;
    /**
     * Holds the last ad passed to showInterstitial; it is stored before the activity check, so it
     * is set even when false is returned.
     */
    public Object ad;

    public InterstitialAdController(AdController controller, int kind) {
        super(controller, 1);
        this.kind = kind;
    }

    @Override
    public final boolean showInterstitial(Object loadedAd) {
        switch (this.kind) {
            case 0: {
                this.ad = (InterstitialAd) loadedAd;
                if (AppState.getActivity() == null) {
                    return false;
                } else {
                    FullScreenCallback callback = new FullScreenCallback(this, 0);
                    ((InterstitialAd) this.ad).setFullScreenContentCallback(callback);
                    ((InterstitialAd) this.ad).show(AppState.getActivity());
                    return true;
                }
            }
            // This kind shows without checking for an activity and always returns true.
            default:
                this.ad = (com.facebook.ads.InterstitialAd) loadedAd;
                InterstitialAdListener listener = (InterstitialAdListener) AppUtil.getFieldOfType(this.ad, InterstitialAdListener.class);
                ((com.facebook.ads.InterstitialAd) this.ad).show();
                return true;
        }
    }

}
