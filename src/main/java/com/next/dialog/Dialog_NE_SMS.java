/*
 * Lets the user type a message in an EditText, style it, and return a bitmap snapshot of that
 * field through ReadyListener.onOk. Styling covers typeface, weight, alignment, colour, size and
 * shadow. Most buttons share the dialog's onClick, while the size button and shadow checkbox have
 * their own listeners, and font, size and colour choices come back from child dialogs. Text, size
 * and shadow state persist in NE_Fun_Pref: init restores them after onCreate sets the layout, and
 * dismiss and cancel save the current text.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_Pref;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Dialog_NE_SMS extends Dialog implements View.OnClickListener {
	public interface ReadyListener {
		public void onOk(Bitmap result);

		public void onCancel();
	}

	public static final String KEY_CAPTION_SIZE = "KEY_CAPTION_SIZE";
	private ReadyListener readyListener;
	private Activity mActivity;
	private EditText edtValue;
	private Button btnOk;
	private Button btnClose;
	private Button bB;
	private Button bI;
	private Button bN;
	private Button bRight;
	private Button bCenter;
	private Button bLeft;
	private Button bCOlor;
	private Button bFonts;
	private CheckBox tbShadow;
	private NE_Fun_Pref pref;
	/**
	 * The stored shadow flag lives under this key, not under the constant's name.
	 */
	final String KEY_SHADOW = "KEY_SHADOW2";
	private int textSize;
	Dialog_NE_ListSelector dialogN_ListSelector;

	public Dialog_NE_SMS(Activity macti, ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		this.mActivity = macti;
		this.readyListener = readyListener;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_message);
		NE_Fun_DialogManager.screenBrightness(this);
		setCanceledOnTouchOutside(true);
		init();
	}

	/**
	 * Saving here keeps the typed text for the next time the dialog opens; edtValue is null until
	 * onCreate has run.
	 */
	@Override
	public void dismiss() {
		if (edtValue != null)
			pref.set("KEY_SMSTEXT_DIALOG", edtValue.getText().toString());
		super.dismiss();
	}

	@Override
	public void cancel() {
		if (edtValue != null)
			pref.set("KEY_SMSTEXT_DIALOG", edtValue.getText().toString());
		// Close goes through cancel, so the listener hears onCancel as well as having the text
		// saved.
		readyListener.onCancel();
		super.cancel();
	}

	/**
	 * Has effect only after onCreate has found edtValue; before that the call does nothing.
	 */
	public void setItem(NE_Sms full) {
		if (edtValue != null) {
			edtValue.setBackgroundResource(R.drawable.smssimple2);
			edtValue.setBackgroundResource(full.getRes());
			edtValue.setTextColor(full.getColor());
		}
	}

	private void init() {
		pref = new NE_Fun_Pref(mActivity);
		edtValue = (EditText) findViewById(R.id.tvw);
		btnOk = (Button) findViewById(R.id.btnOk);
		btnClose = (Button) findViewById(R.id.btnClose);
		bB = (Button) findViewById(R.id.btnB);
		bI = (Button) findViewById(R.id.btnI);
		bRight = (Button) findViewById(R.id.btnRight);
		bN = (Button) findViewById(R.id.btnN);
		bLeft = (Button) findViewById(R.id.btnLeft);
		bCenter = (Button) findViewById(R.id.btnCenter);
		bCOlor = (Button) findViewById(R.id.btnColor);
		bFonts = (Button) findViewById(R.id.btnF);
		tbShadow = (CheckBox) findViewById(R.id.tbShadow);
		// Falls back to 18 when no size has been stored, which is also an entry in the size list
		// below.
		this.textSize = pref.getInt("KEY_TEXTSIZE", 18);
		edtValue.setTextSize(textSize);
		edtValue.setText(pref.getString("KEY_SMSTEXT_DIALOG", ""));
		btnOk.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		bB.setOnClickListener(this);
		bRight.setOnClickListener(this);
		bN.setOnClickListener(this);
		bI.setOnClickListener(this);
		bLeft.setOnClickListener(this);
		bCenter.setOnClickListener(this);
		bFonts.setOnClickListener(this);
		bCOlor.setOnClickListener(this);
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		btnClose.setText(btnClose.getText().toString().toUpperCase(Locale.US));
		boolean check = pref.getBoolean(KEY_SHADOW, false);
		// The listener is registered before setChecked so that a stored true value applies the
		// shadow layer as the dialog opens.
		tbShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked)
					edtValue.setShadowLayer(2, 1, 1, Color.BLACK);
				else
					edtValue.setShadowLayer(0, 0, 0, Color.BLACK);
				pref.set(KEY_SHADOW, isChecked);

			}
		});
		tbShadow.setChecked(check);
		final Button btnFSize = (Button) findViewById(R.id.btnFSize);
		btnFSize.setText(mActivity.getString(R.string.FontSize) + ": "
				+ textSize);
		btnFSize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final List<String> listItem = new ArrayList<String>();
				listItem.add("12");
				listItem.add("14");
				listItem.add("16");
				listItem.add("18");
				listItem.add("20");
				listItem.add("25");
				listItem.add("30");
				listItem.add("45");
				listItem.add("60");
				listItem.add("72");
				listItem.add("85");
				listItem.add("100");
				// The selector is built on the first click and reused; its callback reads the list
				// from that first click, which holds the same twelve values.
				if (dialogN_ListSelector == null)
					dialogN_ListSelector = new Dialog_NE_ListSelector(mActivity,
							listItem, new Dialog_NE_ListSelector.ReadyListener() {

								@Override
								public void onOk(int index) {
									// The chosen index maps back to a size string, e.g. index 3
									// gives "18".
									textSize = Integer.valueOf(listItem
											.get(index));
									btnFSize.setText(mActivity
											.getString(R.string.FontSize)
											+ ": "
											+ textSize);
									pref.set("KEY_TEXTSIZE", textSize);
									edtValue.setTextSize(textSize);
								}
							});
				// indexOf yields -1 when the stored size is not one of the twelve listed values.
				dialogN_ListSelector.setIndex_selected(listItem
						.indexOf(String.valueOf(textSize)));
				dialogN_ListSelector.show();

			}
		});
	}

	@Override
	public void onClick(View v) {
		// The branches are independent if statements, and each one compares against a single
		// button.
		if (v.equals(btnOk)) {
			try {
				if (edtValue != null) {
					edtValue.clearComposingText();
					// Focus is turned off while the drawing cache is captured and turned back on
					// afterwards.
					edtValue.setFocusable(false);
					edtValue.setFocusableInTouchMode(false);
					edtValue.setDrawingCacheEnabled(true);
					// The cache is copied into a new bitmap before the cache is disabled, because
					// disabling it releases the cached bitmap.
					Bitmap bmp = Bitmap.createBitmap(edtValue
							.getDrawingCache());
					edtValue.setDrawingCacheEnabled(false);
					edtValue.setFocusable(true);
					edtValue.setFocusableInTouchMode(true);
					readyListener.onOk(bmp);
				} else {
					Toast.makeText(mActivity,
							"Cannot complete action. error: create text err",
							Toast.LENGTH_LONG).show();
					return;
				}
			} catch (Exception e) {
				Toast.makeText(mActivity,
						"Cannot complete action. error: create text err",
						Toast.LENGTH_LONG).show();
			}
			this.dismiss();
		}
		if (v.equals(btnClose)) {
			this.cancel();
		}
		if (v.equals(bB)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			// Bold, italic and normal apply the style to the typeface field, which holds the last
			// font chosen in the font dialog.
			edtValue.setTypeface(typeface, Typeface.BOLD);
		}
		if (v.equals(bI)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			edtValue.setTypeface(typeface, Typeface.ITALIC);
		}
		if (v.equals(bN)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			edtValue.setTypeface(typeface, Typeface.NORMAL);
		}
		if (v.equals(bRight)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			edtValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		if (v.equals(bLeft)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			// Only vertical centring is set, so the horizontal position falls back to the field's
			// default.
			edtValue.setGravity(Gravity.CENTER_VERTICAL);
		}
		if (v.equals(bCenter)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			edtValue.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
		}
		if (v.equals(bFonts)) {
			// The font dialog is created once and reused; each opening passes it the current
			// trimmed text.
			if (dialog_FontChanger == null) {
				dialog_FontChanger = new Dialog_NE_FontList(mActivity, new Dialog_NE_FontList.ReadyListener() {

					@Override
					public void onOk(Typeface ty, String nameFile) {
						Dialog_NE_SMS.this.typeface = ty;
						edtValue.setTypeface(ty);
						// Folder prefixes and extensions are stripped to label the button, e.g.
						// "fonts/Sample.ttf" becomes "Sample".
						bFonts.setText(nameFile.replace("fonts/", "")
								.replace("fonts2/", "").replace(".ttf", "")
								.replace(".otf", ""));
						bFonts.setTypeface(ty);
					}
				});
			}
			dialog_FontChanger.setText(edtValue.getText().toString().trim());
			dialog_FontChanger.show();
		}
		if (v.equals(bCOlor)) {
			v.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.scale_press));
			new Dialog_NE_Color(mActivity, new Dialog_NE_Color.ReadyListener() {

				@Override
				public void onOk(int color) {
					// A colour value of 0 is ignored and leaves the text colour unchanged.
					if (color != 0)
						edtValue.setTextColor(color);
				}

				@Override
				public void onCancel() {

				}
			}).show();
		}
	}

	/**
	 * Stays null until a font is picked, and is read by the weight buttons.
	 */
	Typeface typeface;
	Dialog_NE_FontList dialog_FontChanger;
}
