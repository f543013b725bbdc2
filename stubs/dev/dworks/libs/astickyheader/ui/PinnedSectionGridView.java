// Stand-in for astickyheader's PinnedSectionGridView: a plain GridView (headers scroll with their rows).
package dev.dworks.libs.astickyheader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PinnedSectionGridView extends GridView {
	public PinnedSectionGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
