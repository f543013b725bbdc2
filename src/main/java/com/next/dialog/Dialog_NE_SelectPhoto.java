/*
 * Shows a themed dialog offering three photo-source buttons; each click forwards to one
 * ReadyListener callback and then closes the dialog. The third button and its accompanying text
 * view are shown or hidden every time the dialog is displayed, based on a flag that callers set
 * beforehand through setHidePickAfter.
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
import com.next.funstion.NE_Fun_ItemActivity;

public class Dialog_NE_SelectPhoto extends Dialog {

	/**
	 * Read only inside show(), so a change takes effect at the next show() call.
	 */
	boolean isHidePickAfter = false;
	Button btn3;
	TextView tvw;

	/**
	 * The listener is called without a null check on every button click, so a null listener fails
	 * on the first click.
	 */
	public Dialog_NE_SelectPhoto(Activity activity, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		this.readyListener = readyListener;

	}

	public interface ReadyListener {

		void onBtnCamera();

		void onBtnAfter();

		void onBtnFile();

	}

	private ReadyListener readyListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_selectphoto);
		NE_Fun_DialogManager.screenBrightness(this);
		setCanceledOnTouchOutside(true);

		init();
	}

	/**
	 * Each handler calls its listener method before dismiss(), so the callback runs while the
	 * dialog is still showing.
	 */
	private void init() {
		Button btn1 = (Button) findViewById(R.id.btn1);
		Button btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		tvw =  (TextView) findViewById(R.id.tvwOr);

		btn1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				readyListener.onBtnCamera();

				dismiss();

			}
		});

		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyListener.onBtnFile();
				dismiss();
			}
		});

		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				readyListener.onBtnAfter();

				dismiss();
			}
		});

	}



	public void show() {
		// super.show() comes first because it triggers onCreate on first display, which inflates
		// the layout that the lookups below depend on.
		super.show();
		// The button and the text view are always set to the same visibility.
		if(isHidePickAfter){
			if(btn3==null)
						btn3 = (Button) findViewById(R.id.btn3);
			if(tvw==null)
			   tvw =  (TextView) findViewById(R.id.tvwOr);
			NE_Fun_ItemActivity.setVisiableView(tvw, View.GONE);
			NE_Fun_ItemActivity.setVisiableView(btn3, View.GONE);
		}else{
			if(btn3==null)
						btn3 = (Button) findViewById(R.id.btn3);
			if(tvw==null)
			   tvw =  (TextView) findViewById(R.id.tvwOr);
			
			NE_Fun_ItemActivity.setVisiableView(tvw, View.VISIBLE);
			NE_Fun_ItemActivity.setVisiableView(btn3, View.VISIBLE);
		}
	}

	public boolean isHidePickAfter() {
		return isHidePickAfter;
	}

	public void setHidePickAfter(boolean isHidePickAfter) {
		this.isHidePickAfter = isHidePickAfter;
	}
	
	
}
