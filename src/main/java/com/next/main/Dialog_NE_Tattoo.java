/*
 * Shows a dialog where the user types text and styles it with font assets, bold, italic or normal
 * style, alignment, color and a size menu, then hands the result to the caller as a bitmap.
 * onCreate inflates the layout and calls init, which restores the last text and size from
 * NE_Fun_Pref and wires the buttons. The style controls change the single edtValue editor and the
 * shared typeface field, which later style clicks reapply. The OK button snapshots edtValue into a
 * Bitmap for ReadyListener.onOk, while dismiss and cancel save the typed text so the next dialog
 * opens with it.
 */
package com.next.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.next.dialog.Dialog_NE_Color;
import com.next.dialog.Dialog_NE_FontList;
import com.next.funstion.NE_Fun_Pref;
import com.next.nextblurlib.R;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.view.ButtonIcon;

import java.util.Locale;

public class Dialog_NE_Tattoo extends Dialog implements View.OnClickListener{
    /**
     * Caller's callback: onOk receives the captured bitmap, and onDismis runs from dismiss when
     * the listener is not null.
     */
    private ReadyListener readyListener;
	private EditText edtValue;
	private Button btnOk;
	private Button bB,bI,bN;
	private ButtonIcon bLeft,bCenter,bCOlor;
	/**
	 * Current base font; the bold, italic and normal buttons apply their style on top of it, so
	 * picking a new font drops any earlier style until one of those buttons is pressed again.
	 */
	Typeface typeface ;
	/**
	 * Built on the first fonts click and reused afterwards, so only one font list dialog exists
	 * per tattoo dialog.
	 */
	Dialog_NE_FontList dialog_FontChanger;
	private Button bFonts;
	private Activity mActivity;
	private Button btnSize;
	NE_QuickAction qaTextSize;
	/**
	 * Size passed to EditText.setTextSize, which reads it as scaled pixels; saved under
	 * KEY_MTattooTEXTSIZE with a default of 60.
	 */
	private int textSize;
	private NE_Fun_Pref pref;
	public Dialog_NE_Tattoo(Activity macti,ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.readyListener = readyListener;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( com.next.tattoomyname.R.layout.dialogn_tattoo  );
        // init must run after setContentView, because each findViewById in it reads the inflated
        // layout.
        init();
        setCanceledOnTouchOutside(true);
    }
	
