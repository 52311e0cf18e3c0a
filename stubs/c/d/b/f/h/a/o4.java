// Stand-in for old obfuscated Google Mobile Ads o4 (UnifiedNativeAd implementation): the test ad's text, a placeholder icon (c_4) and no video (a.V() is null); performClick reports onAdClicked/onAdOpened, then onAdClosed.
package c.d.b.f.h.a;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import stand.ads.TestAd;

public class o4 extends UnifiedNativeAd {
    public final Delegate a = new Delegate();
    public final o2 c_4 = new o2(TestAd.image());
    private final AdListener listener;

    public o4(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getHeadline() {
        return TestAd.TITLE;
    }

    @Override
    public String getBody() {
        return TestAd.BODY;
    }

    @Override
    public String getCallToAction() {
        return TestAd.CALL_TO_ACTION;
    }

    @Override
    public String getAdvertiser() {
        return TestAd.ADVERTISER;
    }

    @Override
    public void performClick(Bundle clickData) {
        if (listener != null) {
            listener.onAdClicked();
            listener.onAdOpened();
            TestAd.post(listener::onAdClosed);
        }
    }

    public static class Delegate {
        /** The ad's video controller; the test ad has no video. */
        public fj2.Video V() throws RemoteException {
            return null;
        }
    }
}
