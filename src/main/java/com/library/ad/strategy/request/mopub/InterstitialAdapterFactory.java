package com.library.ad.strategy.request.mopub;

import com.mopub.mobileads.factories.CustomEventInterstitialAdapterFactory;

/**
 * The app's interstitial adapter factory, put in place of MoPub's once.
 */
public class InterstitialAdapterFactory extends CustomEventInterstitialAdapterFactory {
    public static boolean initialized;
}
