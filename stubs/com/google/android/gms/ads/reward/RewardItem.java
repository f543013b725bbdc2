// Stand-in for Google Mobile Ads RewardItem (never handed out).
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
