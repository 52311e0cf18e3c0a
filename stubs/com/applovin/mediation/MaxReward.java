// Stand-in for AppLovin MAX MaxReward: the reward label and amount a rewarded ad grants.
package com.applovin.mediation;

public class MaxReward {
    public final String label;
    public final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }
}
