/*
 * Opens NE_ResuitActivity for a file path, passing the path as a file URI with the send action.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.next.main.NE_ResuitActivity;

public class NE_Fun_ResuitActivity {
	public static void start(Activity mActivity,String path){
		Intent myIntent = new Intent(mActivity, NE_ResuitActivity.class);
		// CLEAR_TOP finishes activities above an existing NE_ResuitActivity in the task instead of
		// stacking another one.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.setData(Uri.parse("file://" + path));
		mActivity.startActivity(myIntent);
	}
}
