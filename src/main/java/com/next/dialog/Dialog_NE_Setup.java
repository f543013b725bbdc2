/*
 * A dialog that shows a confirm or decline prompt, a timed progress run and a promotional area.
 * Its ViewFlipper starts on child 0; the positive button moves to child 2 and starts an AsyncTask
 * that fills a ProgressBar over about four seconds. When the task finishes it shows child 1, calls
 * onLoadDone and, if one was given, shows a stored message. Cancelling the dialog cancels the task
 * and sets its flag, so the loop stops after its current step and onPostExecute is skipped.
 * Separately, initAds fills up to three promo slots from a shuffled app list and starts a banner
 * whose completion flips a second flipper.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.next.ads.BannerNE;
import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Dialog_NE_Setup extends Dialog {

	/**
	 * Host activity, used for image loading and store links.
	 */
	private Activity mActivity;

	public Dialog_NE_Setup(Activity activity, ReadyListener readyListener) {
		super(activity, R.style.DialogTheme);
		mActivity = activity;
		this.readyListener = readyListener;
	}

	public Dialog_NE_Setup(Activity activity) {
		super(activity, R.style.DialogTheme);
		mActivity = activity;
	}

	/**
	 * Shows child 0 before confirming, child 2 while loading and child 1 once loading finishes.
	 */
	ViewFlipper vf;

	/**
	 * Lets a caller attach or replace callbacks after construction, e.g. after using the
	 * one-argument constructor.
	 */
	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	public interface ReadyListener {
		void onActive();

		void onCancel();

		void onClose();

		void onLoadDone();
	}

	private ReadyListener readyListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_setup);
		NE_Fun_DialogManager.screenBrightness(this);
		setCanceledOnTouchOutside(true);

		// Both calls look up views, so they must follow setContentView.
		init();
		initAds();

	}

	private void init() {
		Button btnOk = (Button) findViewById(R.id.dialog_positive);
		Button btnNo = (Button) findViewById(R.id.dialog_negative);

		// Locale.US keeps the uppercasing independent of the device language.
		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		btnNo.setText(btnNo.getText().toString().toUpperCase(Locale.US));

		vf = (ViewFlipper) findViewById(R.id.viewFlipper1);
		vf.setDisplayedChild(0);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (readyListener != null)
					readyListener.onActive();

				vf.setDisplayedChild(2);
				// run the progress animation
				ProgressBar prdLoader = (ProgressBar) findViewById(R.id.prbLoader);
				// An AsyncTask instance runs only once, so each click builds a new task with its
				// flag cleared.
				async = new DownloadFileAsync(prdLoader);
				async.setCancel(false);
				// The argument is ignored by doInBackground.
				async.execute(0);
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (readyListener != null)
					readyListener.onClose();
				dismiss();
			}
		});

	}

	@Override
	public void dismiss() {

		super.dismiss();
	}

	@Override
	public void cancel() {

		try {
			// cancel(false) does not interrupt the sleep; the flag makes the loop break after its
			// next tick, and the AsyncTask cancel routes completion to onCancelled instead of
			// onPostExecute.
			if (async != null) {
				async.cancel(false);
				async.setCancel(true);
				async = null;
			}
			if (readyListener != null)
				readyListener.onCancel();
		} catch (IllegalArgumentException e) {

		}
		super.cancel();
	}

	/**
	 * super.show runs onCreate on first show, so vf exists by this check; every reopening returns
	 * to the prompt.
	 */
	public void show() {
		super.show();
		if (vf != null)
			vf.setDisplayedChild(0);
	}

	public void setTextLoad(int textRes) {
		TextView tvw = (TextView) findViewById(R.id.tvwLoader);
		if (tvw != null) {
			NE_Fun_ItemActivity.setVisiableView(tvw, View.VISIBLE);
			tvw.setText(textRes);
		}
	}

	public void setTextMess(int textRes) {
		TextView tvw = (TextView) findViewById(R.id.tvwMess);
		if (tvw != null) {
			NE_Fun_ItemActivity.setVisiableView(tvw, View.VISIBLE);
			tvw.setText(textRes);
		}
	}

	public void setTextMess(String text) {
		TextView tvw = (TextView) findViewById(R.id.tvwMess);
		if (tvw != null) {
			NE_Fun_ItemActivity.setVisiableView(tvw, View.VISIBLE);
			tvw.setText(text);
		}
	}

	/**
	 * Message for after loading; null or empty leaves the message view as it is.
	 */
	String strLoaddone;

	public void setTextMessLoadDone(String text) {

		strLoaddone = text;
	}

	DownloadFileAsync async;

	/**
	 * Sleeps ten times for 400 ms, publishing 10, 20 … 100, then finishes on the UI thread.
	 */
	class DownloadFileAsync extends AsyncTask<Integer, Integer, Integer> {
		ProgressBar prdLoader;

		public DownloadFileAsync(ProgressBar prdLoader) {
			this.prdLoader = prdLoader;
		}

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Written on the UI thread by cancel and read by the background loop.
		 */
		boolean isCancel = false;

		public void setCancel(boolean isCancel) {
			this.isCancel = isCancel;
		}

		public boolean isCancel() {
			return isCancel;
		}

		@Override
		protected Integer doInBackground(Integer... id) {
			// advance the progress in ten steps of 400 ms each
			for (int i = 1; i <= 10; i++) {
				try {

					Thread.sleep(400);

					// Progress is published before the flag is checked, so a flagged run still
					// shows one more step.
					publishProgress(i * 10);

					if (isCancel == true)
						break;

				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}

			}
			return null;
		}

		protected void onProgressUpdate(Integer... progress) {
			if (prdLoader != null)
				prdLoader.setProgress(progress[0]);
		}

		/**
		 * Forces the bar to 100 in case the loop broke early; child 1 is shown only when the run
		 * was not flagged.
		 */
		protected void onPostExecute(Integer unused) {
			if (prdLoader != null)
				prdLoader.setProgress(100);

			if (isCancel == false)
				vf.setDisplayedChild(1);

			if (readyListener != null)
				readyListener.onLoadDone();

			if (strLoaddone == null || strLoaddone.equals(""))
				return;

			TextView tvw = (TextView) findViewById(R.id.tvwMess);
			if (tvw != null) {
				NE_Fun_ItemActivity.setVisiableView(tvw, View.VISIBLE);
				tvw.setText(strLoaddone);
			}

		}
	}

	/* ads code */
	private void loadCAD() {

		// No list is available while appCenter is null, and every slot is left as the layout
		// defines it.
		if (NE_Store_Common.appCenter != null) {
			List<NE_AdsApps> listItem = NE_Store_Common.appCenter
					.getListNoRandom(mActivity);
			if (listItem != null && listItem.size() > 0) {
				// Shuffling varies which apps take the three slots; when fewer than three apps
				// exist, the remaining slots are not filled.
				Collections.shuffle(listItem);
				try {
					if (listItem.size() > 0)
						fillAds(R.id.adsframes1, R.id.imgad1, R.id.name1,
								listItem.get(0));
					if (listItem.size() > 1)
						fillAds(R.id.adsframes2, R.id.imgad2, R.id.name2,
								listItem.get(1));
					if (listItem.size() > 2)
						fillAds(R.id.adsframes3, R.id.imgad3, R.id.name3,
								listItem.get(2));
				} catch (IndexOutOfBoundsException e) {
				}
			}

		}
	}

	/**
	 * Makes a slot visible and binds it to an app, or to a fallback entry from NE_Common when app
	 * is null.
	 */
	private void fillAds(int idadspanel, int idimg, int idname,
			final NE_AdsApps app) {
		ImageView img = null;
		TextView name = null;
		boolean isVail = false;
		LinearLayout adspanel = null;
		try {
			img = (ImageView) findViewById(idimg);
			name = (TextView) findViewById(idname);
			adspanel = (LinearLayout) findViewById(idadspanel);
			NE_Fun_ItemActivity.setVisiableView(adspanel, View.VISIBLE);

			isVail = true;
		} catch (NullPointerException e) {

		}

		// If any lookup threw, the slot is left unbound.
		if (isVail == false)
			return;

		if (app != null) {
			if (img != null)
				Picasso.with(mActivity).load(app.getIconUrl())
						.priority(Picasso.Priority.LOW)
						.placeholder(R.drawable.progress_animation).into(img);

			if (name != null)
				name.setText(app.getName1());

			if (adspanel != null)
				adspanel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new NE_Installer(mActivity).goTOAppGP(app
								.getPackageName());
					}
				});

		} else {
			if (img != null)
				img.setImageResource(R.drawable.menu_color);

			if (name != null)
				name.setText(NE_Common.getHDPhotoEditorName());

			if (adspanel != null)
				adspanel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new NE_Installer(mActivity)
								.goTOAppGP(NE_Common.getHDPhotoEditorPackage());
					}
				});
		}

	}

	/**
	 * Fills the promo slots first, then starts the banner; its onShowComplete callback switches
	 * vfAd to child 1.
	 */
	public void initAds() {
		loadCAD();

		BannerNE banner = (BannerNE) findViewById(R.id.bannerView);
		banner.setReadyListener(new BannerNE.ReadyListener() {

			@Override
			public void onShowComplete() {
				ViewFlipper vf = (ViewFlipper) findViewById(R.id.vfAd);
				vf.setDisplayedChild(1);
			}

			@Override
			public void onNEComplete() {

			}

			@Override
			public void onFail() {

			}

		});
		banner.show();

	}

}
