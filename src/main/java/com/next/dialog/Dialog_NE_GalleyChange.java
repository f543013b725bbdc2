/*
 * Asks the user for a name in a dialog and passes a stripped version to ReadyListener.onOk.
 * setContent and setTextEdit can be called before or after onCreate: they store the text in fields
 * that init copies into the views, and they also update the views directly once those exist.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;

public class Dialog_NE_GalleyChange extends Dialog {
	private ReadyListener readyListener;
	TextView tvwContent ; 
	EditText edt;
	private String content = "";
	private String textEdit = "";

	public Dialog_NE_GalleyChange(Activity macti, ReadyListener listener) {
		super(macti, R.style.DialogTheme);
		this.readyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_galleryname);
		NE_Fun_DialogManager.screenBrightness(this);
		init();
		this.setCanceledOnTouchOutside(true);
	}

	private void init() {
		tvwContent = (TextView) findViewById(R.id.dialog_content);
		final TextView tvwError = (TextView) findViewById(R.id.tvwError);
		edt =(EditText) findViewById(R.id.editText1);
		Button btnOk = (Button) findViewById(R.id.dialog_positive);
		Button btnNo = (Button) findViewById(R.id.dialog_negative);
		btnOk.setOnClickListener(new View.OnClickListener() {@Override
		public void onClick(View v) {
			String str= edt.getText().toString().trim();
			// Blank input after trimming shows the error text and leaves the dialog open.
			if (str.length() == 0) {
				NE_Fun_ItemActivity.setVisiableView(tvwError, View.VISIBLE);
				tvwError.setText(R.string.lengthcheck);
			}else{
				// Removes every occurrence of these eight characters; "My:Album?" becomes
				// "MyAlbum". Input made only of them, such as "??", reaches onOk as an empty
				// string.
				str=str.replace("/","");
				str=str.replace(":","");
				str=str.replace("\"","");
				str=str.replace("?","");
				str=str.replace(">","");
				str=str.replace("<","");
				str=str.replace("|","");
				str=str.replace("*","");
				
				readyListener.onOk(str);
				dismiss();
			}
		}
		});
		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Applies any text set before the views were created.
		tvwContent.setText(content);
		edt.setText(textEdit);
	}
	@Override
	public void cancel() {
		super.cancel();
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}

	public void setContent(String content) {
		this.content=content;
		if (tvwContent!=null) {
			tvwContent.setText(content);
		}
	}

	/**
	 * Stored for init and also written straight into the field if it is already inflated.
	 */
	public void setTextEdit(String name) {
		this.textEdit=name;
		if (edt!=null) {
			edt.setText(name);
		}
	}

	public interface ReadyListener{
		void onOk(String name);
	}
	
}
