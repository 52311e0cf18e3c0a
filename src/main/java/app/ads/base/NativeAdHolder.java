package app.ads.base;

import android.view.ViewGroup;

import com.library.ad.core.AdController;
import com.library.ad.core.AdInfo;
import com.library.ad.core.AdResult;

import ad.log.AdLogEntry;
import ad.update.AdEventForwarder;
import adbase.RewardedAdBase;
import kotlin.reflect.AppHelpers;

/**
 * Base of the presenters that show one loaded ad of a controller. The network callbacks report
 * through forwarder, which passes each event on to the controller's listener.
 */
public abstract class NativeAdHolder extends RewardedAdBase {
    public final AdController owner;
    public final AdInfo adInfo;
    public final AdEventForwarder forwarder;

    public NativeAdHolder(AdController owner) {
        this.owner = owner;
        this.adInfo = owner.getAdInfo();
        this.forwarder = new AdEventForwarder(this, 7);
        this.source = adInfo;
        this.ad = adInfo;
        this.listener = forwarder;
    }

    /**
     * Shows a rewarded ad from result; false when nothing was shown.
     */
    public boolean renderRewarded(ViewGroup group, AdResult result) {
        return false;
    }

    /**
     * Counts one impression of the owner's ad and writes it to the ad log (event 301 with the
     * unit's index).
     */
    public void recordImpression() {
        owner.showTimes++;
        AppHelpers.addLogEntry(new AdLogEntry(adInfo, 301, String.valueOf(owner.getParams().unitIndex)));
    }
}
