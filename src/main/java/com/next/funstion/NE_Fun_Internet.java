/*
 * Returns true only when an active network exists and reports itself connected; with no active
 * network the result is false.
 */
package com.next.funstion;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NE_Fun_Internet {

	public static boolean hasConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
