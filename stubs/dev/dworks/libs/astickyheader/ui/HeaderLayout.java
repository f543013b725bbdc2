// Stand-in for astickyheader's HeaderLayout: a FrameLayout that can measure wider than its grid cell.
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HeaderLayout extends FrameLayout {
	private int headerWidth;

	public HeaderLayout(Context context) {
		super(context);
	}

	public HeaderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeaderWidth(int headerWidth) {
		this.headerWidth = headerWidth;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(headerWidth > 0 ? MeasureSpec.makeMeasureSpec(headerWidth, MeasureSpec.EXACTLY) : widthMeasureSpec, heightMeasureSpec);
	}
}
