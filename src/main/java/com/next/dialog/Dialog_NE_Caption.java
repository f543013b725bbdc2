/*
 * A caption editor dialog: the user types text, picks its size, font, style, color, alignment and
 * shadow, and the OK button passes the edit field, the shadow flag and a layout gravity to the
 * caller's ReadyListener. Text, size and the shadow flag persist through NE_Fun_Pref, so reopening
 * restores them. The text is saved on every dismiss or cancel. The shadow flag is stored under a
 * separate key for each dialog type. Font size, font and color are chosen in child dialogs whose
 * callbacks update the edit field and the shared typeface and textSize fields.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.TextView;

import com.next.funstion.NE_Fun_Pref;
import com.next.main.NE_Time;
import com.next.nextgridlib.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class Dialog_NE_Caption extends Dialog implements View.OnClickListener {

    /**
     * The shadow flag has one key per type, so grid and blur captions keep separate settings.
     */
    final String KEY_CAPTION_TEXT = "KEY_CAPTION_TEXT";
    final String KEY_SHADOW_BLUR = "KEY_SHADOW_BLUR";
    final String KEY_SHADOW_GRID = "KEY_SHADOW_GRID";
    public static final String KEY_CAPTION_SIZE = "KEY_CAPTION_SIZE";
    private EditText edtValue;
    private int textSize;
    private Button btnOk, btnTime, btnClose;
    private Button bB, bI, bRight, bN, bLeft, bCenter, bCOlor, bFonts;
    private Activity mActivity;
    private NE_Fun_Pref pref;
    Dialog_NE_FontList dialog_font;
    /**
     * The current base typeface, which the bold, italic and normal buttons restyle; the font
     * dialog replaces it.
     */
    Typeface typeface;
    private int type;
    public static final int TYPE_BLUR = 0, TYPE_GRID = 1;
    private CheckBox tbShadow;
    /**
     * Stays -1 until an alignment button is pressed, and the listener receives -1 in that case.
     */
    int layout_gravity = -1;
    private ReadyListener readyListener;

    public interface ReadyListener {
	void onOk(EditText edtValue, boolean check, int layout_gravity);
    }

    public Dialog_NE_Caption(Activity macti, int type,
	    ReadyListener readyListener) {
	super(macti, R.style.DialogTheme);
	mActivity = macti;
	this.type = type;
	this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.dialog_caption);
	init();
	setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
	// edtValue is only set in init, which also creates pref first, so this check also guards pref
	// when the dialog is dismissed before it was ever created.
	if (edtValue != null) {
	    pref.set(KEY_CAPTION_TEXT, edtValue.getText().toString());
	}
	super.dismiss();
    }

    @Override
    public void cancel() {
	if (edtValue != null) {
	    pref.set(KEY_CAPTION_TEXT, edtValue.getText().toString());
	}
	super.cancel();
    }

    /**
     * Relies on edtValue, which exists only after onCreate, so call this after the dialog is
     * shown; it copies color and gravity from the caller's caption and restores the saved text.
     */
    public void setCaption(TextView tvwCaption, int thisbgcolor) {
	edtValue.setTextColor(tvwCaption.getTextColors());
	edtValue.setGravity(tvwCaption.getGravity());
	edtValue.setTextSize(textSize);
	edtValue.setText(pref.getString(KEY_CAPTION_TEXT, ""));
	edtValue.setBackgroundColor(thisbgcolor);
    }

    private void init() {
	pref = new NE_Fun_Pref(mActivity);
	edtValue = findViewById(R.id.tvw);
	btnOk = findViewById(R.id.btnOk);
	btnTime = findViewById(R.id.btnTime);
	btnClose = findViewById(R.id.btnClose);
	bB = findViewById(R.id.btnB);
	bI = findViewById(R.id.btnI);
	bRight = findViewById(R.id.btnRight);
	bN = findViewById(R.id.btnN);
	bLeft = findViewById(R.id.btnLeft);
	bCenter = findViewById(R.id.btnCenter);
	bCOlor = findViewById(R.id.btnColor);
	bFonts = findViewById(R.id.btnF);
	tbShadow = findViewById(R.id.tbShadow);
	// Size defaults to 20 when nothing was stored; the font size picker writes this key.
	textSize = pref.getInt(KEY_CAPTION_SIZE, 20);
	edtValue.setTextSize(textSize);
	{

	    String font9 = "fonts/brushsbi.ttf";
	    typeface = Typeface.createFromAsset(mActivity.getAssets(),
		    font9);
	    edtValue.setTypeface(typeface);

	}
	btnOk.setOnClickListener(this);
	btnTime.setOnClickListener(this);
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

	boolean check;
	// Grid captions default to no shadow and blur captions default to a shadow.
	if (type == TYPE_GRID) {
	    check = pref.getBoolean(KEY_SHADOW_GRID, false);
	} else {
	    check = pref.getBoolean(KEY_SHADOW_BLUR, true);

	}
	// The listener is attached before setChecked so that a restored value differing from the box's
	// current state applies the shadow and writes the flag back.
	tbShadow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(CompoundButton buttonView,
		    boolean isChecked) {
		if (isChecked) {
		    // Checked gives a 2px black shadow offset by (1,1), and unchecked uses radius 0, which
		    // removes it.
		    edtValue.setShadowLayer(2, 1, 1, Color.BLACK);
		} else {
		    edtValue.setShadowLayer(0, 0, 0, Color.BLACK);
		}
		if (type == TYPE_GRID) {
		    pref.set(KEY_SHADOW_GRID, isChecked);
		} else {
		    pref.set(KEY_SHADOW_BLUR, isChecked);
		}
	    }
	});
	tbShadow.setChecked(check);

	final Button btnFSize = findViewById(R.id.btnFSize);
	btnFSize.setText(mActivity.getString(R.string.FontSize) + ": "
		+ textSize);
	btnFSize.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		final List<String> listItem = new ArrayList<>();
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
		// The selector is built once and reused; its callback keeps the list from the first click,
		// which holds the same twelve sizes each time.
		if (dialogN_ListSelector == null) {
		    dialogN_ListSelector = new Dialog_NE_ListSelector(
			    mActivity, listItem,
			    new Dialog_NE_ListSelector.ReadyListener() {

				@Override
				public void onOk(int index) {
				    // The chosen index maps back to its string, for example index 5 gives "25",
				    // which becomes the new textSize, label, stored value and preview size.
				    textSize = Integer.valueOf(listItem
					    .get(index));
				    btnFSize.setText(mActivity
					    .getString(R.string.FontSize)
					    + ": " + textSize);
				    pref.set(Dialog_NE_Caption.KEY_CAPTION_SIZE,
					    textSize);

				    edtValue.setTextSize(textSize);
				}
			    });

		}
		// A stored size missing from the list, such as 22, makes indexOf return -1, and that is
		// what the selector receives.
		dialogN_ListSelector.setIndex_selected(listItem.indexOf(String
			.valueOf(textSize)));
		dialogN_ListSelector.show();
	    }
	});
    }

    Dialog_NE_ListSelector dialogN_ListSelector;

    @Override
    public void onClick(final View v) {
	if (v.equals(btnOk)) {
	    // The flag comes from preferences and not from tbShadow, which matches because the
	    // checkbox listener writes every change there.
	    boolean check;
	    if (type == TYPE_GRID) {
		check = pref.getBoolean(KEY_SHADOW_GRID, false);
	    } else {
		check = pref.getBoolean(KEY_SHADOW_BLUR, true);

	    }
	    readyListener.onOk(edtValue, check, layout_gravity);
	    dismiss();
	}
	if (v.equals(btnTime)) {

	    Calendar calendar = GregorianCalendar.getInstance();
	    String time = NE_Time.getTImeString(mActivity, calendar);
	    edtValue.setText(time);

	}
	if (v.equals(btnClose)) {
	    dismiss();
	}
	if (v.equals(bB)) {
	    v.startAnimation(AnimationUtils.loadAnimation(getContext(),
		    R.anim.scale_press));
	    // Style is applied on top of the current typeface field, so it follows a font picked
	    // earlier.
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
	    // layout_gravity is what the caller receives for placing the caption, while the edit
	    // field's own gravity only previews the alignment inside the box.
	    layout_gravity = Gravity.RIGHT | Gravity.BOTTOM;
	    edtValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
	}
	if (v.equals(bLeft)) {
	    v.startAnimation(AnimationUtils.loadAnimation(getContext(),
		    R.anim.scale_press));
	    layout_gravity = Gravity.BOTTOM;
	    edtValue.setGravity(Gravity.CENTER_VERTICAL);
	}
	if (v.equals(bCenter)) {
	    v.startAnimation(AnimationUtils.loadAnimation(getContext(),
		    R.anim.scale_press));
	    layout_gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
	    edtValue.setGravity(Gravity.CENTER_HORIZONTAL
		    | Gravity.CENTER_VERTICAL);
	}
	if (v.equals(bFonts)) {

	    if (dialog_font == null) {
		dialog_font = new Dialog_NE_FontList(mActivity,
			new Dialog_NE_FontList.ReadyListener() {

			    @Override
			    public void onOk(final Typeface ty, final String name) {
				typeface = ty;
				edtValue.setTypeface(ty);
				// The button label strips folder prefixes and extensions, so "fonts/brushsbi.ttf"
				// shows as "brushsbi".
				bFonts.setText(name.replace("fonts/", "")
					.replace("fonts2/", "")
					.replace(".ttf", "").replace(".otf",
						""));
				bFonts.setTypeface(ty);

			    }
			});
	    }
	    // The font list gets the current trimmed text, so it can preview the fonts with it.
	    dialog_font.setText(edtValue.getText().toString().trim());
	    dialog_font.show();

	}
	if (v.equals(bCOlor)) {
	    v.startAnimation(AnimationUtils.loadAnimation(getContext(),
		    R.anim.scale_press));

	    new Dialog_NE_Color(mActivity,
		    new Dialog_NE_Color.ReadyListener() {

			@Override
			public void onOk(final int color) {
			    // A color of 0, which is fully transparent black, is ignored and the text color
			    // stays as it is.
			    if (color != 0) {
				edtValue.setTextColor(color);
			    }
			}

			@Override
			public void onCancel() {

			}
		    }).show();

	}
    }

}
