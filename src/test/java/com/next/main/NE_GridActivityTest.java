package com.next.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.next.bean.NE_HL;
import com.next.bean.NE_Layout;
import com.next.bean.NE_Slot;
import com.next.nextgridlib.R;
import com.next.view.ScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives decoded bitmaps real pixels, which photoOf needs to tell the photos apart
 * by colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NE_GridActivityTest {
	/**
	 * Photo i is a solid COLORS[i], and slot i is the view IMGS[i], so the index of a colour is
	 * the index of its photo.
	 */
	static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
	static final int[] IMGS = {R.id.img1, R.id.img2, R.id.img3};

	/**
	 * Writes three 60x40 solid JPEGs to the cache dir at quality 95: p0 red, p1 green, p2 blue.
	 * Returns their paths in that order.
	 */
	static String[] photos() throws Exception {
		String[] paths = new String[3];
		for (int i = 0; i < 3; i++) {
			File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
			Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
			b.eraseColor(COLORS[i]);
			FileOutputStream out = new FileOutputStream(f);
			b.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			paths[i] = f.getPath();
		}
		return paths;
	}

	/**
	 * Returns the photo index from the centre pixel, or -1 when there is no bitmap or no colour
	 * matches. One channel above 180 with the other two below 80 allows for JPEG drift; for
	 * example, (250,4,2) still gives 0.
	 */
	static int photoOf(ImageView v) {
		Drawable d = v.getDrawable();
		if (!(d instanceof BitmapDrawable)) return -1;
		Bitmap b = ((BitmapDrawable) d).getBitmap();
		int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
		int[] ch = {Color.red(c), Color.green(c), Color.blue(c)};
		for (int i = 0; i < 3; i++)
			if (ch[i] > 180 && ch[(i + 1) % 3] < 80 && ch[(i + 2) % 3] < 80) return i;
		return -1;
	}

	/**
	 * Photos load asynchronously, so this polls up to 400 times with 25 ms sleeps, about 10 s,
	 * until slot i shows photo[i] for every i. Returns false on timeout.
	 */
	static boolean shows(Activity a, int... photo) throws InterruptedException {
		for (int t = 0; t < 400; t++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean ok = true;
			for (int i = 0; i < photo.length; i++) ok &= photoOf((ImageView) a.findViewById(IMGS[i])) == photo[i];
			if (ok) return true;
			Thread.sleep(25);
		}
		return false;
	}

	@Test
	public void threePhotosFillTheChosenLayoutAndSaveOpensTheResult() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		String[] paths = photos();
		NE_GridFrameActivity f = Robolectric.buildActivity(NE_GridFrameActivity.class).setup().get();
		GridView grid = (GridView) f.findViewById(R.id.grid);
		ListAdapter ad = grid.getAdapter();
		int p = 0;
		while (ad.getItemId(p) != 52) p++;
		ad.getView(p, null, grid).findViewById(R.id.imageView1).performClick();
		// Choosing the layout asks the multi-picker for exactly as many photos as the layout has
		// slots.
		Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
		assertEquals(MultiPickActivity.class.getName(), pick.getComponent().getClassName());
		assertEquals(3, pick.getIntExtra("KEY_NUMBER_PHOTO", 0));
		// Delivers the picked paths as the picker's result; the frame activity then starts the
		// editor with them.
		shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
		Intent edit = shadowOf(f).getNextStartedActivity();
		NE_GridActivity a = Robolectric.buildActivity(NE_GridActivity.class, edit).setup().get();
		assertTrue(shows(a, 0, 1, 2));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		a.findViewById(R.id.btnSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent result = shadowOf(a).getNextStartedActivity();
		assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
		// A saved JPEG must begin with the start-of-image marker FF D8.
		FileInputStream in = new FileInputStream(result.getData().getPath());
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void everyCollageLayoutInflatesOneSlotPerEntry() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		int[] next = {R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, 0};
		int count = 0;
		for (int n = 1; n <= 9; n++)
			for (NE_Layout l : NE_Layout_Manager.getListCollage(a, n)) {
				count++;
				assertEquals(n, l.getList().size());
				assertNull(l.getContener().findViewById(next[n - 1]));
				for (NE_Slot s : l.getList()) {
					// Each image sits two levels under a HorizontalScrollView. That view's
					// FrameLayout parent also holds the slot's framed background, menu and text
					// view.
					ViewGroup scroll = (ViewGroup) s.getImg().getParent().getParent();
					assertTrue(scroll instanceof HorizontalScrollView && scroll.getParent() instanceof FrameLayout);
					assertTrue(s.getFrame().getParent() == scroll.getParent() && s.getFrame().getBackground() != null);
					assertTrue(s.getMenu().getParent() == scroll.getParent() && s.getTextView().getParent() == scroll.getParent());
				}
			}
		assertEquals(159, count);
	}

	/**
	 * Works for both activities, which share listFuntions, listItem and curentImg. It clicks the
	 * named menu, picks the item at the given position and waits until the new top layer is
	 * current.
	 */
	static void pickSticker(Activity a, String menu, int item) throws Exception {
		ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.listFuntion)).getChildAt(0);
		List<NE_HL> menus = a instanceof NE_GridActivity ? ((NE_GridActivity) a).listFuntions : ((NE_BlurActivity) a).listFuntions;
		int m = 0;
		while (!menu.equals(menus.get(m).getName())) m++;
		row.getChildAt(m).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvItem)).performItemClick(null, item, item);
		shadowOf(Looper.getMainLooper()).idle();
		List<View> layers = a instanceof NE_GridActivity ? ((NE_GridActivity) a).listItem : ((NE_BlurActivity) a).listItem;
		View layer = layers.get(layers.size() - 1);
		// the sticker's load ends in onSuccess, which makes it the current layer (and in the collage opens the tutorial)
		NE_ItemActivityTest.waitFor(() -> layer == (a instanceof NE_GridActivity ? ((NE_GridActivity) a).curentImg : ((NE_BlurActivity) a).curentImg));
	}

	/**
	 * Sticker layers match the picture panel in both dimensions. The width > 0 check keeps two
	 * zeros from passing before layout.
	 */
	static void assertLastLayerHasThePictureSize(Activity a, List<View> layers) {
		View layer = layers.get(layers.size() - 1), panel = a.findViewById(R.id.panel);
		assertTrue(panel.getWidth() > 0);
		assertEquals(panel.getWidth(), layer.getLayoutParams().width);
		assertEquals(panel.getHeight(), layer.getLayoutParams().height);
	}

	/**
	 * Collects every ScaleImageView depth-first under v, including v itself.
	 */
	static void collectGridStickers(View v, List<ScaleImageView> found) {
		if (v instanceof ScaleImageView) found.add((ScaleImageView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectGridStickers(((ViewGroup) v).getChildAt(i), found);
	}

	@Test
	public void stickersTakeThePictureSizeAndGridStickerViewsShowTheChosenOne() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NE_GridActivity.class)
				.putExtra("IDFRAME", 134).putExtra("NUMBER_SLOTS", 1).putExtra("LISTPHOTO", new String[] { photos()[0] });
		NE_GridActivity a = Robolectric.buildActivity(NE_GridActivity.class, i).setup().get();
		assertTrue(shows(a, 0));
		pickSticker(a, "Feel", 0);
		assertLastLayerHasThePictureSize(a, a.listItem);

		List<ScaleImageView> views = new ArrayList<ScaleImageView>();
		collectGridStickers(a.findViewById(R.id.include), views);
		// The include must hold exactly three sticker views. Each must open a sticker grid and
		// then show the bitmap chosen there.
		assertEquals(3, views.size());
		for (ScaleImageView v : views) {
			v.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvItem)).performItemClick(null, 0, 0);
			NE_ItemActivityTest.waitFor(() -> v.getDrawable() instanceof BitmapDrawable);
		}
	}

	@Test
	public void layoutChangeKeepsThePhotosAndDroppingOnASlotSwapsThem() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NE_GridActivity.class)
				.putExtra("IDFRAME", 72).putExtra("NUMBER_SLOTS", 3).putExtra("LISTPHOTO", photos());
		NE_GridActivity a = Robolectric.buildActivity(NE_GridActivity.class, i).setup().get();
		assertTrue(shows(a, 0, 1, 2));
		int m = 0;
		while (a.listFuntions.get(m).getType() != 102) m++;
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.listFuntion)).getChildAt(0)).getChildAt(m).performClick();
		// The old slot view is kept to prove the layout was really replaced, since slot ids repeat
		// across layouts.
		View old = a.findViewById(R.id.img1);
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvItem)).performItemClick(null, 3, 3);
		assertTrue(old != a.findViewById(R.id.img1));
		assertTrue(shows(a, 0, 1, 2));

		// DragEvent has no public constructor, so reflection builds a drop whose local state is
		// slot 1's view.
		DragEvent drop = ReflectionHelpers.callConstructor(DragEvent.class);
		ReflectionHelpers.setField(drop, "mAction", DragEvent.ACTION_DROP);
		ReflectionHelpers.setField(drop, "mLocalState", a.findViewById(R.id.img1));
		a.findViewById(R.id.img3).dispatchDragEvent(drop);
		// Dropping slot 1's image on slot 3 swaps the two photos, and the middle photo stays in
		// place.
		assertTrue(shows(a, 2, 1, 0));
	}

	@Test
	public void stickerGridOpenedEmptyShowsAndPicksItemsGivenLater() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		List<com.next.bean.NE_Photo> picked = new ArrayList<com.next.bean.NE_Photo>();
		com.next.dialog.Dialog_NE_StickerGrid d = new com.next.dialog.Dialog_NE_StickerGrid(a, new ArrayList<com.next.bean.NE_Photo>(),
				(photo, progress, max) -> picked.add(photo));
		d.show();
		List<com.next.bean.NE_Photo> stickers = DataGridSticker.list();
		d.setListItem(stickers);
		GridView grid = (GridView) d.findViewById(R.id.lvItem);
		assertEquals(stickers.size(), grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 1);
		assertEquals(1, picked.size());
		assertTrue(stickers.get(1) == picked.get(0));
	}

	@Test
	public void saveDrawsTheCollageOnTheUiThread() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NE_GridActivity.class)
				.putExtra("IDFRAME", 72).putExtra("NUMBER_SLOTS", 3).putExtra("LISTPHOTO", photos());
		NE_GridActivity a = Robolectric.buildActivity(NE_GridActivity.class, i).setup().get();
		assertTrue(shows(a, 0, 1, 2));
		final List<Thread> drawnOn = new java.util.concurrent.CopyOnWriteArrayList<Thread>();
		View probe = new View(a) {
			@Override
			protected void onDraw(android.graphics.Canvas canvas) {
				drawnOn.add(Thread.currentThread());
			}
		};
		((ViewGroup) a.findViewById(R.id.mainpanel)).addView(probe, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shadowOf(Looper.getMainLooper()).idle();
		// Draws from the first layout pass are dropped, so only draws caused by the save are
		// checked.
		drawnOn.clear();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		a.findViewById(R.id.btnSave).performClick();
		NE_ItemActivityTest.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertTrue(!drawnOn.isEmpty());
		for (Thread t : drawnOn)
			assertTrue(t == Looper.getMainLooper().getThread());
	}

	@Test
	public void photosSharedFromAProviderOrAsFilesFillTheChosenLayout() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		String[] paths = photos();
		// a provider that answers no query, and a plain file
		android.net.Uri red = android.net.Uri.parse("content://com.example.photos/images/42");
		// Only a stream is registered for this URI, so the photo can be read only by opening it.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(red, new FileInputStream(paths[0]));
		ArrayList<android.net.Uri> uris = new ArrayList<android.net.Uri>();
		uris.add(red);
		uris.add(android.net.Uri.fromFile(new File(paths[1])));
		Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		NE_GridFrameActivity f = Robolectric.buildActivity(NE_GridFrameActivity.class, share).setup().get();
		GridView grid = (GridView) f.findViewById(R.id.grid);
		ListAdapter ad = grid.getAdapter();
		int p = 0;
		while (ad.getItemId(p) != 29) p++;
		ad.getView(p, null, grid).findViewById(R.id.imageView1).performClick();
		Intent edit = shadowOf(f).getNextStartedActivity();
		// Two shared photos mean a two-slot editor.
		assertEquals(2, edit.getIntExtra("NUMBER_SLOTS", 0));
		NE_GridActivity a = Robolectric.buildActivity(NE_GridActivity.class, edit).setup().get();
		assertTrue(shows(a, 0, 1));
	}
}
