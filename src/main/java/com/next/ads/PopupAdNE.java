/*
 * Never reports an ad as loaded; show calls onAdClosed at once on the caller's thread, so the
 * calling flow continues immediately.
 */
package com.next.ads;

import android.app.Activity;

public class PopupAdNE {

	public interface ReadyListener {
		void onAdClosed();
	}

	public PopupAdNE(Activity activity) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void load() {
	}

	public void show(ReadyListener readyListener) {
		readyListener.onAdClosed();
	}
}
