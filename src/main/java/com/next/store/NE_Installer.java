/*
 * Checks whether an app is installed and opens its store page, trying a market: link first and the
 * web page only when no activity can handle that link. Both paths remove every "focus" from the
 * package name, so "com.example.appfocus" is looked up as "com.example.app".
 */
package com.next.store;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class NE_Installer {

	private Context mContext;

	public NE_Installer(Context context) {
		mContext = context;
	}

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName.replace("focus", ""), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public boolean isInstalled(String packageName) {
		return isInstalled(mContext, packageName);
	}

	public void goTOAppGP(String packageName) {
		goTOApp(packageName, "");
	}

	public void goTOApp(String packageName, String extra) {
		String id = packageName.replace("focus", "") + extra;
		try {
			open("market://details?id=" + id);
		} catch (ActivityNotFoundException e) {
			open("https://play.google.com/store/apps/details?id=" + id);
		}
	}

	private void open(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets startActivity work when mContext is not an Activity, such as an
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
