package com.next.main;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.next.collagelib.R;
import com.next.data.NE_Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NE_Gallery2ActivityTest {

	/** The viewer over the saved photos p1.jpg and p2.jpg, showing the one at this index. */
	static NE_Gallery2Activity open(int index) throws Exception {
		File dir = new File(NE_Common.getPathToSave(RuntimeEnvironment.getApplication()));
		MultiPickActivityTest.jpeg(dir, "p1.jpg");
		MultiPickActivityTest.jpeg(dir, "p2.jpg");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NE_Gallery2Activity.class)
				.putStringArrayListExtra("listItem", new ArrayList<String>(Arrays.asList("p1.jpg", "p2.jpg")))
				.putExtra("KEY_PATCH_PICTURE", dir.getPath() + "/").putExtra("index", index);
		NE_Gallery2Activity a = Robolectric.buildActivity(NE_Gallery2Activity.class, intent).setup().get();
		// Idle the main looper so work posted during setup has run before the test touches the
		// viewer's views.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	@Test
	public void sharesTheShownPhotoAsAProviderUri() throws Exception {
		MultiPickActivityTest.forgetProviderPaths();
		// Index 1 opens p2.jpg, the second entry of listItem, so the provider must name that file
		// and no other.
		NE_Gallery2Activity a = open(1);
		File shown = new File(NE_Common.getPathToSave(a), "p2.jpg");
		MultiPickActivityTest.withText(a.getWindow().getDecorView(), a.getString(R.string.Share)).performClick();
		// The started activity carries the send intent in EXTRA_INTENT, so the shared stream is
		// read from that inner intent.
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("com.next.tattoomyname.provider", uri.getAuthority());
		// Querying through the content resolver proves the URI resolves back to the shown file, by
		// name and by byte size, not only that it has the right authority.
		try (Cursor c = a.getContentResolver().query(uri, null, null, null, null)) {
			c.moveToFirst();
			assertEquals("p2.jpg", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
			assertEquals(shown.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
		}
	}

	@Test
	public void backWhileDeletingLeavesTheConfirmUntilTheDeleteIsDone() throws Exception {
		NE_Gallery2Activity a = open(0);
		File p1 = new File(NE_Common.getPathToSave(a), "p1.jpg");
		MultiPickActivityTest.withText(a.getWindow().getDecorView(), a.getString(R.string.Delete)).performClick();
		android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_positive).performClick();
		// A back press right after confirming must not close the dialog while the delete is still
		// running.
		confirm.onBackPressed();
		org.junit.Assert.assertTrue(confirm.isShowing());
		// The delete finishes later, and the dialog closes only then; waitFor drives the looper
		// until it does.
		NE_ItemActivityTest.waitFor(() -> !confirm.isShowing());
		org.junit.Assert.assertFalse(p1.exists());
		assertEquals(a.getString(R.string.delsucc), ((android.widget.TextView) a.findViewById(R.id.textView2)).getText().toString());
	}
}
