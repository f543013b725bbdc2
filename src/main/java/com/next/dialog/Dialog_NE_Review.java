/*
 * A five-button rating dialog. Buttons s1 to s3 share a handler that calls the optional listener's
 * onClose and dismisses. Buttons s4 and s5 share one that opens the store page through
 * NE_Store_Common, stores KEY_RATE as true, shows a thank-you toast, calls onOk and dismisses. The
 * listener stays null with the one-argument constructor, so every callback is null-checked.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_Pref;
import com.next.store.NE_Store_Common;

public class Dialog_NE_Review extends Dialog {
	public interface ReadyListener {
		public void onClose();

		public void onOk();
	}

	/**
	 * Used as the context for the animation, the preference store, the toast and the title string.
	 */
	private Activity mActivity;
	private ReadyListener readyListener;

	public Dialog_NE_Review(Activity macti) {
		super(macti, R.style.DialogTheme);
		this.mActivity = macti;
	}

	public Dialog_NE_Review(Activity macti, ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		this.mActivity = macti;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_rate);
		NE_Fun_DialogManager.screenBrightness(this);
		// Closing by an outside touch bypasses both button handlers, so neither listener method
		// runs.
		setCanceledOnTouchOutside(true);
		init();
	}

	private void init() {
		Button s1 = (Button) findViewById(R.id.s1);
		Button s2 = (Button) findViewById(R.id.s2);
		Button s3 = (Button) findViewById(R.id.s3);
		Button s4 = (Button) findViewById(R.id.s4);
		Button s5 = (Button) findViewById(R.id.s5);
		// Only s5 gets the repeating scale animation.
		s5.startAnimation(AnimationUtils.loadAnimation(mActivity,
				R.anim.scale_out_repeat));
		View.OnClickListener close = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (readyListener != null)
					readyListener.onClose();
				Dialog_NE_Review.this.dismiss();
			}
		};
		View.OnClickListener ok = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NE_Store_Common.gotoDetailApp(mActivity);
				// KEY_RATE is written after the store page request and before the listener's onOk
				// runs.
				new NE_Fun_Pref(mActivity).set("KEY_RATE", true);
				Toast.makeText(mActivity, "Thank you so much",
						Toast.LENGTH_LONG).show();
				if (readyListener != null)
					readyListener.onOk();
				Dialog_NE_Review.this.dismiss();
			}
		};
		s1.setOnClickListener(close);
		s2.setOnClickListener(close);
		s3.setOnClickListener(close);
		s4.setOnClickListener(ok);
		s5.setOnClickListener(ok);
		TextView title = (TextView) findViewById(R.id.title);
		// The title joins the app_name string resource to the word Love.
		title.setText("Love " + mActivity.getString(R.string.app_name));
	}
}