	@Override 
    public void dismiss() {
		// pref is set in init before edtValue, so a non-null edtValue means pref is ready too; the
		// saved text is what init restores next time.
		if(edtValue != null){ 
			pref.set("KEY_MTattooSMSTEXT_DIALOG", edtValue.getText().toString());
		}
		if(readyListener != null){
			readyListener.onDismis();
		}
		super.dismiss();
	}
	@Override
	public void cancel() {
		// Saves the same text as dismiss before the base class cancels the dialog.
		if(edtValue != null){
			pref.set("KEY_MTattooSMSTEXT_DIALOG", edtValue.getText().toString());
		}
		super.cancel();
	}
	private void init(){  
		pref = new NE_Fun_Pref(mActivity);
		edtValue = (EditText)findViewById(R.id.tvw) ;
		btnOk = (Button)findViewById(R.id.btnOk) ;
		bB = (Button)findViewById(R.id.btnB) ;
		bI = (Button)findViewById(R.id.btnI) ;
		bN = (Button)findViewById(R.id.btnN) ;
		bLeft = (ButtonIcon)findViewById(R.id.btnLeft) ;
		bCenter = (ButtonIcon)findViewById(R.id.btnCenter) ;
		bCOlor = (ButtonIcon)findViewById(R.id.btnColor) ; 
		bFonts = (Button)findViewById(R.id.btnF) ; 
		btnSize = (Button)findViewById(com.next.tattoomyname.R.id.btnSize);
		// Falls back to 60, which is also the size the menu item with id 9 sets.
		textSize = pref.getInt("KEY_MTattooTEXTSIZE", 60); 
		edtValue.setTextSize(textSize);
		// Text saved by dismiss or cancel; empty on first use.
		edtValue.setText( pref.getString("KEY_MTattooSMSTEXT_DIALOG",""));
		// Same asset as the t1 button, so the starting font matches that choice.
		typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonttattoo/Tattoo Valds.ttf");
		edtValue.setTypeface(typeface);
		btnOk.setOnClickListener(this);
		bB.setOnClickListener(this);
		bN.setOnClickListener(this);
		bI.setOnClickListener(this);
		bLeft.setOnClickListener(this);
		bCenter.setOnClickListener(this);
		bFonts.setOnClickListener(this);
		bCOlor.setOnClickListener(this);
		// A fixed locale keeps the upper-casing independent of the device language, for example
		// the Turkish dotted and dotless i.
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		// Concatenation turns the int into the label, e.g. 60 becomes "60".
		btnSize.setText(textSize+"");
		btnSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				showTextSize(v);
			}
		});
		// Each of the sixteen buttons t1 to t16 gets a listener for its own font asset.
		initButtonFont(com.next.tattoomyname.R.id.t1, "fonttattoo/Tattoo Valds.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t2, "fonttattoo/Tattoo Rocker.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t3, "fonttattoo/Tattoo Cowboy.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t4, "fonttattoo/Tattoo Sentinel.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t5, "fonttattoo/Tattoo Soul.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t6, "fonttattoo/Tattoo Beyond.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t7, "fonttattoo/Tattoo Deja.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t8, "fonttattoo/Tattoo Anglo.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t9, "fonttattoo/Tattoo Brown.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t10, "fonttattoo/Tattoo Anpad.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t11, "fonttattoo/Tattoo Dark.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t12, "fonttattoo/Tattoo Alcalina.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t13, "fonttattoo/Tattoo Flower.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t14, "fonttattoo/Tattoo Gotisch.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t15, "fonttattoo/Tattoo Decora.ttf");
		initButtonFont(com.next.tattoomyname.R.id.t16, "fonttattoo/Tattoo Royal.ttf");
	}
	/**
	 * The asset path is captured by the listener, so the font is read from assets on each click
	 * rather than once here.
	 */
	private void initButtonFont(int id,final String name){
		Button btnFont = (Button)findViewById(id);
		btnFont.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(mActivity, com.next.tattoomyname.R.anim.scale_press));
				// Storing the font in the shared field lets later bold, italic and normal clicks
				// apply to it.
				typeface = Typeface.createFromAsset(mActivity.getAssets(), name);
				edtValue.setTypeface(typeface);
			}
		});
	}
	@Override
	public void onClick(View v) {
		// Each branch tests one control, and v can match at most one, so the chain behaves like a
		// switch.
		if( v.equals(btnOk) ){ 
			// render the text field to a bitmap without cursor or focus highlight
			edtValue.clearComposingText();
			// Focus is turned off only for the capture and restored right after, so the editor
			// stays usable while the dialog remains open.
			edtValue.setFocusable(false);
			edtValue.setFocusableInTouchMode(false);
			edtValue.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(edtValue.getDrawingCache());
			edtValue.setDrawingCacheEnabled(false);
			edtValue.setFocusable(true);
			edtValue.setFocusableInTouchMode(true);
			// The dialog is not closed here; the caller decides what to do with the bitmap.
			readyListener.onOk(bitmap);
		}
		if( v.equals(bB) ){
			// TextView fakes bold or slant when the font has no such variant.
			edtValue.setTypeface(typeface, Typeface.BOLD);
		}
		if( v.equals(bI) ){
			edtValue.setTypeface(typeface, Typeface.ITALIC);
		}
		if( v.equals(bN) ){
			edtValue.setTypeface(typeface, Typeface.NORMAL);
		}

		if( v.equals(bLeft) ){
			// Dropping horizontal gravity leaves the text at the start edge, which gives the left
			// alignment.
			edtValue.setGravity(Gravity.CENTER_VERTICAL);
		}
		if( v.equals(bCenter) ){
			edtValue.setGravity(Gravity.CENTER);
		} 
		if( v.equals(bFonts) ){ 
			if(dialog_FontChanger == null){
				dialog_FontChanger = new Dialog_NE_FontList(mActivity, new Dialog_NE_FontList.ReadyListener() {
					
					@Override
					public void onOk(Typeface ty,String name) {
						typeface = ty;
						edtValue.setTypeface(ty);
						// Strips folder prefixes and extensions for the label, e.g.
						// "fonts/Foo.ttf" becomes "Foo".
						bFonts.setText(name.replace("fonts/", "").replace("fonts2/","").replace(".ttf","").replace(".otf",""));
						bFonts.setTypeface(ty);
					}
				});
			}
			dialog_FontChanger.show();
		} 
		if( v.equals(bCOlor) ){
			new Dialog_NE_Color(mActivity, new Dialog_NE_Color.ReadyListener() {

				@Override
				public void onOk(int color) {
					// A color of 0 leaves the current text color unchanged.
					if(color != 0){
						edtValue.setTextColor(color);
					}
				}

				@Override
				public void onCancel() {
					
				}
			}).show();
		}
	} 
	
	/**
	 * Builds the size menu on the first call only; later calls just show it for view.
	 */
	public void showTextSize(View view) {
		if (qaTextSize == null) {
			qaTextSize = new NE_QuickAction(mActivity, LinearLayout.VERTICAL);
			qaTextSize.setDimissAfterChoice(false);
			// Each label is the size its action id sets in the listener below, e.g. id 7 is
			// labelled "50" and sets 50.
			qaTextSize.addActionItem(new NE_ActionItem(1, "20", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(2, "25", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(3, "30", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(4, "35", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(5, "40", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(7, "50", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(9, "60", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(11, "70", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(12, "90", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(13, "110", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize.addActionItem(new NE_ActionItem(14, "140", com.next.collagelib.R.drawable.ico_indi));
			qaTextSize
					.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
						@Override
						public void onItemClick(NE_QuickAction source, int pos,
								int actionId) {
							// An id with no branch keeps the previous textSize, which is still
							// saved and applied below.
							if (actionId == 1){
								textSize = 20;
							}
							if (actionId == 2){
								textSize = 25; 
							}
							if (actionId == 3){
								textSize = 30; 
							} 
							if (actionId == 4){
								textSize = 35; 
							} 
							if (actionId == 5){
								textSize = 40; 
							} 
							if (actionId == 6){
								textSize = 45; 
							} 
							if (actionId == 7){
								textSize = 50; 
							}
							if (actionId == 8){
								textSize = 55; 
							} 
							if (actionId == 9){
								textSize = 60; 
							} 
							if (actionId == 10){
								textSize = 65; 
							}  
							if (actionId == 11){
								textSize = 70; 
							} 
							if (actionId == 12){
								textSize = 90; 
							} 
							if (actionId == 13){
								textSize = 110; 
							} 
							if (actionId == 14){
								textSize = 140; 
							}

							// Saving at once means the next dialog opens at this size, then the
							// button label and the editor are updated to match.
							pref.set("KEY_MTattooTEXTSIZE", textSize );
							btnSize.setText(textSize+"");
							edtValue.setTextSize(textSize);
						}
					});
		}

		qaTextSize.show(view);
	}

	public interface ReadyListener{ 
        void onOk(Bitmap bm);
        void onDismis();
    }
}
