package app.ads.base;

import android.view.ViewGroup;

import com.library.ad.core.AdController;
import com.library.ad.core.AdInfo;

/**
 * Base of the banner (kind 0), interstitial (1) and app-open (2) presenters.
 */
public abstract class AdControllerBase extends NativeAdHolder {
    public final int type;
    /**
     * The shown ad (named for the placement it was loaded for) and its unit's settings.
     */
    public final AdInfo placeId;
    public final AdController.Params adConfig;

    public AdControllerBase(AdController controller, int type) {
        super(controller);
        this.type = type;
        this.placeId = adInfo;
        this.adConfig = controller.getParams();
    }

    public boolean renderIntoGroup(ViewGroup group, Object ad) {
        return false;
    }

    public boolean showInterstitial(Object ad) {
        return false;
    }

    public boolean showAppOpen(Object ad) {
        return false;
    }

    public boolean show(Object ad) {
        return showInterstitial(ad);
    }
}
