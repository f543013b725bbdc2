package com.next.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.next.nextblurlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NE_BlurActivityTest {
	Intent intent;

	@Before
	public void photo() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
		Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		b.setPixels(new int[30 * 40], 0, 30, 30, 0, 30, 40);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.JPEG, 95, out);
		}
		intent = new Intent(RuntimeEnvironment.getApplication(), NE_BlurActivity.class).putExtra("LISTPHOTO", new String[]{f.getPath()});
	}

	static Bitmap bitmap(NE_BlurActivity a, int id) {
		ImageView v = (ImageView) a.findViewById(id);
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
	}

	static NE_BlurActivity open(Intent i) throws Exception {
		NE_BlurActivity a = Robolectric.buildActivity(NE_BlurActivity.class, i).setup().get();
		for (int t = 0; t < 200 && bitmap(a, R.id.img1) == null; t++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertNotNull(bitmap(a, R.id.img1));
		return a;
	}

	static void menu(NE_BlurActivity a, int name) {
		int m = 0;
		while (!a.getString(name).equals(a.listFuntions.get(m).getName())) m++;
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.listFuntion)).getChildAt(0)).getChildAt(m).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void photoIsBlurredBehindItsSharpCopyAndSaveOpensTheResult() throws Exception {
		NE_BlurActivity a = open(intent);
		Bitmap photo = bitmap(a, R.id.img2), blur = bitmap(a, R.id.img1);
		assertSame(a.thisPhotoBitmap, photo);
		int left = photo.getPixel(2, photo.getHeight() / 2);
		assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
		assertFalse(blur.sameAs(photo));
		int mid = blur.getPixel(blur.getWidth() / 2, blur.getHeight() / 2);
		assertTrue(Color.red(mid) > 40 && Color.red(mid) < 215);
		NE_GridActivityTest.pickSticker(a, "Feel", 0);
		NE_GridActivityTest.assertLastLayerHasThePictureSize(a, a.listItem);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		a.findViewById(R.id.btnSave).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent result = shadowOf(a).getNextStartedActivity();
		assertEquals(NE_ResuitActivity.class.getName(), result.getComponent().getClassName());
		try (FileInputStream in = new FileInputStream(result.getData().getPath())) {
			assertEquals(0xFF, in.read());
			assertEquals(0xD8, in.read());
		}
	}

	@Test
	public void layoutChangeKeepsThePhoto() throws Exception {
		NE_BlurActivity a = open(intent);
		Bitmap photo = a.thisPhotoBitmap;
		View old = a.findViewById(R.id.img2);
		menu(a, R.string.layout);
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lvItem)).performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, a.thisObj_Layout.getId());
		assertNotSame(old, a.findViewById(R.id.img2));
		assertSame(photo, bitmap(a, R.id.img2));
		assertFalse(bitmap(a, R.id.img1).sameAs(photo));
	}

	@Test
	public void sizeIsKeptAcrossARestart() throws Exception {
		NE_BlurActivity a = open(intent);
		menu(a, R.string.Size);
		SeekBar sb = (SeekBar) a.findViewById(R.id.seekBar2);
		sb.setProgress(12);
		shadowOf(sb).getOnSeekBarChangeListener().onStopTrackingTouch(sb);
		a.finish();
		NE_BlurActivity b = open(intent);
		assertEquals(12, ((LinearLayout.LayoutParams) b.findViewById(R.id.include).getLayoutParams()).leftMargin);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(b).contains("KEY_BORDER2_SIZE"));
	}

	@Test
	public void captionStyleButtonsKeepTheCaptionFont() throws Exception {
		NE_BlurActivity a = open(intent);
		android.widget.TextView caption = (android.widget.TextView) a.findViewById(R.id.tvwText);
		android.graphics.Typeface font = caption.getTypeface();
		for (int style : new int[] { R.id.btnN, R.id.btnB }) {
			caption.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			android.app.Dialog d = ShadowDialog.getLatestDialog();
			((android.widget.EditText) d.findViewById(R.id.tvw)).setText("Anna");
			d.findViewById(style).performClick();
			d.findViewById(R.id.btnOk).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Anna", caption.getText().toString());
		}
		assertTrue(caption.getTypeface().isBold());
		assertEquals(android.graphics.Typeface.create(font, android.graphics.Typeface.BOLD), caption.getTypeface());
	}
}
