// Stand-in for Meta Audience Network InterstitialAdListener: AdListener plus displayed/dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
