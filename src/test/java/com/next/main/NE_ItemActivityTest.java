/*
 * Tests the photo editor screen end to end and holds the helpers its menu tests share: open writes
 * a test photo and launches the editor on it, jpeg writes single-colour pictures, waitFor polls
 * while running the main looper, and dialog returns the newest dialog. Tests click function
 * entries by name, follow the dialogs they open, and check the layers list, panel order, saved
 * file and toasts. Results produced off the main thread are reached only through waitFor, which
 * advances the paused looper and sleeps between checks.
 */
package com.next.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_Edit;
import com.next.dialog.Dialog_NE_Frames;
import com.next.dialog.Dialog_NE_Setup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NE_ItemActivityTest {
	/**
	 * Fresh editor per test, opened by openPhoto before each one.
	 */
	NE_ItemActivity activity;

	@Before
	public void openPhoto() throws Exception {
		activity = open();
	}

	/**
	 * Grants storage writing, writes a 200 by 300 photo to external storage and sends it to the
	 * editor as an ACTION_SEND file Uri; the frame gets its picture after setup returns, so open
	 * waits until it is drawn and visible.
	 */
	static NE_ItemActivity open() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		File photo = new File(Environment.getExternalStorageDirectory(), "in.jpg");
		jpeg(photo, 200, 300);
		Intent in = new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(photo));
		NE_ItemActivity a = Robolectric.buildActivity(NE_ItemActivity.class, in).setup().get();
		waitFor(() -> a.frame.getDrawable() != null && a.frame.getVisibility() == View.VISIBLE);
		return a;
	}

	static void jpeg(File f, int w, int h) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Every test picture is this one colour, which later pixel checks compare against.
		b.eraseColor(Color.rgb(230, 190, 160));
		// try-with-resources closes the stream even when compressing throws.
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	/**
	 * Checks up to 200 times; each failed check advances the main looper's clock by 100 ms and
	 * sleeps 20 ms of real time so other threads can progress, about 20 s of looper time in all.
	 * The last call is asserted, so a condition that never held fails the test.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	/**
	 * Unlike the menu tests' version, matches on name alone and clicks the first entry with it.
	 */
	void menu(String name) {
		ViewGroup row = (ViewGroup) activity.hlFuntion.getChildAt(0);
		for (int i = 0; i < activity.listFuntions.size(); i++) {
			if (name.equals(activity.listFuntions.get(i).getName())) {
				row.getChildAt(i).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		fail(name);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Adds the sticker at index from the Anchor entry: the grid's adapter is set later, so it is
	 * awaited before clicking, and the editor's OK is pressed only once textView1 is hidden.
	 */
	void pickSticker(int index) throws Exception {
		menu("Anchor");
		GridView grid = (GridView) dialog().findViewById(R.id.lvItem);
		waitFor(() -> grid.getAdapter() != null);
		grid.performItemClick(null, index, index);
		Dialog edit = dialog();
		assertTrue(edit instanceof Dialog_NE_Edit);
		waitFor(() -> edit.findViewById(R.id.textView1).getVisibility() == View.GONE);
		edit.findViewById(R.id.btnOk).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void nameAsTattooIsSavedAndShown() throws Exception {
		menu("Text");
		Dialog tattoo = dialog();
		// The Text entry opens the name tattoo dialog; t2 comes from the tattoomyname resources,
		// not this library's.
		assertTrue(tattoo instanceof Dialog_NE_Tattoo);
		((EditText) tattoo.findViewById(R.id.tvw)).setText("Anna");
		tattoo.findViewById(com.next.tattoomyname.R.id.t2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		tattoo.findViewById(R.id.btnOk).performClick();
		Dialog edit = dialog();
		assertTrue(edit instanceof Dialog_NE_Edit);
		edit.findViewById(R.id.btnOk).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// One layer beside the starting item, and nothing has been saved yet.
		assertEquals(2, activity.listItem.size());
		assertFalse(activity.isSave);

		// Saving starts the result screen with the saved file as its data, named fileName under
		// getPathToSave.
		activity.findViewById(R.id.btnSave).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent result = shadowOf(activity).getNextStartedActivity();
		assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
		File saved = new File(result.getData().getPath());
		assertEquals(new File(NE_Common.getPathToSave(activity), activity.fileName), saved);
		BitmapFactory.Options o = new BitmapFactory.Options();
		// Only the header is decoded here, to check the format and that the size equals
		// mainpanel's.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(new java.io.FileInputStream(saved), null, o);
		assertEquals("image/jpeg", o.outMimeType);
		assertEquals(activity.mainpanel.getWidth(), o.outWidth);
		assertEquals(activity.mainpanel.getHeight(), o.outHeight);
		assertTrue(activity.isSave);
		ImageView name = (ImageView) activity.listItem.get(1);
		Bitmap letters = ((BitmapDrawable) name.getDrawable()).getBitmap();
		float[] off = { letters.getWidth() * 0.1f, letters.getHeight() * 0.1f }; // above the name's letters
		// The point is mapped through the image matrix into view coordinates, then shifted by the
		// view's window position minus mainpanel's, giving the matching pixel of the saved
		// picture, whose (0, 0) is mainpanel's top left.
		name.getImageMatrix().mapPoints(off);
		int[] at = new int[2], panelAt = new int[2];
		name.getLocationInWindow(at);
		activity.mainpanel.getLocationInWindow(panelAt);
		int pixel = BitmapFactory.decodeStream(new java.io.FileInputStream(saved)).getPixel(at[0] - panelAt[0] + (int) off[0], at[1] - panelAt[1] + (int) off[1]);
		// The summed channel distance from the photo's rgb(230, 190, 160) must stay under 24, so
		// the layer's empty area lets the photo show through; the margin allows for JPEG shifting
		// each channel slightly.
		assertTrue(Math.abs(Color.red(pixel) - 230) + Math.abs(Color.green(pixel) - 190) + Math.abs(Color.blue(pixel) - 160) < 24);
	}

	@Test
	public void stickerPickAddsLayerAndDragReordersLayers() throws Exception {
		// Two stickers give three items, the later one above the earlier in panel, and both count
		// as recent.
		pickSticker(0);
		pickSticker(1);
		assertEquals(3, activity.listItem.size());
		View first = activity.listItem.get(1), second = activity.listItem.get(2);
		assertTrue(activity.panel.indexOfChild(first) < activity.panel.indexOfChild(second));
		assertEquals(2, activity.listRecent.size());

		// Dragging the top layer down swaps it with the first sticker in listItem, selects it and
		// reorders panel's children to match while the frame stays in panel; dragging back
		// restores the first order.
		activity.lvLayers.moveItem(2, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(second, activity.listItem.get(1));
		assertSame(first, activity.listItem.get(2));
		assertSame(second, activity.curentImg);
		assertTrue(activity.panel.indexOfChild(second) < activity.panel.indexOfChild(first));
		assertSame(activity.panel, activity.frame.getParent());
		activity.lvLayers.moveItem(1, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.panel.indexOfChild(first) < activity.panel.indexOfChild(second));
		assertSame(activity.panel, activity.frame.getParent());
	}

	@Test
	public void lockedCategoryAsksToUnlockInsteadOfOpening() {
		// Pattern shows an unlock dialog instead, and no frame grid is ever shown.
		menu("Pattern");
		assertTrue(dialog() instanceof Dialog_NE_Setup);
		assertFalse(activity.isFinishing());
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof Dialog_NE_Frames);
		}
	}

	@Test
	public void backOnUnsavedPictureAsksFirst() throws Exception {
		pickSticker(0);
		activity.findViewById(R.id.back).performClick();
		Dialog confirm = dialog();
		assertTrue(confirm instanceof Dialog_NE_Confirm);
		assertFalse(activity.isFinishing());
		// The positive button keeps the editor open; only the negative one, after a second back,
		// finishes it.
		confirm.findViewById(R.id.dialog_positive).performClick();
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.back).performClick();
		dialog().findViewById(R.id.dialog_negative).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void colourPickedInEditorOpenedWithoutAModeTintsTheResult() {
		// The mode is a static field, so it is set here before the dialog is built.
		Dialog_NE_Edit.corlorFilterMODE = Dialog_NE_Edit.corlorFilterMODENO; // its value at start
		Bitmap[] result = new Bitmap[1];
		Dialog_NE_Edit edit = new Dialog_NE_Edit(activity, new Dialog_NE_Edit.ReadyListener() {
			public void onOk(Bitmap b, int alpha, com.next.bean.NE_Photo photo) {
				result[0] = b;
			}

			public void onDismis() {
			}
		});
		edit.show();
		// A 20 by 20 white image, tinted by the first colour button, must come out as #2b4a4a at
		// its centre.
		Bitmap white = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		white.eraseColor(Color.WHITE);
		edit.setImage(white);
		edit.findViewById(R.id.btnC1).performClick();
		edit.findViewById(R.id.btnOk).performClick();
		assertEquals(Color.parseColor("#2b4a4a"), result[0].getPixel(10, 10));
	}

	@Test
	public void photoThatCannotBeReadSaysSoAndFreesTheScreen() throws Exception {
		File gone = new File(Environment.getExternalStorageDirectory(), "gone.jpg");
		// A missing file fails during setup, with the getphotofail toast already shown when setup
		// returns.
		NE_ItemActivity a = Robolectric.buildActivity(NE_ItemActivity.class, new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(gone))).setup().get();
		assertEquals(a.getString(R.string.getphotofail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		File text = new File(Environment.getExternalStorageDirectory(), "note.jpg");
		// A file that is not an image fails later, so the toast is checked only after the progress
		// dialog closes.
		try (FileOutputStream out = new FileOutputStream(text)) {
			out.write("not a picture".getBytes());
		}
		// Cleared so the next assertion can only see a toast from the next step.
		org.robolectric.shadows.ShadowToast.reset();
		NE_ItemActivity b = Robolectric.buildActivity(NE_ItemActivity.class, new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(text))).setup().get();
		waitFor(() -> !b.mProgressDialog.isShowing());
		assertEquals(b.getString(R.string.getphotofail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

		org.robolectric.shadows.ShadowToast.reset();
		// Adding a missing photo as a layer gives the same toast.
		activity.addThisIMG(Uri.fromFile(gone), false);
		assertEquals(activity.getString(R.string.getphotofail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}
}
