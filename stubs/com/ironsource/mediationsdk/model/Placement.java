// Stand-in for the ironSource ad SDK, which no registry serves: it reaches no ad network.
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String mPlacementName;
    private final String mRewardName;
    private final int mRewardAmount;

    public Placement(String placementName, String rewardName, int rewardAmount) {
        mPlacementName = placementName;
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public String getPlacementName() {
        return mPlacementName;
    }

    public String getRewardName() {
        return mRewardName;
    }

    public int getRewardAmount() {
        return mRewardAmount;
    }
}
