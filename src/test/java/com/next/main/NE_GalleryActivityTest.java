package com.next.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;

import com.next.collagelib.R;
import com.next.data.NE_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_GalleryActivityTest {

	@Test
	public void listsSavedPhotosNewestFirstAndDeletesTheChecked() throws Exception {
		// AsyncTasks run inline on the calling thread, so the folder scan completes during setup
		// and the idle that follows.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Granted before the build, so the gallery lists the files instead of asking for the
		// permission, as it does in the refusal test.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		File dir = new File(NE_Common.getPathToSave(RuntimeEnvironment.getApplication()));
		File old = MultiPickActivityTest.jpeg(dir, "old.jpg");
		// Moving old.jpg back 60000 ms gives the two files distinct times, so newest-first order
		// is fixed: new.jpg, then old.jpg.
		old.setLastModified(old.lastModified() - 60000);
		File recent = MultiPickActivityTest.jpeg(dir, "new.jpg");
		NE_GalleryActivity a = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) a.findViewById(R.id.lvItem_ItemActivity);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageView1).performClick();
		Intent viewer = shadowOf(a).getNextStartedActivity();
		assertEquals(Arrays.asList("new.jpg", "old.jpg"), viewer.getStringArrayListExtra("listItem"));
		assertEquals(0, viewer.getIntExtra("index", -1));

		// tbRemove switches the grid into delete mode; position 1 is old.jpg, the only photo
		// checked.
		a.findViewById(R.id.tbRemove).performClick();
		((CheckBox) grid.getAdapter().getView(1, null, grid).findViewById(R.id.ckb)).performClick();
		a.findViewById(R.id.btn_del).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_positive).performClick();
		// Polls up to 100 times at 20 ms, about 2 s, because the dialog closes only after the
		// delete has finished.
		for (int i = 0; i < 100 && confirm.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertFalse(old.exists());
		assertTrue(recent.exists());
		assertEquals(1, grid.getAdapter().getCount());
	}

	/**
	 * Two saved photos, readable storage and inline AsyncTasks, with the looper idled so the grid
	 * is already filled.
	 */
	static NE_GalleryActivity openWithTwoPhotos() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		File dir = new File(NE_Common.getPathToSave(RuntimeEnvironment.getApplication()));
		MultiPickActivityTest.jpeg(dir, "a.jpg");
		MultiPickActivityTest.jpeg(dir, "b.jpg");
		NE_GalleryActivity a = Robolectric.buildActivity(NE_GalleryActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void aPhotoLongPressedToLeaveDeleteModeIsNotCheckedNextTime() throws Exception {
		NE_GalleryActivity a = openWithTwoPhotos();
		GridView grid = (GridView) a.findViewById(R.id.lvItem_ItemActivity);
		// Two long presses on the same photo enter delete mode and then leave it; entering again
		// through tbRemove must start with nothing checked, so the button reads "(0)".
		grid.getChildAt(0).findViewById(R.id.imageView1).performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		grid.getChildAt(0).findViewById(R.id.imageView1).performLongClick();
		shadowOf(Looper.getMainLooper()).idle();
		a.findViewById(R.id.tbRemove).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(a.getString(R.string.Delete) + "\n(0)", ((Button) a.findViewById(R.id.btn_del)).getText().toString());
		assertFalse(((CheckBox) grid.getChildAt(0).findViewById(R.id.ckb)).isChecked());
	}

	@Test
	public void aRefusedStoragePermissionIsNotAskedForAgainOnResume() {
		ActivityController<NE_GalleryActivity> c = Robolectric.buildActivity(NE_GalleryActivity.class).setup();
		ShadowActivity.PermissionsRequest asked = shadowOf(c.get()).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
		c.pause();
		// The refusal arrives while paused, as it would behind the system prompt; the resume that
		// follows must not ask again, so the last request stays the same object.
		c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
		c.resume();
		assertSame(asked, shadowOf(c.get()).getLastRequestedPermission());
	}

	@Test
	public void photosSavedAfterTheGalleryFoundNoPicturesFolderAreListedOnResume() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		File dir = new File(NE_Common.getPathToSave(RuntimeEnvironment.getApplication()));
		// Precondition: the folder's parent does not exist yet, so the first scan finds no
		// pictures folder at all.
		assertFalse(dir.getParentFile().exists());
		ActivityController<NE_GalleryActivity> c = Robolectric.buildActivity(NE_GalleryActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		// This photo is saved after the first scan, so only the rescan on resume can list it.
		MultiPickActivityTest.jpeg(dir, "saved.jpg");
		c.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) c.get().findViewById(R.id.lvItem_ItemActivity);
		assertEquals(1, grid.getAdapter().getCount());
	}
}
