/*
 * Tests the start screen against a local store server: the saved photo count, in-house app ads and
 * banners, the camera path into the editor, store list filtering and order, settings that survive
 * a restart, and the exit dialog. Before each test the store host is set to the address
 * StoreServer.start returns, appCenter is set to null, and storage and camera permissions are
 * granted. Tests that need the store loaded use start, which waits for it; tests that supply their
 * own appCenter set it after that reset.
 */
package com.next.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.store.NE_Store_Common;
import com.next.store.NE_Store_Main;
import com.next.store.StoreServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Captured when the test object is built, so the language a settings test picks can be undone
	 * after it.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void store() throws Exception {
		NE_Store_Common.hostName = StoreServer.start();
		// A static field, so it is reset to null before each test.
		NE_Store_Common.appCenter = null;
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Polls up to 250 times, sleeping 20 ms and idling the looper each time, until appMainStore is
	 * set, about 5 s in all; it returns even if the store never loaded.
	 */
	private NE_MainActivity start() throws InterruptedException {
		NE_MainActivity a = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
		for (int i = 0; i < 250 && a.appMainStore == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return a;
	}

	@Test
	public void startShowsTheSavedPhotoCountAndAnAppOfTheStore() throws Exception {
		File folder = new File(NE_Common.getPathToSave(app));
		folder.mkdirs();
		// Two empty files in the save folder are enough for the count.
		new FileOutputStream(new File(folder, "1.jpg")).close();
		new FileOutputStream(new File(folder, "2.jpg")).close();
		NE_MainActivity a = start();
		assertEquals("2 photos", ((TextView) a.findViewById(R.id.tvwPhotoSaved)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)); // the banner fails: the in-house ad
		assertEquals(View.VISIBLE, a.findViewById(R.id.adsframes1).getVisibility());
		// The ad must name one of the apps the local server lists.
		assertTrue(Arrays.asList("HD Photo Editor", "Tattoo Studio", "Meme Maker", "Love SMS", "Collage Maker")
				.contains(((TextView) a.findViewById(R.id.name1)).getText().toString()));
	}

	/**
	 * Answers every call with a Bundle holding the file Uri of arg as EXTRA_STREAM, whatever the
	 * method; everything else comes from MultiPickActivityTest.Media.
	 */
	public static class Media extends MultiPickActivityTest.Media {
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return scanned;
		}
	}

	@Test
	public void cameraPhotoOpensTheEditor() throws Exception {
		// Registered under the media authority, so the activity's provider calls reach Media.
		Robolectric.setupContentProvider(Media.class, "media");
		NE_MainActivity a = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
		a.pickFromCamera(null);
		ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The camera would write the photo to EXTRA_OUTPUT, so an empty file is created at that
		// path first.
		new FileOutputStream(photo.getPath()).close();
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		Intent editor = shadowOf(a).getNextStartedActivity();
		assertEquals(NE_ItemActivity.class.getName(), editor.getComponent().getClassName());
		// On RESULT_OK the editor is started on the same Uri the camera was given.
		assertEquals(photo, editor.getData());
	}

	/**
	 * Builds a store entry with package com.next. plus name, name as its name1, and priority in
	 * two of its fields; all other fields are fixed.
	 */
	private static NE_AdsApps app(String name, int priority) {
		return new NE_AdsApps(priority, false, true, false, "icons/app1.png", "com.next." + name, "", name, "", priority, "", "", "", "");
	}

	private static List<String> names(List<NE_AdsApps> apps) {
		List<String> names = new ArrayList<String>();
		for (NE_AdsApps a : apps)
			names.add(a.getName1());
		return names;
	}

	@Test
	public void storeListsLeaveOutOtherCountriesAppsAndPutHighPriorityFirst() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		NE_Store_Main store = new NE_Store_Main(a, new ArrayList<NE_AdsApps>(Arrays.asList(app("p0", 0), app("p3", 3), app("p2", 2),
				app("p4", 4), app("p1", 1))));
		// Of priorities 0 to 4, the entries with 3 and 4 are left out of both lists;
		// getListNoRandom gives p0, p2, p1, while getListAdsAppFull orders the rest highest
		// priority first: p2, p1, p0.
		assertEquals(Arrays.asList("p0", "p2", "p1"), names(store.getListNoRandom(a)));
		assertEquals(Arrays.asList("p2", "p1", "p0"), names(store.getListAdsAppFull(a)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void settingsLanguageAndPickMethodAreStoredAndReadBack() throws Exception {
		NE_MainActivity a = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
		a.showMenu(a.findViewById(R.id.tvwMagic));
		// The settings entry is found by its title among the popup's children.
		ViewGroup menu = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.quick_tracks);
		for (int i = 0; i < menu.getChildCount(); i++) {
			TextView title = (TextView) menu.getChildAt(i).findViewById(R.id.quick_title);
			if (title != null && title.getText().toString().equals("Setting"))
				menu.getChildAt(i).performClick();
		}
		Dialog setting = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		View label = setting.findViewById(R.id.cb1), decor = setting.getWindow().getDecorView();
		// The dialog is drawn into a bitmap and the pixel 4 px right of the cb1 label, at its mid
		// height, is taken as the background; label text and background luminance must differ by
		// more than half the 0 to 1 range.
		Bitmap drawn = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(drawn));
		int[] at = new int[2];
		label.getLocationInWindow(at);
		int background = drawn.getPixel(at[0] + label.getWidth() + 4, at[1] + label.getHeight() / 2);
		assertTrue(Math.abs(Color.luminance(((TextView) label).getCurrentTextColor()) - Color.luminance(background)) > 0.5f);
		// Chooses French and radio0's pick method, then confirms; the label shows the French word
		// at once.
		setting.findViewById(R.id.btnFR).performClick();
		setting.findViewById(R.id.radio0).performClick();
		setting.findViewById(R.id.btnOk).performClick();
		assertEquals("Flou", ((TextView) a.findViewById(R.id.tvwBlur)).getText().toString());

		// A new activity shows the same word, so both choices were stored and read back; with that
		// method, starting asks for a chooser with request code 180.
		NE_MainActivity b = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
		assertEquals("Flou", ((TextView) b.findViewById(R.id.tvwBlur)).getText().toString());
		b.onStartClick(b.findViewById(R.id.tvwMagic));
		ShadowActivity.IntentForResult pick = shadowOf(b).getNextStartedActivityForResult();
		assertEquals(180, pick.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
	}

	@Test
	public void exitDialogFinishesTheActivity() {
		NE_MainActivity a = Robolectric.buildActivity(NE_MainActivity.class).setup().get();
		// Back is consumed and opens the exit dialog; after idling, its button must be on screen
		// before it is clicked.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		View exit = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exit.getGlobalVisibleRect(new Rect()));
		exit.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void anAppWhoseOnlyBannerIsTheSecondShowsThatBanner() throws Exception {
		for (int i = 0; i < 8; i++) { // the banner is drawn at random
			// The only store app has its banner in the last field, served by the local server;
			// each of eight starts must show its name.
			NE_Store_Common.appCenter = new NE_Store_Main(null, new ArrayList<NE_AdsApps>(Arrays.asList(new NE_AdsApps(1, false, true,
					false, "icons/app1.png", "com.next.bannertwo", "", "Banner Two", "", 1, "", "", "", NE_Store_Common.hostName + "banners/app1b.png"))));
			NE_MainActivity a = start();
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
			assertEquals("Banner Two", ((TextView) a.findViewById(R.id.name1)).getText().toString());
		}
	}

	@Test
	public void startWithEveryAppOfTheStoreInstalledShowsNoInHouseAd() throws Exception {
		// Installs a package matching the only store app, so after the 3 s wait the ad frame must
		// be hidden.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.next.installed";
		shadowOf(app.getPackageManager()).installPackage(installed);
		NE_Store_Common.appCenter = new NE_Store_Main(null, new ArrayList<NE_AdsApps>(Arrays.asList(app("installed", 1))));
		NE_MainActivity a = start();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals(View.GONE, a.findViewById(R.id.adsframes1).getVisibility());
	}
}
