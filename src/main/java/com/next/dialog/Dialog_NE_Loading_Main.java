package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import com.next.funstion.NE_Fun_DialogManager;

public class Dialog_NE_Loading_Main extends Dialog {

	private ProgressBar prbLoad;

	public Dialog_NE_Loading_Main(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		prbLoad = new ProgressBar(activity);
		setContentView(prbLoad);
	}

	@Override
	public void show() {
		super.show();
		prbLoad.postDelayed(new Runnable() {
			public void run() {
				NE_Fun_DialogManager.dismissDialog(Dialog_NE_Loading_Main.this);
			}
		}, 1500);
	}
}
