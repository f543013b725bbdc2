/*
 * Sends an image to a photo editor app, or lets the user pick a photo once an editor is installed,
 * and otherwise steers the user to install one. gotoEditor fires the editor's intent action with
 * the image path. submitEditor and freeEditor first choose which editor package to use. They
 * refresh NE_Store_Common's app list on a background thread, then on the UI thread prefer the app
 * listed under "focus". While that runs, the clicked view is disabled and a Button shows the
 * loading text; both are restored afterwards.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;

public class NE_Fun_Edior {

	public static void gotoEditor(final Activity mActivity, String packageApp,final String name,final String patchImage) {
		// Only when the given package is installed does it start an intent with a fixed action,
		// passing the image path as the "patch" extra. If no activity handles that action, or the
		// package is missing, it shows the install message; only the missing case calls goTOApp.
		if (new NE_Installer(mActivity).isInstalled(packageApp)) {
			try {
				Intent myIntent = new Intent("go.com.atsdev.hdphotoeditor");
				myIntent.putExtra("patch", patchImage);
				mActivity.startActivity(myIntent);
			} catch (ActivityNotFoundException e) {
				// The display name has "focus" removed before it fills the install message.
				String mess = String.format(mActivity.getResources().getString(R.string.installPhotoEditor), name.replace("focus", ""));
				Toast.makeText(mActivity, mess,Toast.LENGTH_LONG).show();
				
			}
		} else {
			String mess = String.format(mActivity.getResources().getString(R.string.installPhotoEditor), name.replace("focus", ""));
			Toast.makeText(mActivity, mess,Toast.LENGTH_LONG).show();
			new NE_Installer(mActivity).goTOApp(packageApp, "");

		}
	}

	public static void submitEditor(final Activity mActivity, final View viewClicked,final String patchImage ,final String oldText) {
		String pakge = mActivity.getPackageName();
		// When this app is itself the editor, or NE_Common counts it as another editor package, it
		// opens the image straight away without consulting the app list.
		if (pakge.equals(NE_Common.getHDPhotoEditorPackage())) {
			gotoEditor(mActivity, NE_Common.getHDPhotoEditorPackage(), NE_Common.getHDPhotoEditorName(), patchImage);
		} else if (NE_Common.getOtherPhotoEditorPackage(pakge)) {
			gotoEditor(mActivity, pakge, NE_Common.getHDPhotoEditorName(), patchImage);
		} else {

			if (oldText != null && viewClicked instanceof Button)
				((Button) viewClicked).setText(R.string.Loading);
			// With no app list loaded yet, it prompts installation of the default editor at once
			// and starts loading the list in the background for later calls. It then restores the
			// view without waiting.
			if (NE_Store_Common.appCenter == null) {
				final String packageApp = NE_Common.getHDPhotoEditorPackage();
				final String name = NE_Common.getHDPhotoEditorName();
				String mess = String.format(mActivity.getResources().getString(R.string.installPhotoEditor), name.replace("focus", ""));
				Toast.makeText(mActivity, mess,
					Toast.LENGTH_LONG).show();
				
				new NE_Installer(mActivity).goTOApp(packageApp, "");
				new Thread(new Runnable() {
					public void run() {
						synchronized (this) {
							new NE_Store_Common().getMenuAppCenter(mActivity);
						}
					}
				}).start();
				viewClicked.setEnabled(true);
				if (oldText != null && viewClicked instanceof Button)
					((Button) viewClicked).setText(oldText);
				return;
			}
				// Disabled here and re-enabled only inside the UI-thread callback, after the list
				// has been fetched.
				viewClicked.setEnabled(false);
				new Thread(new Runnable() {
					public void run() {
						synchronized (this) {
							new NE_Store_Common().getMenuAppCenter(mActivity);
							mActivity.runOnUiThread(new Runnable() {
								public void run() {

									viewClicked.setEnabled(true);
								if (oldText != null && viewClicked instanceof Button)
									((Button) viewClicked).setText(oldText);

								// A listed "focus" app overrides the default: its package name,
								// with "focus" removed, becomes the package, and its getName1
								// value becomes the display name.
								NE_AdsApps focusApp = NE_Store_Common.appCenter.FindApp("focus");
								if (NE_Store_Common.appCenter != null && focusApp != null) {
									String name = focusApp
											.getPackageName();
									name = name.replace("focus",
											"");
									String pkage = focusApp.getName1();
									gotoEditor(mActivity, name, pkage, patchImage);
								} else {
									gotoEditor(mActivity,
										NE_Common.getHDPhotoEditorPackage(),
										NE_Common.getHDPhotoEditorName(), patchImage);
								}
								}
							});
						}
					}
				}).start();
			}
		
	}

	/**
	 * Like submitEditor, but when the chosen editor is installed it opens an image chooser instead
	 * of sending an image to the editor, and it never checks whether this app is itself an editor.
	 */
	public static void freeEditor

	(final Activity mActivity, final View viewClicked, final String oldTitle) {
		if (oldTitle != null && viewClicked instanceof Button)
			((Button) viewClicked).setText(R.string.Loading);
		if (NE_Store_Common.appCenter == null) {
			final String packageApp = NE_Common.getHDPhotoEditorPackage();
			final String name = NE_Common.getHDPhotoEditorName();
			if (new NE_Installer(mActivity).isInstalled(packageApp)) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// The chooser result comes back to the activity's onActivityResult with request
				// code 305.
				mActivity.startActivityForResult(
						Intent.createChooser(intent,
								"Pick photo using"),
						305);
			} else {
				String mess = String.format(mActivity.getResources().getString(R.string.installPhotoEditor), name.replace("focus", ""));
				Toast.makeText(mActivity, mess,
						Toast.LENGTH_LONG).show();
				
				new NE_Installer(mActivity).goTOApp(packageApp, "");
			
			}
			new Thread(new Runnable() {
				public void run() {
					synchronized (this) {
						new NE_Store_Common().getMenuAppCenter(mActivity);
					}
				}
			}).start();
			viewClicked.setEnabled(true);
			
			return;
		}
		viewClicked.setEnabled(false);
		new Thread(new Runnable() {
			public void run() {
				synchronized (this) {
					new NE_Store_Common().getMenuAppCenter(mActivity);
					mActivity.runOnUiThread(new Runnable() {

						public void run() {
							viewClicked.setEnabled(true);
							if (oldTitle != null && viewClicked instanceof Button)
								((Button) viewClicked).setText(oldTitle);
							String packageName = NE_Common.getHDPhotoEditorPackage();
							String name = NE_Common.getHDPhotoEditorName();
							NE_AdsApps focusApp = NE_Store_Common.appCenter.FindApp("focus");
							if (NE_Store_Common.appCenter != null && focusApp != null) {
								packageName = focusApp.getPackageName().replace("focus","");
								name = focusApp.getName1();

							}
							if (new NE_Installer(mActivity).isInstalled(packageName)) {
								Intent intent = new Intent();
								intent.setType("image/*");
								intent.setAction(Intent.ACTION_GET_CONTENT);
								mActivity.startActivityForResult(
										Intent.createChooser(intent,"Pick photo using"),
										305);
							} else {
								String mess = String.format(mActivity.getResources().getString(R.string.installPhotoEditor), name.replace("focus", ""));
								Toast.makeText(mActivity, mess,	Toast.LENGTH_LONG).show();
								new NE_Installer(mActivity).goTOApp(packageName, "");

							}
						}
					});

				}
			}
		}).start();

	}

}
