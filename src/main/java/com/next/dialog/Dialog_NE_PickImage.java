/*
 * Shows a bitmap inside a solid border and, when OK is pressed, hands a bordered copy to
 * ReadyListener.onOk. The border colour and width come from NE_Fun_Pref when the dialog is
 * created, and they are written back whenever the colour picker or the seek bar changes them. Each
 * change builds a new framed bitmap from the bitmap field and shows it in the ScaleImageView, so
 * the source pixels are not changed.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.view.ScaleImageView;

import java.util.Locale;

public class Dialog_NE_PickImage extends Dialog {
	ScaleImageView img;
	NE_Fun_Pref pref;
	/**
	 * These defaults are used only when no colour or size has been stored under the preference
	 * keys yet.
	 */
	int color = Color.WHITE;
	int borderSize = 25;

	public interface ReadyListener {
		public void onOk(Bitmap result);
	}

	private ReadyListener readyListener;
	private Activity mActivity;
	/**
	 * Holds the caller's bitmap until init replaces it with the result of
	 * NE_Fun_ItemActivity.rotate; every later border build reads this field.
	 */
	private Bitmap bitmap;

	public Dialog_NE_PickImage(Activity macti, Bitmap bitmap,
			ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		this.mActivity = macti;
		this.bitmap = bitmap;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_picimgborder);
		setCanceledOnTouchOutside(true);
		NE_Fun_DialogManager.screenBrightness(this);
		init();
	}

	private void init() {
		pref = new NE_Fun_Pref(mActivity);
		this.color = pref.getInt("KEY_BORDERPic_COLOR", this.color);
		this.borderSize = pref.getInt("KEY_BORDERPic_SIZE", this.borderSize);
		img = (ScaleImageView) findViewById(R.id.img);
		SeekBar sbSize = (SeekBar) findViewById(R.id.seekBar1);
		final TextView tvwColor = (TextView) findViewById(R.id.textView1);
		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnClose = (Button) findViewById(R.id.btnClose);
		// Runs once per onCreate, before the first preview, so the preview, the callbacks and the
		// OK result all start from the rotated bitmap.
		this.bitmap = NE_Fun_ItemActivity.rotate(this.bitmap, -90);
		// The canvas grows by the border on every side: a 400x300 source with borderSize 25 gives
		// 450x350, and the source is drawn at (25,25).
		Bitmap bmpWithBorder = Bitmap.createBitmap(
				this.bitmap.getWidth() + this.borderSize * 2,
				this.bitmap.getHeight() + this.borderSize * 2,
				this.bitmap.getConfig());
		Canvas canvas = new Canvas(bmpWithBorder);
		canvas.drawColor(this.color);
		canvas.drawBitmap(this.bitmap, this.borderSize, this.borderSize, null);
		img.setImageBitmap(bmpWithBorder);
		// Moves the thumb to the stored width so the slider and the preview start out matching.
		sbSize.setProgress(this.borderSize);
		tvwColor.setBackgroundColor(this.color);
		tvwColor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dialog_NE_Color dialogColor = new Dialog_NE_Color(mActivity,
						new Dialog_NE_Color.ReadyListener() {

							@Override
							public void onOk(int c) {
								// Saves the picked colour and redraws the frame with the current
								// borderSize, so colour and width stay in step.
								Dialog_NE_PickImage.this.color = c;
								pref.set("KEY_BORDERPic_COLOR", color);
								tvwColor.setBackgroundColor(color);
								Bitmap bmpWithBorder = Bitmap.createBitmap(
										bitmap.getWidth() + borderSize * 2,
										bitmap.getHeight() + borderSize * 2,
										bitmap.getConfig());
								Canvas canvas = new Canvas(bmpWithBorder);
								canvas.drawColor(color);
								canvas.drawBitmap(bitmap, borderSize,
										borderSize, null);
								img.setImageBitmap(bmpWithBorder);
							}

							@Override
							public void onCancel() {
							}
						});
				dialogColor.show();
			}
		});
		sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Only the release of the thumb rebuilds the bitmap, so dragging does not allocate
				// a new bitmap at each step.
				Dialog_NE_PickImage.this.borderSize = seekBar.getProgress();
				pref.set("KEY_BORDERPic_SIZE", borderSize);
				Bitmap bmpWithBorder = Bitmap.createBitmap(bitmap.getWidth()
						+ borderSize * 2, bitmap.getHeight() + borderSize * 2,
						bitmap.getConfig());
				Canvas canvas = new Canvas(bmpWithBorder);
				canvas.drawColor(color);
				canvas.drawBitmap(bitmap, borderSize, borderSize, null);
				img.setImageBitmap(bmpWithBorder);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener, OK does nothing and the dialog stays open.
				if (readyListener != null) {
					Bitmap bmpWithBorder = Bitmap.createBitmap(
							bitmap.getWidth() + borderSize * 2,
							bitmap.getHeight() + borderSize * 2,
							bitmap.getConfig());
					Canvas canvas = new Canvas(bmpWithBorder);
					canvas.drawColor(color);
					canvas.drawBitmap(bitmap, borderSize, borderSize, null);
					// The source is recycled before the callback, so the listener receives only
					// the new framed bitmap.
					if (!bitmap.isRecycled()) {
						bitmap.recycle();
					}
					readyListener.onOk(bmpWithBorder);
					Dialog_NE_PickImage.this.dismiss();
				}
			}
		});
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Dialog_NE_PickImage.this.dismiss();
			}
		});
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		btnClose.setText(btnClose.getText().toString().toUpperCase(Locale.US));
	}
}
