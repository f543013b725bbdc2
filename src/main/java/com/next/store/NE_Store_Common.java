/*
 * Loads the store's list of promoted apps, either from a serialized cache file in the external
 * storage Android/data folder or, when that cache was not saved today and a connection exists,
 * from a JSON feed under hostName, which then rewrites the cache. getMenuAppCenter keeps the
 * result in the static appCenter so later calls reuse it. Every cache read goes through openCache,
 * which loads only the classes that isCacheClass accepts. The other helpers build Android intents
 * that open a Play Store page, start an uninstall, or share text or a JPEG image through a
 * chooser.
 */
package com.next.store;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_Internet;
import com.next.funstion.NE_Fun_JSON;
import com.next.funstion.NE_Fun_Pref;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NE_Store_Common {

	/**
	 * initMenuAppCenter appends "base/nextapp.txt" to this to get the JSON feed URL.
	 */
	public static String hostName = "http://store.example/";
	/**
	 * Folder that holds the cache file "setting_na2.obj". It is evaluated once per instance, when
	 * the object is created.
	 */
	String FOLDERSDCARD = Environment.getExternalStorageDirectory().toString() + "/Android/data/";
	/**
	 * Shared by all instances. Once it is non-null, getMenuAppCenter returns it without reloading.
	 */
	public static NE_Store_Main appCenter;

	/**
	 * If initMenuAppCenter returns null, for example with no cache and no connection, appCenter
	 * stays null and the next call tries again.
	 */
	public NE_Store_Main getMenuAppCenter(Activity mActivity) {
		if (appCenter == null) {
			appCenter = initMenuAppCenter(mActivity);
		}
		return appCenter;
	}

	/**
	 * Returns the cached item if it was saved today. Otherwise, when online, it fetches and caches
	 * a new one. Offline, a stale cached item is returned as is, and with no cache the result is
	 * null.
	 */
	public NE_Store_Main initMenuAppCenter(Activity mActivity) {

		List<NE_AdsApps> LhardCode = new ArrayList<NE_AdsApps>();
		File dir = new File(FOLDERSDCARD);
		dir.mkdirs(); 
		File file = new File(dir, "setting_na2.obj");
		NE_Store_Main item = null;
		boolean checkDate = false;
		if (file.exists()) {
			ObjectInputStream inputStream = null;
			try {
				inputStream = openCache(file);
				item = (NE_Store_Main) inputStream.readObject();

				// Only year, month and day are compared below, so the time of day left in
				// dateTime1 has no effect.
				Calendar c = Calendar.getInstance();
				GregorianCalendar dateTime1 = new GregorianCalendar(); 
				dateTime1.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

				// The cached data is reused only on the day it was saved
				if (dateTime1.getTime().getDate() == item.getDateTime().getTime().getDate()
						&& dateTime1.getTime().getMonth() == item.getDateTime().getTime().getMonth()
						&& dateTime1.getTime().getYear() == item.getDateTime().getTime().getYear())
				{
					checkDate = true;
				}
				else
				{
					checkDate = false;
				}

			} catch (Exception e) {
				// A corrupt or rejected cache leaves checkDate false, so a download is tried. item
				// stays null only if readObject itself failed.
				e.printStackTrace();
			} finally {
				NE_Fun_File.close(inputStream);
			}

		}
 
		if (!checkDate && NE_Fun_Internet.hasConnection(mActivity)) {

			NE_Fun_Pref mPref = new NE_Fun_Pref(mActivity);
			// "CountRewand" is reset to 60000 whenever a download is attempted, even if the
			// download then fails.
			mPref.set("CountRewand", 60000);
			Log.e("", "read from internet");
			String patchWeb = hostName + "base/";
			String fileinconnect = "nextapp.txt";
			String url = patchWeb + fileinconnect;
			String TAG_1APP = "apps";
			String TAG_2APP = "appsads";
			NE_Fun_JSON jParser = new NE_Fun_JSON();
			JSONObject json = null;
			try {
				json = jParser.getJSONFromUrl(url);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			if (json != null) {
				try {
					// Both keys must exist, because getJSONArray throws JSONException when one is
					// missing. That skips building and caching and keeps any stale item. Only the
					// "appsads" array is parsed.
					JSONArray japps = json.getJSONArray(TAG_1APP);
					japps = json.getJSONArray(TAG_2APP);
					LhardCode = getAdsApps(mActivity, japps);

					item = new NE_Store_Main(mActivity, LhardCode);

					dir.mkdirs();

					try {

						// Overwrites the cache. A write failure is only logged, and the fresh item
						// is still returned.
						ObjectOutputStream oosc = new ObjectOutputStream(new FileOutputStream(file));

						try {
							oosc.writeObject(item);
						} finally {
							oosc.close();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Drops any stale cached item when the download yields no JSON, so the caller gets
				// null.
				item = null;
				Log.e("", "json null");
			}

		}
 
		return item;
	}

	/**
	 * Reads the cache without checking its date or using the network. Returns null when the file
	 * is absent or cannot be read.
	 */
	public NE_Store_Main initMenuAppCenterCanceled(Activity mActivity) {

		NE_Store_Main item = null;

		File dir = new File(FOLDERSDCARD);
		dir.mkdirs();

		File file = new File(dir, "setting_na2.obj");
		if (file.exists()) {
			ObjectInputStream inputStream = null;
			try {
				inputStream = openCache(file);
				item = (NE_Store_Main) inputStream.readObject();
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				NE_Fun_File.close(inputStream);
			}

		}
		return item;
	}

	// The cache holds only what initMenuAppCenter writes: an NE_Store_Main with its list of apps and its date
	private static ObjectInputStream openCache(File file) throws IOException {
		// resolveClass runs for each class descriptor in the stream before that class is loaded.
		// An unlisted name throws InvalidClassException, which the callers catch and log.
		return new ObjectInputStream(new FileInputStream(file)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!isCacheClass(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in store cache");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * After stripping the leading "[" array markers, a one-letter primitive code passes. An object
	 * name passes only if, with any "L...;" wrapper removed, it is in the list. Example:
	 * "[Lcom.next.bean.NE_AdsApps;" becomes "com.next.bean.NE_AdsApps", which matches.
	 */
	private static boolean isCacheClass(String name) {
		String n = name;
		while (n.startsWith("[")) {
			n = n.substring(1);
		}
		if (n.length() == 1) {
			return true;
		}
		if (n.startsWith("L") && n.endsWith(";")) {
			n = n.substring(1, n.length() - 1);
		}
		// The list names both the JDK and the Android ZoneInfo classes, so a serialized
		// GregorianCalendar's time zone can be resolved on either runtime.
		return Arrays.asList(NE_Store_Main.class.getName(), NE_AdsApps.class.getName(), ArrayList.class.getName(),
				GregorianCalendar.class.getName(), Calendar.class.getName(), TimeZone.class.getName(),
				SimpleTimeZone.class.getName(), "sun.util.calendar.ZoneInfo", "libcore.util.ZoneInfo").contains(n);
	}

	/**
	 * Returns the "bannerhide" value of the last object in the array. An empty array gives false,
	 * and an object without the key throws JSONException.
	 */
	public boolean isHideBanner(Activity mActivity, JSONArray japps) throws JSONException {
		String TAG_BANNERHIDE = "bannerhide";

		boolean enable = false;
		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);
			enable = c.getBoolean(TAG_BANNERHIDE);
		}
		return enable;

	}

	/**
	 * Returns the "devname" of the last object in the array, or "" when the array is empty.
	 */
	public String getDevName(Activity mActivity, JSONArray japps) throws JSONException {
		String TAG_DEVNAME = "devname";

		String name = "";
		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);
			name = c.getString(TAG_DEVNAME);
		}
		return name;

	}

	/**
	 * Maps each JSON object to one NE_AdsApps, keeping array order. Every key is required, so one
	 * missing or mistyped field throws and no list is returned. The constructor takes enable
	 * before isIconInApp, and name1 and mes1 before priority, which differs from the order the
	 * fields are read.
	 */
	public List<NE_AdsApps> getAdsApps(Activity mActivity, JSONArray japps) throws JSONException {
		List<NE_AdsApps> listItem = new ArrayList<NE_AdsApps>();

		String TAG_id = "id";

		String TAG_isShortcut = "isShortcut";
		String TAG_isIconInApp = "isIconInApp";
		String TAG_enable = "enable";
		String TAG_priority = "priority";
		String TAG_iconUrl = "icon";
		String TAG_packageName = "packageName";
		String TAG_packageId = "packageId";
		String TAG_youpopup = "youpopup";
		String TAG_youresuilt = "youresuilt";
		String TAG_name1 = "name1";
		String TAG_mes1 = "mes1";

		String TAG_banner1 = "banner1";
		String TAG_banner2 = "banner2";

		for (int i = 0; i < japps.length(); i++) {
			JSONObject c = japps.getJSONObject(i);

			// Storing each json item in variable

			int id = c.getInt(TAG_id);

			boolean isShortcut = c.getBoolean(TAG_isShortcut);

			boolean isIconInApp = c.getBoolean(TAG_isIconInApp);

			boolean enable = c.getBoolean(TAG_enable);

			int priority = c.getInt(TAG_priority);

			String icon = c.getString(TAG_iconUrl);

			String packageName = c.getString(TAG_packageName);

			String packageId = c.getString(TAG_packageId);

			String youtubePopup = c.getString(TAG_youpopup);

			String youtubeResuilt = c.getString(TAG_youresuilt);
			String name1 = c.getString(TAG_name1);
			String mes1 = c.getString(TAG_mes1);
			String banner1 = c.getString(TAG_banner1);
			String banner2 = c.getString(TAG_banner2);

			listItem.add(new NE_AdsApps(id, isShortcut, enable, isIconInApp, icon, packageName, packageId, name1, mes1, priority,
					youtubePopup, youtubeResuilt, banner1, banner2));

		}
		return listItem;
	}

	/**
	 * Tries the market: scheme first. If no app handles it, falls back to the Play Store web page
	 * for this app's own package.
	 */
	public static void gotoDetailApp(Activity mActivity) {
		Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try {
			mActivity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
					+ mActivity.getPackageName()));
			mActivity.startActivity(browserIntent);
		}
	}

	/**
	 * Works like the no-argument version, but targets pckName instead of the calling app's
	 * package.
	 */
	public static void gotoDetailApp(Activity mActivity, String pckName) {
		Uri uri = Uri.parse("market://details?id=" + pckName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try {
			mActivity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pckName));
			mActivity.startActivity(browserIntent);
		}
	}

	/**
	 * Opens the system uninstall prompt for pckName.
	 */
	public static void unInstall(Activity mActivity, String pckName) {
		Uri packageUri = Uri.parse("package:" + pckName);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
		mActivity.startActivity(intent);
	}

	/**
	 * Shares a Play Store link to this app, with appName in quotes in the subject.
	 */
	public static void shareApp(Activity mActivity, String appName) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Application \"" + appName + "\" ");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mActivity.getPackageName());
		mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
	}

	/**
	 * With isTrim, the text is trimmed, doubled tabs are removed, and each "\n\n" pair becomes one
	 * newline in a single left-to-right pass. For example, "a\n\n\nb" becomes "a\n\nb".
	 */
	public void share(Activity mActivity, int resTitle, String content, boolean isTrim) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);

		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getResources().getString(resTitle));
		if (isTrim)
			shareIntent.putExtra(Intent.EXTRA_TEXT, content.trim().replace("\t\t", "").replace("\n\n", "\n"));
		else
			shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
	}

	/**
	 * Same as the resource-title version, but takes the subject text directly.
	 */
	public void share(Activity mActivity, String title, String content, boolean isTrim) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);

		if (isTrim)
			shareIntent.putExtra(Intent.EXTRA_TEXT, content.trim().replace("\t\t", "").replace("\n\n", "\n"));
		else
			shareIntent.putExtra(Intent.EXTRA_TEXT, content);
		mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
	}

	/**
	 * Uses the given bitmap, or downloads and decodes url when it is null. That download blocks
	 * the calling thread, and only the file write runs on a new thread.
	 */
	public void sharePhoto(final Activity mActivity, Bitmap bitmap, String url) {
		final String patch = NE_Common.SDCARD_TEMP_FILE;

		if (bitmap == null) {
			URL urlA;
			try {
				urlA = new URL(url);
				InputStream in = urlA.openConnection().getInputStream();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A failed download or decode shows the getphotofail toast on the UI thread and stops.
			if (bitmap == null) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mActivity, R.string.getphotofail, Toast.LENGTH_SHORT).show();
					}
				});
				return;
			}
		}

		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Compresses at quality 100 before the thread starts, so the worker only writes the bytes.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		Thread thread = new Thread(new Runnable() {
			public void run() {
				synchronized (this) {
					File dir = new File(patch);
					dir.mkdirs();
					// Every call writes the same temp.jpg, replacing the previous image.
					File f = new File(dir, "temp.jpg");
					try {
						f.createNewFile();
						FileOutputStream fo = new FileOutputStream(f);
						try {
							fo.write(bytes.toByteArray());
						} finally {
							fo.close();
						}
					} catch (IOException e1) {
						e1.printStackTrace();
						// On a write failure nothing is shared and no message is shown.
						return;
					}

					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							Intent share = new Intent(Intent.ACTION_SEND);
							share.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + mActivity.getString(R.string.app_name) + "\"");
							share.putExtra(Intent.EXTRA_TEXT, "");
							share.setType("image/jpeg");
							// The URI joins patch and "temp.jpg" directly, so it points at the
							// written file only when SDCARD_TEMP_FILE ends with a path separator.
							share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + patch + "temp.jpg"));
							mActivity.startActivity(Intent.createChooser(share, "Share"));
						}
					});
				}
			}
		});
		thread.start();

	}

}
