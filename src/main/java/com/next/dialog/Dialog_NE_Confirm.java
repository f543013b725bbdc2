/*
 * A configurable confirmation dialog: callers set title, content, button labels and flags through
 * setters before showing it, and init applies them once to the layout. The OK, No and Close
 * buttons each notify a matching ReadyListener method and dismiss. Canceling reports onCancel. In
 * thread mode OK runs onOkProgress on a background thread while a loading view spins, then
 * switches back to the UI thread to call onOkDone and dismiss. An optional remember checkbox
 * forwards every change to onRememberChecked.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;

import java.util.Locale;

public class Dialog_NE_Confirm extends Dialog {

    /**
     * Int resource ids use -1 to keep the layout's own text; for the button names, -2 hides the
     * button instead.
     */
    private int title = -1;
    private int content = -1;
    private String contentSTR = null;
    private int nameBtnOk = -1;
    private int nameBtnNo = -1;
    private Boolean isShowClose = true;
    private Boolean isContentLeft = false;
    /**
     * The remember checkbox and thread mode can only be enabled through the four-argument
     * constructor.
     */
    private Boolean isRemeber = false;
    private Boolean isThread = false;

    private View viewLoad;
    private Animation animLoad;
    private Activity mActivity;
    private ReadyListener readyListener;

    public interface ReadyListener {
	void onOkProgress();

	void onOkDone();

	void onNo();

	void onCancel();

	void onClose();

	void onRememberChecked(final boolean isChecked);

    }

    public Dialog_NE_Confirm(Activity macti, ReadyListener readyListener) {
	super(macti, R.style.DialogTheme);
	mActivity = macti;
	this.readyListener = readyListener;
    }

    public Dialog_NE_Confirm(Activity macti, ReadyListener readyListener,
	    boolean isRemeber, boolean isThread) {
	super(macti, R.style.DialogTheme);
	mActivity = macti;
	this.readyListener = readyListener;
	this.isRemeber = isRemeber;
	this.isThread = isThread;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.dialogne_confirm);
	// ======screen brigness======
	NE_Fun_DialogManager.screenBrightness(this);
	init();
	setCanceledOnTouchOutside(true);
    }

    /**
     * All setters must run before onCreate, because their values are read only here.
     */
    private void init() {

	TextView tvwContent = findViewById(R.id.dialog_content);
	TextView tvwTite = findViewById(R.id.dialog_title);
	final Button btnOk = findViewById(R.id.dialog_positive);
	Button btnNo = findViewById(R.id.dialog_negative);
	Button btnClose = findViewById(R.id.dialog_close);

	viewLoad = findViewById(R.id.viewLoader_DialogConfirm);
	animLoad = AnimationUtils.loadAnimation(mActivity, R.anim.loadsound);
	if (isRemeber) {
	    CheckBox ckbRemember = (CheckBox) findViewById(R.id.ckbRemember);
	    NE_Fun_ItemActivity.setVisiableView(ckbRemember, View.VISIBLE);
	    ckbRemember
		    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			    readyListener.onRememberChecked(isChecked);

			}
		    });
	}
	if (isContentLeft) {
	    tvwContent.setGravity(Gravity.LEFT);
	}
	if (title != -1) {
	    tvwTite.setText(title);
	}
	// A string content set through setContentSTR takes priority over a content resource id.
	if (contentSTR != null) {
	    tvwContent.setText(contentSTR);
	} else if (content != -1) {
	    tvwContent.setText(content);
	}
	if (nameBtnOk != -2) {
	    if (nameBtnOk != -1) {
		btnOk.setText(nameBtnOk);
	    }
	    btnOk.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		    // While the work runs, OK is disabled and the dialog cannot be canceled, so onOkDone
		    // and dismiss run once and only after onOkProgress returns.
		    if (isThread) {
			NE_Fun_ItemActivity.setVisiableView(viewLoad,
				View.VISIBLE);
			viewLoad.startAnimation(animLoad);
			btnOk.setEnabled(false);
			setCancelable(false);
			Thread thread = new Thread(new Runnable() {

			    @Override
			    public void run() {
				synchronized (this) {
				    readyListener.onOkProgress();
				    // UI changes and onOkDone must run on the main thread, so they are posted back
				    // to the activity after the background work finishes.
				    mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					    NE_Fun_ItemActivity
						    .setVisiableView(viewLoad,
							    View.INVISIBLE);
					    viewLoad.clearAnimation();
					    btnOk.setEnabled(true);
					    setCancelable(true);
					    readyListener.onOkDone();
					    dismiss();
					}
				    });

				}
			    }
			});
			thread.start();
		    } else {
			readyListener.onOkDone();
			dismiss();
		    }

		}
	    });
	} else {
	    NE_Fun_ItemActivity.setVisiableView(btnOk, View.GONE);
	}
	if (nameBtnNo != -2) {
	    if (nameBtnNo != -1) {
		btnNo.setText(nameBtnNo);
	    }
	    btnNo.setOnClickListener(new NOListener());
	} else {
	    NE_Fun_ItemActivity.setVisiableView(btnNo, View.GONE);
	}
	if (isShowClose) {
	    btnClose.setOnClickListener(new CloseListener());
	} else {
	    NE_Fun_ItemActivity.setVisiableView(btnClose, View.GONE);
	}
	// Upper-casing runs after any custom label is set, so custom names are also shown in capitals.
	btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
	btnNo.setText(btnNo.getText().toString().toUpperCase(Locale.US));

    }

    @Override
    public void cancel() {
	readyListener.onCancel();
	// The No and Close buttons call dismiss rather than cancel, so onCancel only fires for back
	// presses and touches outside the dialog.
	super.cancel();
    }

    private class NOListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    readyListener.onNo();
	    dismiss();
	}
    }

    private class CloseListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	    readyListener.onClose();
	    dismiss();
	}
    }

    @Override
    public void dismiss() {
	super.dismiss();
    }

    @Override
    public void setTitle(int title) {
	this.title = title;
    }

    public void setContent(int content) {
	this.content = content;
    }

    public void setNameBtnOk(int nameBtnOk) {
	this.nameBtnOk = nameBtnOk;
    }

    public void setNameBtnNo(int nameBtnNo) {
	this.nameBtnNo = nameBtnNo;
    }

    public void setShowClose(Boolean isShowClose) {
	this.isShowClose = isShowClose;
    }

    public void setContentLeft(Boolean isContentLeft) {
	this.isContentLeft = isContentLeft;
    }

    public String getContentSTR() {
	return contentSTR;
    }

    public void setContentSTR(String contentSTR) {
	this.contentSTR = contentSTR;
    }

}
