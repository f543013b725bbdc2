/*
 * Fills the whole view grey, then paints the chosen colour over all but a one-pixel border, which
 * leaves a grey frame; setColor redraws. A translucent colour lets the grey show through.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A framed box filled with one colour.
 */
public class CPColorPanel extends View {

	private int color = Color.BLACK;
	private final Paint paint = new Paint();

	public CPColorPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.GRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(color);
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
	}
}
