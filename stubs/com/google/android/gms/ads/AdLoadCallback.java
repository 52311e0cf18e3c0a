// Stand-in for Google Mobile Ads AdLoadCallback: receives the loaded ad (as the app's callbacks override it, onAdLoaded(Object)) or the load error.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
