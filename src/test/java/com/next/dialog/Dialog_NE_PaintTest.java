package com.next.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.next.collagelib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dialog_NE_PaintTest {

	@Test
	public void okGivesPanelSizedBitmapWithTheStroke() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout root = new FrameLayout(a), panel = new FrameLayout(a);
		panel.setId(R.id.panelc);
		root.addView(panel, new FrameLayout.LayoutParams(200, 150));
		a.setContentView(root);
		shadowOf(Looper.getMainLooper()).idle();
		List<Object> calls = new ArrayList<>();
		Dialog_NE_Paint d = new Dialog_NE_Paint(a, new Dialog_NE_Paint.ReadyListener() {
			public void onOk(Bitmap b) { calls.add(b); }
			public void onClose() { calls.add("close"); }
			public void onShow() { calls.add("show"); }
		});
		d.show();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
		View paint = content.getChildAt(0);
		paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 30, 0));
		paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 30, 0));
		paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 30, 0));
		((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("show", calls.get(0));
		Bitmap b = (Bitmap) calls.get(1);
		assertEquals(200, b.getWidth());
		assertEquals(150, b.getHeight());
		assertEquals(Color.RED, b.getPixel(60, 30));
		assertEquals(Color.TRANSPARENT, b.getPixel(60, 100));
		assertEquals("close", calls.get(2));
		assertFalse(d.isShowing());
	}
}
