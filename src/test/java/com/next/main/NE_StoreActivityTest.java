/*
 * Robolectric tests for the store screen and its downloads, run against StoreServer, a loopback
 * HTTP server that serves the folder stubs/store. Before each test, store() points
 * NE_Store_Common.hostName at that server and clears the static appCenter, so no list from an
 * earlier test carries over. openStore() builds the activity and polls until its grid gets an
 * adapter, since the list arrives off the main thread. download() replaces the list with one
 * hand-made entry, taps it, and runs the service that the tap starts. The last test puts a
 * delaying proxy in front of the server to see how the screen handles a slow answer.
 */
package com.next.main;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_Dls_Sevice;
import com.next.store.NE_Store_Common;
import com.next.store.NE_Store_Main;
import com.next.store.StoreServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_StoreActivityTest {

	@Before
	public void store() throws Exception {
		NE_Store_Common.hostName = StoreServer.start();
		NE_Store_Common.appCenter = null;
	}

	static GridView openStore() throws InterruptedException {
		NE_StoreActivity a = Robolectric.buildActivity(NE_StoreActivity.class).setup().get();
		GridView grid = (GridView) a.findViewById(R.id.lvItem);
		// The loop runs at most 250 rounds of 20 ms, about 5 s of real time; idling the main
		// looper each round delivers results that background threads posted there. If the adapter
		// never arrives, the grid is returned anyway, and callers fail on getAdapter().
		for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return grid;
	}

	@Test
	public void listsTheAppsNotInstalledHighPriorityFirstAndOpensTheTappedOne() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.next.photoeditorhd";
		// The package is registered as installed before the store opens, so the list is built
		// while it is present.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		GridView grid = openStore();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			names.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.name)).getText().toString());
		// Only the first two names have a fixed order; the next two are compared as a set, so
		// their order is not checked.
		assertEquals(Arrays.asList("Collage Maker", "Tattoo Studio"), names.subList(0, 2));
		assertEquals(new HashSet<String>(Arrays.asList("Meme Maker", "Love SMS")), new HashSet<String>(names.subList(2, 4)));
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.view1).getVisibility());
		assertEquals(View.INVISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.view1).getVisibility());

		// Position 1 is "Tattoo Studio" in the order asserted above, so its market page is
		// expected.
		grid.performItemClick(null, 1, 1);
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.next.tattoostudio", market.getDataString());
	}

	/** Taps the store's only entry, an apk at this path of the store server, and runs the download it starts. */
	static void download(String path) throws InterruptedException {
		// External storage is set to mounted so the download has somewhere to write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String url = NE_Store_Common.hostName + path;
		// The one-entry list stands in place of whatever the server would give, so the tapped item
		// points at the given path of the store server.
		NE_Store_Common.appCenter = new NE_Store_Main(null, new ArrayList<NE_AdsApps>(Arrays.asList(new NE_AdsApps(9, false, true,
				false, "icons/app3.png", url, "", "Meme Maker", "", 1, "", "", "", ""))));
		openStore().performItemClick(null, 0, 0);
		// Robolectric records a started service without running it, so the intent is taken back
		// and the service is created and given one start command by hand.
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(NE_Fun_Dls_Sevice.class, download).create().startCommand(0, 1);
	}

	@Test
	public void downloadsAnApkEntryIntoTheFilesFolderAndHandsItToTheInstaller() throws Exception {
		download("icons/app3.png?name=meme.apk");
		// The saved file name keeps the URL's last segment, query string included.
		File apk = new File(Environment.getExternalStorageDirectory(), "Android/files/app3.png?name=meme.apk");
		Intent install = null;
		// The install intent is polled for up to 5 s (250 × 20 ms), since the download runs off
		// the main thread.
		for (int i = 0; i < 250 && install == null; i++) {
			Thread.sleep(20);
			install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		// The downloaded bytes must equal the file the server read from stubs/store.
		assertArrayEquals(Files.readAllBytes(new File("stubs/store/icons/app3.png").toPath()), Files.readAllBytes(apk.toPath()));
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
	}

	@Test
	public void opensTheDaysStoreFromItsCacheWhenOffline() throws Exception {
		// The first opening fills the list from the server; appCenter is then cleared and the
		// active network removed, so the second opening can only match the count from data kept by
		// the first.
		int apps = openStore().getAdapter().getCount();
		NE_Store_Common.appCenter = null;
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(apps, openStore().getAdapter().getCount());
	}

	@Test
	public void aDownloadThatFailsDropsItsNotificationAndSaysSo() throws Exception {
		download("icons/missing.apk");
		NE_ItemActivityTest.waitFor(() -> "Download failed! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
		// A failed download must leave no notification behind.
		assertEquals(0, shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void sharingAPhotoThatCannotBeDownloadedSaysSo() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The photo URL gets a 404 from the store server, since that file is not in stubs/store.
		new NE_Store_Common().sharePhoto(a, null, NE_Store_Common.hostName + "icons/missing.png");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.getphotofail), ShadowToast.getTextOfLatestToast());
		// A failed fetch must not go on to start a share activity.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void aStoreAnsweringAfterTheCancelTimerStillShowsItsApps() throws Exception {
		final String store = StoreServer.start();
		final CountDownLatch answer = new CountDownLatch(1);
		// The proxy listens on a free loopback port, holds each request until the latch opens (at
		// most 30 s), then fetches the same path from the real store server and relays the body.
		HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		slow.createContext("/", exchange -> {
			try {
				answer.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			byte[] body;
			// substring(1) drops the request path's leading slash, because the store base URL
			// already ends with "/".
			try (InputStream in = new URL(store + exchange.getRequestURI().getPath().substring(1)).openStream()) {
				body = in.readAllBytes();
			}
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		slow.start();
		try {
			NE_Store_Common.hostName = "http://127.0.0.1:" + slow.getAddress().getPort() + "/";
			NE_StoreActivity a = Robolectric.buildActivity(NE_StoreActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the cancel timer runs out
			// Opening the latch lets the held request or requests answer only after the 6 s of
			// main-looper time have run out.
			answer.countDown();
			GridView grid = (GridView) a.findViewById(R.id.lvItem);
			NE_ItemActivityTest.waitFor(() -> grid.getAdapter() != null);
			// The proxied store list must still fill the grid with 5 apps and hide the progress
			// bar.
			assertEquals(5, grid.getAdapter().getCount());
			assertEquals(View.GONE, a.findViewById(R.id.progressBar1).getVisibility());
		} finally {
			// stop(0) closes the proxy at once, without waiting for open exchanges.
			slow.stop(0);
		}
	}
}
