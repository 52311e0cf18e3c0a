// Stand-in for MoPub CustomEventInterstitialAdapterFactory: the replaceable factory instance a (an app subclass may be put there).
package com.mopub.mobileads.factories;

public class CustomEventInterstitialAdapterFactory {
    public static CustomEventInterstitialAdapterFactory a = new CustomEventInterstitialAdapterFactory();
}
