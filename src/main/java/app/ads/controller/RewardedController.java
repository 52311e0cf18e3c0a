/*
 * Shows the first ad of an AdResult as a rewarded ad, with kind selecting the type: 0 RewardedAd,
 * 1 MaxRewardedAd, any other PAGRewardedAd. The container is hidden first, then the ad gets its
 * listener and is shown on the current activity.
 */
package app.ads.controller;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.library.ad.core.AdController;
import com.library.ad.core.AdResult;
import com.library.ad.core.AdResultImpl;

import ad.update.AppState;
import app.ads.RewardedAdCallbacks;
import app.ads.base.NativeAdHolder;
import app.ads.listener.AdListenerAdapter;
import app.prefs.ObjectWrapper;

import java.util.List;

public final class RewardedController extends NativeAdHolder {

    public final int kind;

    public RewardedController(AdController controller, int kind) {
        super(controller);
        this.kind = kind;
    }

    @Override
    public final boolean renderRewarded(ViewGroup group, AdResult result) {
        // A null result or an empty ad list returns false without touching the group.
        if (result == null) {
            return false;
        } else {
            List ads = result.ads;
            if (ads != null && ads.size() != 0) {
                if (group != null) {
                    // The group is set to GONE before the activity check, so it stays hidden even
                    // when false is returned below.
                    group.setVisibility(View.GONE);
                }

                AdResultImpl resultImpl = (AdResultImpl) result;
                // Only the first loaded ad is shown; the rest of the list is ignored.
                Object loaded = ads.get(0);
                switch (this.kind) {
                    case 0: {
                        RewardedAd rewardedAd = (RewardedAd) loaded;
                        if (AppState.getActivity() == null) {
                            return false;
                        } else {
                            // The ObjectWrapper built with this controller is passed as the
                            // listener argument of show.
                            ObjectWrapper rewardListener = new ObjectWrapper(this, 13);
                            rewardedAd.show(AppState.getActivity(), rewardListener);
                            return true;
                        }
                    }
                    case 1: {
                        MaxRewardedAd ad = (MaxRewardedAd) loaded;
                        if (AppState.getActivity() == null) {
                            return false;
                        } else {
                            // An ad that is not ready is not shown, yet true is still returned.
                            if (ad.isReady()) {
                                ad.setListener(new RewardedAdCallbacks(this));
                                ad.showAd();
                            }

                            return true;
                        }
                    }
                    default: {
                        PAGRewardedAd ad = (PAGRewardedAd) loaded;
                        ad.setAdInteractionListener(new AdListenerAdapter(this, 8));
                        // With no activity the listener is attached but nothing is shown, and true
                        // is still returned.
                        if (AppState.getActivity() != null) {
                            ad.show(AppState.getActivity());
                        }

                        return true;
                    }
                }
            } else {
                return false;
            }
        }
    }

}
