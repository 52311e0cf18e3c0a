// Stand-in for AppLovin MAX MaxAdRevenueListener: revenue callback (the test ads pay nothing, so it is never called).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
