// Stand-in for AppLovin MAX MaxRewardedAdListener: rewarded callbacks, adding the reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
