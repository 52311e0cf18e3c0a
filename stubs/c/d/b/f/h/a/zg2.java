// Stand-in for old obfuscated Google Mobile Ads zg2 (ad-loader builder and loader): takes the native-ad listener (y4) and the AdListener (nf2); loadAd posts one test UnifiedNativeAd (o4) on the main looper, or fails as invalid for an empty unit id.
package c.d.b.f.h.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import stand.ads.TestAd;

public class zg2 {
    private final String adUnitId;
    private y4 nativeListener;
    private AdListener adListener;

    public zg2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(y4 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void a(nf2 listener) throws RemoteException {
        adListener = listener.a;
    }

    public zg2 p0() throws RemoteException {
        return this;
    }

    public void loadAd(AdRequest request) {
        TestAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", new ResponseInfo(null)));
                }
            } else if (nativeListener != null) {
                nativeListener.a(new o4(adListener));
            }
        });
    }
}
