/*
 * Drives the photo editor screen through its row of function entries and checks what each entry's
 * dialog adds to or changes on the picture. Each test starts from an editor opened on a fresh
 * photo by the other test class's open helper, and reuses that class's dialog, jpeg and waitFor
 * helpers. Clicks post work to the main looper, so each step idles the looper, or polls with
 * waitFor, before the next dialog is read or a result is asserted.
 */
package com.next.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.next.bean.NE_HL;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_ListSelector;
import com.next.dialog.Dialog_NE_Paint;
import com.next.dialog.Dialog_NE_PickImage;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup_Rewand;
import com.next.dialog.Dialog_NE_Sticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static com.next.main.NE_ItemActivityTest.dialog;
import static com.next.main.NE_ItemActivityTest.jpeg;
import static com.next.main.NE_ItemActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NE_ItemActivityMenusTest {
	/**
	 * Replaced before every test, so layers added in one test never reach another.
	 */
	NE_ItemActivity activity;

	@Before
	public void openPhoto() throws Exception {
		activity = NE_ItemActivityTest.open();
	}

	/**
	 * Runs every task queued on the paused main looper; without it, dialogs opened and layers
	 * added by posted work would not exist yet when the test checks them.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks the entry whose name and type both match, taking the child at the same index inside
	 * hlFuntion's first child, so that row's children must be in listFuntions order; fails the
	 * test with the name when nothing matches.
	 */
	void menu(String name, int type) {
		ViewGroup row = (ViewGroup) activity.hlFuntion.getChildAt(0);
		for (int i = 0; i < activity.listFuntions.size(); i++) {
			NE_HL hl = activity.listFuntions.get(i);
			if (name.equals(hl.getName()) && hl.getType() == type) {
				row.getChildAt(i).performClick();
				idle();
				return;
			}
		}
		fail(name);
	}

	/**
	 * Opens an entry that must show a Dialog_NE_Sticker, then clicks the grid item at index,
	 * passing index as both position and id.
	 */
	void pick(String name, int type, int index) {
		menu(name, type);
		assertTrue(dialog() instanceof Dialog_NE_Sticker);
		GridView grid = (GridView) dialog().findViewById(R.id.lvItem);
		Rect shown = new Rect();
		// The grid must be laid out with children and show at least one full row, so a grid
		// squeezed below its first item's height fails here rather than a click landing on
		// nothing.
		assertTrue(name, grid.getLocalVisibleRect(shown) && grid.getChildCount() > 0 && shown.height() >= grid.getChildAt(0).getHeight());
		grid.performItemClick(null, index, index);
		idle();
	}

	@Test
	public void styleAndComicStickersBecomeLayers() throws Exception {
		pick(activity.getString(R.string.Hat), 10, 0);
		pick("Comic", 13, 0);
		// Three items after two picks: the one present before, plus one layer per sticker, with
		// the comic last and inside panel.
		assertEquals(3, activity.listItem.size());
		assertSame(activity.panel, activity.listItem.get(2).getParent());
		assertEquals(NE_Common.widthSticker_Big, activity.widthSticker);
		View comic = activity.listItem.get(2);
		// Polled because the current layer is set by later queued work; waitFor idles the looper
		// between checks.
		waitFor(() -> activity.curentImg == comic);
		// With layers added, back must ask for confirmation and leave the activity running.
		activity.findViewById(R.id.back).performClick();
		assertTrue(dialog() instanceof Dialog_NE_Confirm);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void textBubbleBecomesLayer() throws Exception {
		pick(activity.getString(R.string.Text), 2, 1);
		Dialog sms = dialog();
		assertTrue(sms instanceof Dialog_NE_SMS);
		((EditText) sms.findViewById(R.id.tvw)).setText("Hi");
		sms.findViewById(R.id.btnFSize).performClick();
		idle();
		assertTrue(dialog() instanceof Dialog_NE_ListSelector);
		// The selector's list is the first child of its content view; position 6 is expected to
		// choose a size of 30 sp.
		ListView sizes = (ListView) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
		sizes.performItemClick(null, 6, 6);
		idle();
		// 30 sp in pixels is 30 times scaledDensity, for example 30 px at a density of 1, with
		// half a pixel allowed for rounding.
		assertEquals(30f * activity.getResources().getDisplayMetrics().scaledDensity,
				((EditText) sms.findViewById(R.id.tvw)).getTextSize(), 0.5f);
		sms.findViewById(R.id.btnOk).performClick();
		idle();
		// Confirming adds one layer beside the starting item and closes the text dialog.
		assertEquals(2, activity.listItem.size());
		assertFalse(sms.isShowing());
	}

	@Test
	public void effectOverlaysPictureWithOpacity() {
		pick(activity.getString(R.string.Effect), 8, 1);
		assertEquals(View.VISIBLE, activity.overlay.getVisibility());
		SeekBar alpha = (SeekBar) activity.findViewById(R.id.sbAlPha);
		assertEquals(View.VISIBLE, alpha.getVisibility());
		// Progress maps straight to image alpha: 100 on the bar gives alpha 100 on the overlay.
		alpha.setProgress(100);
		assertEquals(100, activity.overlay.getImageAlpha());
	}

	@Test
	public void borderFramesPicture() {
		// Index 1 is a real border, drawn as a GradientDrawable background on borderpanel.
		pick(activity.getString(R.string.Border), 7, 1);
		assertTrue(activity.borderpanel.getBackground() instanceof GradientDrawable);
	}

	@Test
	public void paintingBecomesPanelSizedLayer() {
		menu(activity.getString(R.string.paint), 6);
		Dialog paint = dialog();
		assertTrue(paint instanceof Dialog_NE_Paint);
		ViewGroup content = (ViewGroup) ((ViewGroup) paint.findViewById(android.R.id.content)).getChildAt(0);
		View canvas = content.getChildAt(0);
		// A horizontal stroke from (20, 30) to (90, 30) on the painting canvas, the first child of
		// the dialog's layout; the click then goes to the second child of its second child.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 30, 0));
		((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
		idle();
		assertEquals(2, activity.listItem.size());
		// The painting layer takes the frame's full size, not the stroke's bounds.
		assertEquals(activity.frame.getWidth(), activity.listItem.get(1).getLayoutParams().width);
		assertEquals(activity.frame.getHeight(), activity.listItem.get(1).getLayoutParams().height);
	}

	@Test
	public void addedPhotoGetsBorderAndBecomesLayer() throws Exception {
		menu(activity.getString(R.string.AddPhoto), 5);
		// The pick request carries an EXTRA_OUTPUT file; the test writes a 60 by 40 JPEG there
		// itself and marks storage mounted before delivering RESULT_OK.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		jpeg(new File(((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 60, 40);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
		waitFor(() -> dialog() instanceof Dialog_NE_PickImage);
		dialog().findViewById(R.id.btnOk).performClick();
		idle();
		assertEquals(2, activity.listItem.size());
		Bitmap layer = ((BitmapDrawable) ((ImageView) activity.listItem.get(1)).getDrawable()).getBitmap();
		// Test photos are filled with rgb(230, 190, 160), so white two pixels in from the corner
		// can only come from the border drawn around the added photo.
		assertEquals(Color.WHITE, layer.getPixel(2, 2));
	}

	@Test
	public void noneEntriesClearEffectAndBorder() {
		// Index 0 is the empty entry: after a real effect or border, it hides the overlay and its
		// alpha bar, and sets the border background to a transparent colour.
		pick(activity.getString(R.string.Effect), 8, 1);
		pick(activity.getString(R.string.Effect), 8, 0);
		assertEquals(View.GONE, activity.overlay.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.sbAlPha).getVisibility());
		pick(activity.getString(R.string.Border), 7, 1);
		pick(activity.getString(R.string.Border), 7, 0);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.borderpanel.getBackground()).getColor());
	}

	@Test
	public void lockedPackAsksToUnlockAndStaysLocked() {
		// Ear is a sticker entry of type 10 that asks to be unlocked; both buttons of its unlock
		// dialog are pressed.
		String ear = activity.getString(R.string.Ear);
		menu(ear, 10);
		Dialog unlock = dialog();
		assertTrue(unlock instanceof Dialog_NE_Setup_Rewand);
		unlock.findViewById(R.id.dialog_positive).performClick();
		unlock.findViewById(R.id.dialog_negative).performClick();
		idle();
		// getShownDialogs lists every dialog shown during the test, so the pack's sticker grid
		// must never have opened.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof Dialog_NE_Sticker);
		}
		for (NE_HL hl : activity.listFuntions) {
			if (ear.equals(hl.getName())) assertFalse(hl.isActive());
		}
	}

	@Test
	public void unlockDialogShowsMessagePreviewsWhenItHasNoPhotos() {
		menu(activity.getString(R.string.Ear), 10);
		Dialog_NE_Setup_Rewand unlock = (Dialog_NE_Setup_Rewand) dialog();
		// With an empty photo list the unlock dialog fills its grid from the message list instead,
		// capped at 18 entries; asking for position 0 needs at least one message.
		java.util.List<com.next.bean.NE_Sms> sms = com.next.data.NE_Mana_Sms.listMessage();
		unlock.setList(new java.util.ArrayList<com.next.bean.NE_Photo>(), sms);
		GridView grid = (GridView) unlock.findViewById(R.id.lvItem);
		assertEquals(Math.min(18, sms.size()), grid.getAdapter().getCount());
		assertNotNull(grid.getAdapter().getView(0, null, grid));
	}
}
