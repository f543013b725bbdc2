/*
 * Keeps the colour as separate hue, saturation, value and alpha fields; touches on the square or a
 * bar rewrite them, and each such change redraws and passes getColor, the rebuilt ARGB int, to the
 * listener. onSizeChanged lays out the areas, and toggling the alpha bar lays them out again from
 * the current size. setColor splits an int back into the fields and calls the listener only when
 * asked.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker: a saturation/value square, a hue bar at its right and an optional alpha bar below.
 */
public class CPColorView extends View {

	public interface OnColorChangedListener {
		void onColorChanged(int newColor);
	}

	private OnColorChangedListener listener;
	private float hue = 0f, sat = 0f, val = 0f;
	private int alpha = 0xff;
	private boolean showAlpha = false;
	private final float density;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF svRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
	/**
	 * The area the current gesture began in; later moves keep editing it even when the finger
	 * leaves its bounds.
	 */
	private RectF touched;

	public CPColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 6 dp is the 5 dp marker radius plus half its 2 dp stroke, so a marker on the square's edge
	 * stays inside the view.
	 */
	public float getDrawingOffset() {
		return 6 * density;
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		this.listener = listener;
	}

	public void setAlphaSliderVisible(boolean visible) {
		showAlpha = visible;
		layoutRects(getWidth(), getHeight());
		invalidate();
	}

	public int getColor() {
		return Color.HSVToColor(alpha, new float[] { hue, sat, val });
	}

	public void setColor(int color, boolean callback) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hue = hsv[0];
		sat = hsv[1];
		val = hsv[2];
		alpha = Color.alpha(color);
		if (callback && listener != null) {
			listener.onColorChanged(getColor());
		}
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		layoutRects(w, h);
	}

	/**
	 * With a 300 by 300 view, density 1 and the alpha bar shown: offset 6, bar 30, gap 10, so the
	 * square spans 6 to 254 both ways, the hue bar x 264 to 294 and the alpha bar y 264 to 294.
	 */
	private void layoutRects(int w, int h) {
		float o = getDrawingOffset(), bar = 30 * density, gap = 10 * density;
		float bottom = showAlpha ? h - o - bar - gap : h - o;
		svRect.set(o, o, w - o - bar - gap, bottom);
		hueRect.set(w - o - bar, o, w - o, bottom);
		alphaRect.set(o, h - o - bar, w - o, h - o);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (svRect.width() <= 0 || svRect.height() <= 0) {
			return;
		}
		int pure = Color.HSVToColor(new float[] { hue, 1f, 1f });
		Shader valShader = new LinearGradient(svRect.left, svRect.top, svRect.left, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		Shader satShader = new LinearGradient(svRect.left, svRect.top, svRect.right, svRect.top, Color.WHITE, pure, Shader.TileMode.CLAMP);
		paint.setStyle(Paint.Style.FILL);
		// Multiplying a white-to-black ramp running down by a white-to-hue ramp running across
		// gives the pure hue top right, greys down the left edge and black along the bottom.
		paint.setShader(new ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(svRect, paint);
		int[] hues = new int[7];
		for (int i = 0; i < 7; i++) {
			// Stops run from 360 down to 0 degrees, so the bar's top is hue 360, as the marker and
			// touch code assume.
			hues[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
		}
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		if (showAlpha) {
			int rgb = getColor() | 0xff000000;
			paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, rgb & 0x00ffffff, rgb, Shader.TileMode.CLAMP));
			canvas.drawRect(alphaRect, paint);
		}
		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2 * density);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(svRect.left + sat * svRect.width(), svRect.top + (1f - val) * svRect.height(), 5 * density, paint);
		float hy = hueRect.top + (1f - hue / 360f) * hueRect.height();
		canvas.drawLine(hueRect.left, hy, hueRect.right, hy, paint);
		if (showAlpha) {
			float ax = alphaRect.left + alpha / 255f * alphaRect.width();
			canvas.drawLine(ax, alphaRect.top, ax, alphaRect.bottom, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touched = svRect.contains(x, y) ? svRect : hueRect.contains(x, y) ? hueRect : showAlpha && alphaRect.contains(x, y) ? alphaRect : null;
		}
		// A down outside every area returns false, so the view gets none of that gesture's later
		// events; up and cancel change nothing.
		if (touched == null || (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE)) {
			return touched != null;
		}
		// Clamping pins a drag past an edge at the end of the range: a touch 20 px left of the
		// square gives sat 0.
		float fx = Math.max(0f, Math.min(1f, (x - touched.left) / touched.width()));
		float fy = Math.max(0f, Math.min(1f, (y - touched.top) / touched.height()));
		if (touched == svRect) {
			sat = fx;
			val = 1f - fy;
		} else if (touched == hueRect) {
			hue = 360f - fy * 360f;
		} else {
			alpha = Math.round(fx * 255);
		}
		if (listener != null) {
			listener.onColorChanged(getColor());
		}
		invalidate();
		return true;
	}
}
