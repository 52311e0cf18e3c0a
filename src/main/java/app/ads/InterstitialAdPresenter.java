/*
 * Shows an interstitial ad from one of two ad SDKs, picked by the mode fixed at construction. Mode
 * 0 treats the passed object as an AppLovin MAX interstitial, and any other mode treats it as a
 * PAG interstitial. Each branch attaches a listener adapter that points back to this presenter,
 * then shows the ad only while AppState reports a current activity.
 */
package app.ads;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.library.ad.core.AdController;

import app.ads.base.AdControllerBase;

import app.ads.listener.AdListenerAdapter;

import ad.update.AppState;

public final class InterstitialAdPresenter extends AdControllerBase {
    public final int mode;

    public InterstitialAdPresenter(AdController adController, int mode) {
        super(adController, 1);
        this.mode = mode;
    }

    @Override
    public final boolean show(Object obj) {
        // Both branches return true even when nothing was shown, for example with no activity or a
        // MAX ad that is not ready yet.
        switch (this.mode) {
            case 0:
                MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) obj;
                if (AppState.getActivity() != null && maxInterstitialAd.isReady()) {
                    // The MAX listener is attached only when the ad will actually be shown.
                    maxInterstitialAd.setListener(new AdListenerAdapter(this, 5));
                    maxInterstitialAd.showAd();
                }
                return true;
            default:
                PAGInterstitialAd pagInterstitialAd = (PAGInterstitialAd) obj;
                // The PAG listener is set before the activity check, so it stays attached even
                // when show is skipped.
                pagInterstitialAd.setAdInteractionListener(new AdListenerAdapter(this, 7));
                if (AppState.getActivity() != null) {
                    pagInterstitialAd.show(AppState.getActivity());
                }
                return true;
        }
    }
}
