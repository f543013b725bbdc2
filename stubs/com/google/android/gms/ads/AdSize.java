// Stand-in for Google Mobile Ads AdSize (the size constants).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize FULL_BANNER = new AdSize();
	public static final AdSize LEADERBOARD = new AdSize();
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
	public static final AdSize FLUID = new AdSize();
	public static final AdSize LARGE_BANNER = new AdSize();
	public static final AdSize SMART_BANNER = new AdSize();

	/**
	 * Unlike the real AdSize, these constants carry no width or height.
	 */
	private AdSize() {
	}
}
