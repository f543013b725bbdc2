// Stand-in for Google Mobile Ads RewardedVideoAdListener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewardedVideoStarted();

	void onRewardedVideoAdOpened();

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdLeftApplication();

	void onRewardedVideoAdFailedToLoad(int errorCode);

	void onRewardedVideoAdClosed();

	void onRewarded(RewardItem reward);
}
