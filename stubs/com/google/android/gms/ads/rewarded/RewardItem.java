// Stand-in for Google Mobile Ads RewardItem: the reward type and amount a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
