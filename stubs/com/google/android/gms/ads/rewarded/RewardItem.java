// Stand-in for the ads SDK's reward of a rewarded ad. No ad service is reached.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
