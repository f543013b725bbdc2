/*
 * A settings dialog that loads stored preferences into its controls and writes each change back at
 * once. It covers a full-screen checkbox, a three-way radio group for how photos are picked, a
 * frames-message checkbox and a row of language buttons. onCreate must build the NE_Fun_Pref
 * before init runs, because every initial value and listener goes through it. A language button
 * switches the default Locale and the activity's resource configuration, relabels the dialog's own
 * texts in place and sets a flag. When the dialog later closes with a listener attached, that flag
 * triggers onChangeLanguage so the caller can refresh its own screens.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_Setting;

import java.util.Locale;

public class Dialog_NE_Setting extends Dialog {
	/**
	 * Preference store shared by init and every listener; it stays null until onCreate runs.
	 */
	NE_Fun_Pref pre;

	public Dialog_NE_Setting(Activity activity, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		mActivity = activity;
		this.readyListener = readyListener;
	}

	public Dialog_NE_Setting(Activity activity) {
		super(activity, R.style.DialogTheme);
		mActivity = activity;
	}

	public interface ReadyListener {
		void onOk();

		void onChangeLanguage();
	}

	/**
	 * Optional: the one-argument constructor leaves it null, so each callback checks it first.
	 */
	ReadyListener readyListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_setting);
		NE_Fun_DialogManager.screenBrightness(this);
		setCanceledOnTouchOutside(true);
		// Created here rather than in a constructor, and before init, because init reads its
		// starting values from it.
		pre = new NE_Fun_Pref(mActivity);

		init();
	}

	/**
	 * Set by any language button and read when the dialog closes by dismiss or cancel.
	 */
	boolean isChangeLanguage = false;

	/**
	 * Reached from the Ok button; any language change is reported before the window closes.
	 */
	public void dismiss() {
		if (isChangeLanguage == true && readyListener != null)
			readyListener.onChangeLanguage();
		super.dismiss();
	}

	/**
	 * Reached by back or a touch outside the dialog; reports a pending language change the same
	 * way dismiss does.
	 */
	public void cancel() {
		if (isChangeLanguage == true && readyListener != null)
			readyListener.onChangeLanguage();
		isChangeLanguage = false;
		super.cancel();
	}

	private void init() {
		Button btn = (Button) findViewById(R.id.btnOk);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// add set full screen
		boolean full = pre.getBoolean("KEY_FULLSCREEN",
				NE_Fun_Setting.FULLSCREEN_Default);
		CheckBox cb1 = (CheckBox) findViewById(R.id.cb1);
		cb1.setChecked(full);
		// The listener is attached after setChecked, so restoring the saved value does not save it
		// again or re-apply full screen.
		cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				pre.set("KEY_FULLSCREEN", isChecked); // save data
				// Applied to the host activity immediately, not when the dialog closes.
				NE_Fun_Setting.setFullScreen(mActivity); // apply full screen setting
			}
		});
		// add select method pick photo
		RadioGroup rg = (RadioGroup) findViewById(R.id.radioGroup1);
		RadioButton r0 = (RadioButton) findViewById(R.id.radio0);
		RadioButton r1 = (RadioButton) findViewById(R.id.radio1);
		RadioButton r2 = (RadioButton) findViewById(R.id.radio2);

		// Any stored value other than gallery or crop falls to the third button, so an unknown
		// value shows as radio2.
		int method = pre.getInt("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_Default);
		if (method == NE_Fun_Setting.Method_gallery) {
			r0.setChecked(true);
		} else if (method == NE_Fun_Setting.Method_crop)
			r1.setChecked(true);
		else
			r2.setChecked(true);

		// Attached after the saved choice is checked, so opening the dialog writes nothing; an id
		// outside the three buttons also writes nothing.
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.radio0) {
					pre.set("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_gallery);
				}
				if (checkedId == R.id.radio1)
					pre.set("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_crop);

				if (checkedId == R.id.radio2)
					pre.set("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_thisapp);

			}

		});

		// add text change language
		setBtnLang(R.id.btnEN, "en");
		setBtnLang(R.id.btnVI, "vi");
		setBtnLang(R.id.btnFR, "fr");
		setBtnLang(R.id.btnIT, "it");
		setBtnLang(R.id.btnRU, "ru");
		setBtnLang(R.id.btnJA, "ja");
		setBtnLang(R.id.btnKO, "ko");
		setBtnLang(R.id.btnPT, "pt");
		setBtnLang(R.id.btnDE, "de");

		// add show or hide frames dialog
		boolean showMode = pre.getBoolean("KEY_DialogRow", false);
		CheckBox cbShowMode = (CheckBox) findViewById(R.id.cbShowFrameMes);
		cbShowMode.setChecked(showMode);
		cbShowMode
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						pre.set("KEY_DialogRow", isChecked); // save data
					}

				});
	}

	/**
	 * Binds one button to a language code; the button does nothing else.
	 */
	private void setBtnLang(int id, final String locate) {
		Button btn = (Button) findViewById(id);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Locale locale;
				// Portuguese gets region BR; other codes are language-only, e.g. "ja" becomes
				// Locale("ja").
				if (locate.equals("pt"))
					locale = new Locale("pt", "BR");
				else
					locale = new Locale(locate);

				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				// Updating the activity's resources makes the setText calls below resolve strings
				// in the new language.
				mActivity.getResources().updateConfiguration(config, null);

				// Only the language part is stored, e.g. "pt" for the pt_BR locale.
				pre.set(NE_Common.KEY_LANGUAGE, Locale.getDefault()
						.getLanguage());

				// Views that are already inflated keep their old text, so each label is set again
				// from its resource; a missing view stops the relabeling at that point.
				try {
					TextView tvwGeneral = (TextView) findViewById(R.id.General);
					tvwGeneral.setText(R.string.General);

					TextView tvwMethod = (TextView) findViewById(R.id.Method);
					tvwMethod.setText(R.string.Methodpickphoto);

					TextView tvwLanguage = (TextView) findViewById(R.id.Language);
					tvwLanguage.setText(R.string.Language);

					TextView view = (TextView) findViewById(R.id.tvwShowFramesMod);
					if (view != null)
						view.setText(R.string.ShowFramesMode);

					RadioButton r0 = (RadioButton) findViewById(R.id.radio0);
					r0.setText(R.string.MethodpickphotoPhone);

					RadioButton r1 = (RadioButton) findViewById(R.id.radio1);
					r1.setText(R.string.MethodpickphotoCrop);

					RadioButton r2 = (RadioButton) findViewById(R.id.radio2);
					r2.setText(R.string.MethodpickphotoApp);

					CheckBox ckbFullScreen = (CheckBox) findViewById(R.id.cb1);
					ckbFullScreen.setText(R.string.Fullscreen);

					CheckBox cbShowMode = (CheckBox) findViewById(R.id.cbShowFrameMes);
					cbShowMode.setText(R.string.ShowFramesMess);
				} catch (NullPointerException e) {

				}
				// Set whether or not every label was updated.
				isChangeLanguage = true;
			}
		});
	}

	private Activity mActivity;
}
