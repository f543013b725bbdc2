package com.next.main;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.next.muiltipicklib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiPickActivityTest {

	public static class Media extends ContentProvider {
		SQLiteDatabase db;

		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			db.execSQL("create table images (_id integer primary key autoincrement, _data text, bucket_display_name text, bucket_id text)");
			return true;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return db.query("images", p, s, a, null, null, o);
		}

		public Uri insert(Uri u, ContentValues v) {
			return ContentUris.withAppendedId(u, db.insert("images", null, v));
		}

		public String getType(Uri u) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	static File jpeg(File dir, String name) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
		return f;
	}

	String a1, a2, b1;

	@Before
	public void setUp() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		Robolectric.setupContentProvider(Media.class, "media");
		File root = Environment.getExternalStorageDirectory();
		a1 = insert(jpeg(new File(root, "A"), "a1.jpg"), "A", "1");
		a2 = insert(jpeg(new File(root, "A"), "a2.jpg"), "A", "1");
		b1 = insert(jpeg(new File(root, "B"), "b1.jpg"), "B", "2");
	}

	String insert(File f, String bucket, String bucketId) {
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DATA, f.getPath());
		v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
		v.put(MediaStore.Images.Media.BUCKET_ID, bucketId);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		return f.getPath();
	}

	ActivityController<MultiPickActivity> start(int max) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MultiPickActivity.class).setAction("at.ACTION_PICK")
				.putExtra(MultiPickInterface.KEY_NUMBER_PHOTO, max);
		ActivityController<MultiPickActivity> c = Robolectric.buildActivity(MultiPickActivity.class, i).setup();
		idle(0);
		return c;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void returnsChosenPaths() {
		MultiPickActivity a = start(2).get();
		GridView grid = (GridView) a.findViewById(R.id.gridGallery);
		tap(grid, 0);
		tap(grid, 2);
		a.findViewById(R.id.btnGalleryOk).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertArrayEquals(new String[]{b1, a1}, shadowOf(a).getResultIntent().getStringArrayExtra("all_path"));
	}

	@Test
	public void folderFilterShowsOnlyThatFolderAndKeepsItsPhotos() {
		ActivityController<MultiPickActivity> c = start(3);
		MultiPickActivity a = c.get();
		GridView grid = (GridView) a.findViewById(R.id.gridGallery);
		chooseFolder(a, 1);
		assertEquals(Arrays.asList(a2, a1), paths(grid));
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
		assertEquals(Arrays.asList("a2.jpg"), shadowOf(a).getNextStartedActivity().getStringArrayListExtra("listItem"));
		new File(a2).delete();
		c.pause().resume();
		assertEquals(Arrays.asList(a1), paths(grid));
		chooseFolder(a, 0);
		assertEquals(Arrays.asList(b1, a1), paths(grid));
	}

	static List<String> paths(GridView grid) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			l.add(((MuiltiAdapter) grid.getAdapter()).getItem(i).getSdcardPath());
		return l;
	}

	static void chooseFolder(Activity a, int index) {
		a.findViewById(R.id.category_btn).performClick();
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lvItem);
		list.performItemClick(null, index, index);
		idle(200);
	}

	@Test
	public void selectionStopsAtTheLimit() {
		MultiPickActivity a = start(1).get();
		GridView grid = (GridView) a.findViewById(R.id.gridGallery);
		tap(grid, 0);
		tap(grid, 1);
		assertEquals(a.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(true, false), Arrays.asList(((MuiltiAdapter) grid.getAdapter()).getItem(0).isSeleted(),
				((MuiltiAdapter) grid.getAdapter()).getItem(1).isSeleted()));
	}

	@Test
	public void columnCountIsStored() {
		MultiPickActivity a = start(3).get();
		withText(a.getWindow().getDecorView(), a.getString(R.string.Columns)).performClick();
		View quick = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((View) withText(quick, "4 " + a.getString(R.string.Columns)).getParent()).performClick();
		idle(100);
		assertEquals(4, ((GridView) a.findViewById(R.id.gridGallery)).getNumColumns());
		MultiPickActivity again = start(3).get();
		assertEquals(4, ((GridView) again.findViewById(R.id.gridGallery)).getNumColumns());
	}

	/** FileProvider keeps the paths of the first test's external storage; each test has its own. */
	static void forgetProviderPaths() throws Exception {
		java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((java.util.Map<?, ?>) cache.get(null)).clear();
	}

	static View withText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	@Test
	public void okWithNothingChosenKeepsThePickerOpen() {
		MultiPickActivity a = start(2).get();
		a.findViewById(R.id.btnGalleryOk).performClick();
		assertFalse(a.isFinishing());
	}

	@Test
	public void randomAfterEveryPhotoWasDeletedInTheViewerChoosesNothing() throws Exception {
		ActivityController<MultiPickActivity> c = start(3);
		MultiPickActivity a = c.get();
		GridView grid = (GridView) a.findViewById(R.id.gridGallery);
		for (int i = 0; i < 3; i++) {
			String path = paths(grid).get(0);
			grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
			new File(path).delete();
			c.pause().resume();
		}
		assertEquals(0, grid.getAdapter().getCount());
		// a hang shows as a tap that never returns
		final View random = a.findViewById(R.id.btnRandom);
		Thread tap = new Thread(random::performClick);
		tap.setDaemon(true);
		tap.start();
		tap.join(10000);
		assertFalse(tap.isAlive());
	}

	@Test
	public void longPressOnAChosenPhotoOpensTheViewerOnce() {
		MultiPickActivity a = start(2).get();
		GridView grid = (GridView) a.findViewById(R.id.gridGallery);
		tap(grid, 0);
		idle(400);
		View decor = a.getWindow().getDecorView(); // a frame is drawn: the preview bar's scroll settles
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
		longPress(((ViewGroup) a.findViewById(R.id.llPreview)).getChildAt(0).findViewById(R.id.img));
		assertEquals(NE_Gallery2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** A finger held on the view past the long-press time, then lifted, sent through the window. */
	static void longPress(View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		View root = v.getRootView();
		long down = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
