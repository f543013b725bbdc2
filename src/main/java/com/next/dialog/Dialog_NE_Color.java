/*
 * A color picker dialog that starts from the last color saved under the current key and shows it
 * in the old panel. Each change from CPColorView updates the new panel. OK commits the picker's
 * color to preferences and reports it through ReadyListener.onOk. The Cancel button, as well as
 * any other path through cancel(), reports onCancel instead.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.view.CPColorPanel;
import com.next.view.CPColorView;

import java.util.Locale;

/**
 * Color picker dialog built on {@link com.next.view.CPColorView}. The chosen
 * color is stored in the default preferences under {@link #getKey()}.
 */
public class Dialog_NE_Color extends Dialog
		implements CPColorView.OnColorChangedListener, View.OnClickListener {

	private CPColorView mColorPickerView;
	private CPColorPanel mOldColorPanelView;
	private CPColorPanel mNewColorPanelView;
	private Button btnOk, btnCancel;
	private boolean isAlphaVisiabe = true;

	/**
	 * setKey and setAlphaVisiabe are only read by init when the dialog is created, so call them
	 * before the first show; a key changed later still affects where OK saves.
	 */
	String key = "colorpicker";

	public interface ReadyListener {
		void onOk(int color);

		void onCancel();

	}

	private ReadyListener readyListener;
	private Activity mActivity;

	public Dialog_NE_Color(Activity activity, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		mActivity = activity;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_color);

		// ======screen brigness======
		NE_Fun_DialogManager.screenBrightness(this);
		init();
		setCanceledOnTouchOutside(true);
	}

	private void init() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(mActivity);
		// With no saved value the picker starts at opaque black.
		final int initialColor = prefs.getInt(key,
				Color.BLACK);
		this.mColorPickerView = findViewById(R.id.color_picker_view);
		this.mOldColorPanelView = findViewById(R.id.color_panel_old);
		this.mNewColorPanelView = findViewById(R.id.color_panel_new);

		this.btnOk = findViewById(R.id.dialog_positive);
		this.btnCancel = findViewById(R.id.dialog_negative);
		// Align the color panels horizontally with the picker's drawing area
		final LinearLayout parent = (LinearLayout) this.mOldColorPanelView
				.getParent();
		// The left and right padding equal the picker's drawing offset, rounded, so the panels
		// line up with the picker's drawn area.
		parent.setPadding(
				Math.round(this.mColorPickerView.getDrawingOffset()),
				0,
				Math.round(this.mColorPickerView.getDrawingOffset()),
				0);

		this.mColorPickerView.setOnColorChangedListener(this);

		this.mColorPickerView.setColor(initialColor, true);
		this.mColorPickerView.setAlphaSliderVisible(isAlphaVisiabe);
		this.mOldColorPanelView.setColor(initialColor);
		this.btnOk.setOnClickListener(this);
		this.btnCancel.setOnClickListener(this);

		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		btnCancel.setText(btnCancel.getText().toString().toUpperCase(Locale.US));

	}

	public void setAlphaVisiabe(boolean isAlphaVisiabe) {
		this.isAlphaVisiabe = isAlphaVisiabe;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(btnOk)) {
			int color = this.mColorPickerView.getColor();

			SharedPreferences.Editor edit = PreferenceManager
					.getDefaultSharedPreferences(mActivity).edit();
			edit.putInt(key, color);
			// commit writes synchronously, so the color is stored before the listener runs and can
			// read it back.
			edit.commit();

			readyListener.onOk(color);

			dismiss();
		} else if (v.equals(btnCancel)) {
			cancel();
		}

	}

	@Override
	public void cancel() {
		// Every cancel path reports onCancel, including the Cancel button and a touch outside the
		// dialog, so the caller hears about each way the dialog can close without OK.
		readyListener.onCancel();
		super.cancel();
	}

	@Override
	public void onColorChanged(int newColor) {
		this.mNewColorPanelView.setColor(this.mColorPickerView.getColor());
	}
}
