package ad.update;

import android.view.View;

import com.library.ad.core.AdEventListener;
import com.library.ad.strategy.request.admob.AdmobEventReceiver;

/**
 * Holds the listener of one shown ad, the receiver of its broadcast events and the attach
 * listener that unregisters that receiver when the ad's view goes. activityCount counts live
 * activities.
 */
public final class AdCallbackHolder {
    public static int activityCount;

    public AdEventListener adListener;
    public AdmobEventReceiver eventReceiver;
    public View.OnAttachStateChangeListener attachListener;

    public AdCallbackHolder(AdEventListener adListener) {
        this.adListener = adListener;
        this.attachListener = new ViewAttachListener(this, 0);
    }
}
