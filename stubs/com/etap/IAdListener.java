// Stand-in for the Batmobi (etap) IAdListener: load result and show/click/close callbacks.
package com.etap;

public interface IAdListener {
    void onAdLoadFinish(Object ad);

    void onAdError(AdError error);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();
}
