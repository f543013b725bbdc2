/*
 * Draws a centred bar a quarter of the view's height thick, with the percentage label placed right
 * after the filled part. The label's width is taken off the track first, so at 100% the text ends
 * at the right edge.
 */
package com.next.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with its percentage written at the end of the filled part.
 */
public class ProgressBarNumber extends View {

	private int progress = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProgressBarNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress + "%";
		float tw = paint.measureText(text), h = getHeight(), bar = h / 4;
		// Width 200, a label 30 wide and 50%: blue ends at 85, the text spans 85 to 115 and grey
		// runs from 115.
		float end = (getWidth() - tw) * progress / 100f;
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(end + tw, (h - bar) / 2, getWidth(), (h + bar) / 2, paint);
		paint.setColor(Color.rgb(0x3f, 0x8f, 0xd2));
		canvas.drawRect(0, (h - bar) / 2, end, (h + bar) / 2, paint);
		canvas.drawText(text, end, (h - paint.ascent() - paint.descent()) / 2, paint);
	}
}
