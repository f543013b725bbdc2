/*
 * Builds a titleless dialog in code with a spinner followed by a text label; setText fills the
 * label from a string resource and can be called before or after showing.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Dialog_NE_Loading extends Dialog {

	private TextView tvwText;

	public Dialog_NE_Loading(Activity activity) {
		super(activity);
		// Must run before setContentView, because the window rejects feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout ll = new LinearLayout(activity);
		ll.setGravity(Gravity.CENTER_VERTICAL);
		// 16 dp in pixels, e.g. 32 px at density 2.
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		ll.setPadding(pad, pad, pad, pad);
		ll.addView(new ProgressBar(activity));
		tvwText = new TextView(activity);
		tvwText.setPadding(pad, 0, 0, 0);
		ll.addView(tvwText);
		setContentView(ll);
	}

	public void setText(int resId) {
		tvwText.setText(resId);
	}
}
