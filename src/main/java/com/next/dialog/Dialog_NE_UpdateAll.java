/*
 * Shows a themed dialog with an optional message and one update button, dimming the window behind
 * it and closing on an outside tap. Tapping the button only calls the caller's ReadyListener.onOk;
 * the dialog does not dismiss itself, so the listener has to do that.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;

public class Dialog_NE_UpdateAll extends Dialog {
	private ReadyListener readyListener;
	String mess = null;

	/**
	 * Leaves mess and readyListener null, so the layout's own text stays and the button does
	 * nothing.
	 */
	public Dialog_NE_UpdateAll(Activity activity) {
		super(activity, R.style.DialogTheme);

	}

	public Dialog_NE_UpdateAll(Activity activity, String mess,
			ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		this.mess = mess;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_updateall);

		NE_Fun_DialogManager.screenBrightness(this);
		setCanceledOnTouchOutside(true);
		init();
	}

	private void init() {
		Button btnUpdate = (Button) findViewById(R.id.btnUpdate);
		btnUpdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (readyListener != null)
					readyListener.onOk();

			}
		});
		TextView tvwMess = (TextView) findViewById(R.id.content);
		if (mess != null && !mess.equals("")) {
			tvwMess.setText(mess);
		}
	}

	public interface ReadyListener {
		public void onOk();
	}

}
