// Stand-in for AppLovin MAX MaxAdViewAdListener: banner callbacks, adding expand/collapse.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
