/*
 * Helpers for a screen's decoration and its overflow menu. One puts a randomly chosen icon into
 * the linestar image. The other builds a popup of five actions and sends each tap, by its action
 * id, to the store screen, the settings or update dialog, the app's store page, the policy URL in
 * a browser, or the feedback mail. Both need an Activity whose layout and resources hold the ids
 * used.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.next.collagelib.R;
import com.next.dialog.Dialog_NE_Setting;
import com.next.dialog.Dialog_NE_Update;
import com.next.main.NE_StoreActivity;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.store.NE_Store_Common;

import java.util.Random;

public class NE_Fun_MainActivity {
	
	/**
	 * nextInt(5) yields 0 to 4, one value per icon, each equally likely; nothing happens if the
	 * layout has no linestar view.
	 */
	public static void initLineStar(Activity mActivity){
		int res=-1;
		ImageView linestar = (ImageView) mActivity.findViewById(R.id.linestar);
		if (linestar != null) {
			int max=5;
			Random generator = new Random();
			int n = generator.nextInt(max);
			switch (n) {
			case 0:
				res=R.drawable.min_heart;
				break;
			case 1:
				res=R.drawable.min_home;
				break;
			case 2:
				res=R.drawable.min_moreapp;
				break;
			case 3:
				res=R.drawable.min_review;
				break;
			case 4:
				res=R.drawable.min_setting;
				break;
			default:
				res=R.drawable.min_review;
				break;
			}
			if(res!=-1)linestar.setImageResource(res);
		}
	}

	/**
	 * A new menu is built on every call and shown anchored to view; readyListener goes only to the
	 * settings dialog.
	 */
	public static void showMenu(final Activity mActivity, View view,final Dialog_NE_Setting.ReadyListener readyListener) {
		NE_QuickAction menu = null;
		if (menu == null) {
			menu = new NE_QuickAction(mActivity, LinearLayout.VERTICAL);
			// The ids given here are what the click switch below receives as actionId, so changing
			// an id means changing its case too.
			NE_ActionItem moreApp = new NE_ActionItem(3, R.string.MoreApp,
					R.drawable.min_moreapp);
			NE_ActionItem update = new NE_ActionItem(5, R.string.Update,
					R.drawable.min_update);
			NE_ActionItem review = new NE_ActionItem(6, R.string.Review,
					R.drawable.min_review);
			NE_ActionItem setting = new NE_ActionItem(2, R.string.Setting,
					R.drawable.min_setting);
			NE_ActionItem private_policy = new NE_ActionItem(7,
					R.string.PrivatePolicy, R.drawable.min_policy);

			menu.addActionItem(setting);
			menu.addActionItem(review);
			menu.addActionItem(update);
			menu.addActionItem(moreApp);
			menu.addActionItem(private_policy);
			menu.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(NE_QuickAction source, int pos,
						int actionId) {
					switch (actionId) {
					case 3: {
						final Intent myIntent2 = new Intent(mActivity,
								NE_StoreActivity.class);
						mActivity.startActivity(myIntent2);
					}
						break;

					case 2: {
						new Dialog_NE_Setting(mActivity, readyListener).show();
					}
						break;
					case 5:
						new Dialog_NE_Update(mActivity).show();
						break;
					case 6:
						NE_Store_Common.gotoDetailApp(mActivity);
						break;
					case 7: {
						// Opens the policy URL string resource with ACTION_VIEW; startActivity
						// throws if no app can handle it.
						Intent iurl = new Intent(Intent.ACTION_VIEW,
								Uri.parse(mActivity.getString(R.string.PolicyURLnew)));
						mActivity.startActivity(iurl);
					}
						break;
					case 1:
						NE_Fun_SendMail.send(mActivity);
						break;
					}
				}
			});
		}
		menu.show(view);
	}
}
