/*
 * Starts a feedback email whose subject is the Feedback string plus the app name and version name.
 * It tries one mail app's compose screen first and otherwise falls back to a chooser of apps that
 * handle the mailto address.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.next.collagelib.R;

public class NE_Fun_SendMail {

	public static void send(Activity mActivity)
	{
		Intent i = new Intent();
		i.setClassName("com.google.android.gm",
				"com.google.android.gm.ComposeActivityGmail");
		i.setData(Uri.parse("mailto:feedback@developer.example"));
		String subject;
		try {
			String appName =mActivity.getString(R.string.app_name);
			
			String appVersion =mActivity.getPackageManager().getPackageInfo(
					mActivity.getPackageName(), 0).versionName;
			subject = appName + " v" + appVersion ;
		} catch (PackageManager.NameNotFoundException nnfe) {
			// If the package lookup fails, the subject leaves out the version.
			subject = mActivity.getString(R.string.app_name);
		}
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, mActivity.getString(R.string.Feedback)
				 + ": " + subject);
		
		String text ="";
		i.putExtra(Intent.EXTRA_TEXT, text);

		try {
			mActivity.startActivity(i);
		} catch (ActivityNotFoundException e) {
			// no Gmail: let the user pick another mail app
			i.setComponent(null);
			// Clearing the component and switching to ACTION_SENDTO keeps the mailto data, subject
			// and text, so any mail app can take the intent.
			i.setAction(Intent.ACTION_SENDTO);
			mActivity.startActivity(Intent.createChooser(i, mActivity.getString(R.string.Feedback)));
		}
	}
}
