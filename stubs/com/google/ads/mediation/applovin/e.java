// Stand-in for the obfuscated GMA AppLovin adapter interface e (AppLovinInitializer.OnInitializeSuccessListener): told when the AppLovin SDK is ready.
package com.google.ads.mediation.applovin;

public interface e {
    void onInitializeSuccess();
}
