/*
 * Robolectric tests for the screen shown for one saved photo: its name and folder labels, sharing,
 * deleting, rating and opening the folder. Before each test, open() writes a small JPEG into the
 * app's save folder. It then has a plain activity call NE_Fun_ResuitActivity.start with that path,
 * and builds NE_ResuitActivity from the intent the call started. Each test clicks a view of that
 * activity and checks the intent it starts, the dialog it shows, or what happened to the file on
 * disk.
 */
package com.next.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_ResuitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_ResuitActivityTest {
	File saved;
	NE_ResuitActivity activity;

	@Before
	public void open() throws Exception {
		MultiPickActivityTest.forgetProviderPaths();
		// The name holds spaces, and the first test compares the name label with it character for
		// character.
		saved = new File(NE_Common.getPathToSave(RuntimeEnvironment.getApplication()), "photo 15 10-20-30.jpg");
		saved.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(saved)) {
			// A real 30×20 image compressed as JPEG at quality 95 gives the screen a decodable
			// file rather than an empty one.
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
		// Robolectric only records the intent that start() sends, so the intent is taken back and
		// used to build the result activity, which then sees the same extras a real launch would
		// give it.
		NE_Fun_ResuitActivity.start(editor, saved.getPath());
		Intent start = shadowOf(editor).getNextStartedActivity();
		activity = Robolectric.buildActivity(NE_ResuitActivity.class, start).setup().get();
	}

	@Test
	public void showsSavedPhotoAndSharesItThroughTheProvider() {
		assertEquals(saved.getName(), ((TextView) activity.findViewById(R.id.tvwName)).getText().toString());
		// The path label is the parent folder with a trailing slash, e.g. ".../Pictures/" for
		// ".../Pictures/photo 15 10-20-30.jpg".
		assertEquals(saved.getParent() + "/", ((TextView) activity.findViewById(R.id.tvwPath)).getText().toString());

		activity.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("com.next.tattoomyname.provider", uri.getAuthority());
		// Only the tail of the content path is fixed: the folder's own name, a slash, then the
		// file name.
		assertTrue(uri.getPath().endsWith(saved.getParentFile().getName() + "/" + saved.getName()));
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
	}

	@Test
	public void deleteRemovesTheFileAfterConfirmation() {
		activity.findViewById(R.id.Button03).performClick();
		// The click alone must not delete anything; deletion waits for the dialog's positive
		// button.
		assertTrue(saved.exists());
		// Idling the main looper lets the confirmation dialog show before it is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		// The dialog must be laid out wider than half of the activity's window.
		assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() > activity.getWindow().getDecorView().getWidth() / 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(saved.exists());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img_deleted).getVisibility());
	}

	@Test
	public void rateButtonsOpenTheStorePage() {
		// Both rating buttons are checked in turn, and each getNextStartedActivity call consumes
		// the intent of its own click.
		for (int id : new int[] { R.id.s4, R.id.s5 }) {
			activity.findViewById(id).performClick();
			Intent store = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, store.getAction());
			assertEquals("market://details?id=com.next.tattoomyname", store.getDataString());
		}
	}

	@Test
	public void detailsPathOpensTheFolderThroughAChooser() {
		activity.findViewById(R.id.btnDetail).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The path row of the details dialog only becomes clickable once the looper has idled and
		// the dialog is showing.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvwv2).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(saved.getParent(), open.getData().getPath());
		// The folder must not be handed out as a file: URI, though its path must still equal the
		// folder's path.
		assertNotEquals("file", open.getData().getScheme());
	}
}
