// Stand-in for the ads SDK's rewarded ad show callback. No ad service is reached.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onRewardedAdOpened();

    public abstract void onRewardedAdClosed();

    public abstract void onUserEarnedReward(RewardItem reward);

    public abstract void onRewardedAdFailedToShow(int errorCode);
}
