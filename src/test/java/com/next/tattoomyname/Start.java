/*
 * Starts the launcher activity named in the app's manifest under Robolectric with native graphics,
 * after pointing the store at the local StoreServer and granting storage and camera permissions.
 * It lets the app settle in both real and main-looper time, then draws the window's decor view
 * into a bitmap and saves it as a PNG.
 */
package com.next.tattoomyname;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.next.store.NE_Store_Common;
import com.next.store.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** The app's start under Robolectric: mvn -q test -Dtest=Start writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher component comes from the package manager's launch intent for this package,
		// so the test follows whichever activity the manifest marks as launcher.
		ComponentName launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
		Class<? extends Activity> cls;
		try {
			// If that class is not on the classpath, the test prints a note and returns without
			// failing or writing a screenshot.
			cls = Class.forName(launcher.getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("The launcher activity " + launcher.getClassName() + " is not in the build yet.");
			return;
		}
		NE_Store_Common.hostName = StoreServer.start();
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		Activity activity = Robolectric.buildActivity(cls).setup().get();
		// The real 2 s sleep gives background threads time to finish. The 6 s main-looper idle
		// then runs delayed posts, such as the AdView failure callback posted 2 s after loadAd.
		Thread.sleep(2000);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
		View root = activity.getWindow().getDecorView();
		// The decor view must already have a non-zero width and height, since Bitmap.createBitmap
		// throws for a zero size.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		File out = new File("target/screen.png");
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Started " + launcher.getClassName() + "; its screen is in " + out.getAbsolutePath());
	}
}
