// Stand-in for Google Mobile Ads RewardedVideoAd: never loads, never rewards.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		// Failure is reported at once inside loadAd, unlike the real SDK, which reports it later.
		if (listener != null)
			listener.onRewardedVideoAdFailedToLoad(3);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
