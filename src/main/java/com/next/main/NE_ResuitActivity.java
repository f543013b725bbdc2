/*
 * Shows the result screen for a saved image whose file URI comes in as the data of an ACTION_SEND
 * intent. It previews the image with its file name and folder, and offers delete, set-as, share,
 * details, open-folder and open-in-editor actions. It also shows a banner for one random app from
 * the shared app center, falling back to a fixed photo editor, plus a rate prompt. onCreate hides
 * the banner and ad frames, reads the URI, then fills the views, so init sees the URI. The banner
 * reappears only when fillAds finds all of its views.
 */
package com.next.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_DetailFile;
import com.next.dialog.Dialog_NE_EditorPlay;
import com.next.funstion.NE_Fun_Edior;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Setting;
import com.next.funstion.NE_Fun_visiableView;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NE_ResuitActivity extends Activity {

	/**
	 * Set only by getExtra and left null for any other launch action; the preview, delete, share,
	 * path and folder handlers all read its path.
	 */
	Uri mImageUri;
	/**
	 * The preview view, assigned in init; fillAds declares its own local of the same name, so it
	 * never touches this field.
	 */
	ImageView img;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NE_Fun_Setting.setFullScreen(this);
		NE_Fun_Setting.setStatusBarColor(this, "#272a33");

		setContentView(R.layout.activity_resuilt);

		// The banner starts hidden; fillAds makes it visible again only when it finds the panel,
		// icon, name and button views.
		NE_Fun_visiableView.set(this, R.id.bannerPanel, View.GONE);
		NE_Fun_visiableView.set(this, R.id.tvwTitle, View.GONE);
		NE_Fun_visiableView.set(this, R.id.adsframes1, View.GONE);
		NE_Fun_visiableView.set(this, R.id.adsframes2, View.GONE);
		NE_Fun_visiableView.set(this, R.id.adsframes3, View.GONE);

		// getExtra must come first, because init reads mImageUri to fill the preview and labels.
		getExtra();
		init();

		loadCAD();
		initReview();

	}

	/**
	 * Binds both rating buttons to one listener that opens this app's store details, and gives s5
	 * a repeating scale animation; a button missing from the layout is skipped.
	 */
	private void initReview() {
		final Button s4 = (Button) findViewById(R.id.s4);
		final Button s5 = (Button) findViewById(R.id.s5);
		final TextView tvwContent = (TextView) findViewById(R.id.tvwContentRate);

		if (tvwContent != null) {
			// The ratecontent string is a format pattern that takes the app name as its argument.
			String str = String.format(getResources().getString(
					R.string.ratecontent), getString(R.string.app_name));
			tvwContent.setText(str);
		}

		final View.OnClickListener ok = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NE_Store_Common.gotoDetailApp(NE_ResuitActivity.this);
			}
		};

		if (s5 != null) {
			Animation myanim = AnimationUtils.loadAnimation(this,
					R.anim.scale_out_repeat);
			s5.startAnimation(myanim);
			s5.setOnClickListener(ok);
		}

		if (s4 != null) {
			s4.setOnClickListener(ok);
		}
	}

	/**
	 * Only ACTION_SEND is accepted, and the URI comes from getData(), not from an extra; with any
	 * other action mImageUri stays null and init shows no preview.
	 */
	private void getExtra() {
		final Intent intent = getIntent();
		final String action = intent.getAction();
		if (action != null && action.equals(Intent.ACTION_SEND))
			mImageUri = intent.getData();

	}

	/**
	 * Uses the shared appCenter, which the store screen fills after its fetch; if it is null or
	 * the list is empty, the banner stays hidden.
	 */
	private void loadCAD() {
		if (NE_Store_Common.appCenter != null) {
			final List<NE_AdsApps> listApps = NE_Store_Common.appCenter.getListAdsAppFull(this);
			if (listApps != null && listApps.size() > 0) {
				showCustomBanner(listApps);
			}
		}

	}

	
	/**
	 * Picks one app at random, for example nextInt(3) for a list of three gives index 0, 1 or 2.
	 * Then it picks one of five taglines and one of four button backgrounds, each also at random.
	 */
	private void showCustomBanner(List<NE_AdsApps> listApps) {
		if (listApps == null || listApps.size() == 0)
			return;
		try {

			fillAds(R.id.bannerPanel, R.id.bannerIcon, R.id.bannerName,
					R.id.btnCTad,
					listApps.get(new Random().nextInt(listApps.size())));

			TextView tvw = (TextView) findViewById(R.id.bannerDes);
			if (tvw != null) {
				// nextInt(5) returns 0 to 4, so every value matches a case before default.
				int rd = new Random().nextInt(5);
				switch (rd) {
				case 0:
					tvw.setText("Google play editor choice");
					break;
				case 1:
					tvw.setText("Game of the year");
					break;
				case 2:
					tvw.setText("Recommend for you");
					break;
				case 3:
					tvw.setText("Your friends also play");
					break;
				case 4:
					tvw.setText("Free for today");
					break;
				default:
					tvw.setText("Game of the year");
					break;
				}
			}

			Button btnAds = (Button) findViewById(R.id.btnCTad);
			// nextInt(4) returns 0 to 3, one per download icon.
			int rs = new Random().nextInt(4);
			switch (rs) {
			case 0:
				btnAds.setBackgroundResource(R.drawable.ico_downloadads1);
				break;
			case 1:
				btnAds.setBackgroundResource(R.drawable.ico_downloadads2);
				break;
			case 2:
				btnAds.setBackgroundResource(R.drawable.ico_downloadads3);
				break;
			case 3:
				btnAds.setBackgroundResource(R.drawable.ico_downloadads4);
				break;

			default:
				break;
			}

		} catch (NoSuchFieldError e) {
		} catch (IndexOutOfBoundsException e) {
			// fall back to the default editor banner
			fillAds(R.id.bannerPanel, R.id.bannerIcon,R.id.bannerName,
					R.id.btnCTad, null);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes the Picasso requests tagged with this activity; onPause pauses them again before
		// the activity leaves the foreground.
		Picasso.with(this).resumeTag(this);
	}

	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Does nothing unless all four views exist, then shows the frame. With an app it loads the
	 * icon at low priority, sets the name, and links the button to that package; with null it
	 * shows the photo editor's name and package and leaves the icon as it is.
	 */
	private void fillAds(final int idadsframes, final int idimg,
			final int idname, int btn, final NE_AdsApps app) {
		View btnOK = findViewById(btn);
		ImageView img = (ImageView) findViewById(idimg);
		TextView name = (TextView) findViewById(idname);
		final ViewGroup adsframes = (ViewGroup) findViewById(idadsframes);
		boolean isVail = btnOK != null && img != null && name != null
				&& adsframes != null;

		if (isVail) {
			NE_Fun_ItemActivity.setVisiableView(adsframes, View.VISIBLE);

			if (app != null) {
				if (img != null) {
					Picasso.with(this)
							.load(app.getIconUrl())
							.priority(Picasso.Priority.LOW)
							.placeholder(R.drawable.icon_load_android).into(img);
				}

				if (name != null)
					name.setText(app.getName1());

				if (btnOK != null)
					btnOK.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							view.startAnimation(AnimationUtils.loadAnimation(
									getBaseContext(), R.anim.scale_press));
							new NE_Installer(NE_ResuitActivity.this)
									.goTOAppGP(app.getPackageName());

						}
					});

			} else {
				if (name != null)
					name.setText(NE_Common.getHDPhotoEditorName());
				
				if (btnOK != null)
					btnOK.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							view.startAnimation(AnimationUtils.loadAnimation(
									getBaseContext(), R.anim.scale_press));
							new NE_Installer(NE_ResuitActivity.this)
									.goTOAppGP(NE_Common.getHDPhotoEditorPackage());

						}
					});
			
			}
		}
	}

	/**
	 * Loads the preview with Picasso's memory cache skipped, so the bitmap is decoded from the
	 * file rather than taken from memory.
	 */
	private void init() {
		img = (ImageView) findViewById(R.id.img1);
		if (mImageUri != null) {

			Picasso.with(getBaseContext()).load(mImageUri).skipMemoryCache()
					.noFade().error(R.drawable.bgimgloaderor)
					.placeholder(R.color.bgmenu3).into(img);

			// A File built from a path is never null, so this block runs whenever a URI was
			// received.
			final File f = new File(mImageUri.getPath());
			if (f != null) {
				final TextView tvwName = (TextView) findViewById(R.id.tvwName);
				final TextView tvwPath = (TextView) findViewById(R.id.tvwPath);
				final TextView tvwSucc = (TextView) findViewById(R.id.tvwSucc);
				// Upper-cases the layout's success text with Locale.US so the result does not
				// depend on the device's locale rules.
				tvwSucc.setText(tvwSucc.getText().toString()
						.toUpperCase(Locale.US));
				tvwName.setText(f.getName());
				// Shows the folder with a trailing slash; for /sdcard/Pictures/a.jpg this gives
				// /sdcard/Pictures/ and the name a.jpg.
				tvwPath.setText(f.getParent() + "/");
			}
		}
	}

	/**
	 * Only onOkDone acts; the other callbacks leave the screen as it is.
	 */
	public void onDeleteClick(View v) {
		final Dialog_NE_Confirm dialog = new Dialog_NE_Confirm(this,
				new Dialog_NE_Confirm.ReadyListener() {

					@Override
					public void onRememberChecked(boolean isChecked) {

					}

					@Override
					public void onOkProgress() {

					}

					@Override
					public void onOkDone() {
						if (mImageUri != null) {
							// The path is rescanned whether or not the delete worked, so the media
							// index matches what is actually on disk.
							boolean isDel = NE_Fun_File
									.deleteFile(mImageUri.getPath());
							NE_Fun_File.scanFile(NE_ResuitActivity.this,
									mImageUri.getPath());
							if (isDel) {
								// After a successful delete the deleted marker is shown and the
								// delete button is relabelled and made unclickable, so it can't
								// run twice.
								final ImageView imgDelted = (ImageView) findViewById(R.id.img_deleted);
								NE_Fun_ItemActivity.setVisiableView(imgDelted,
										View.VISIBLE);
								final Button s3 = (Button) findViewById(R.id.Button03);

								s3.setText(R.string.delsucc);
								s3.setClickable(false);
								Toast.makeText(getBaseContext(),
										R.string.delsucc, Toast.LENGTH_LONG)
										.show();
							} else {
								Toast.makeText(getBaseContext(),
										R.string.deleror, Toast.LENGTH_LONG)
										.show();
							}
						}

					}

					@Override
					public void onNo() {

					}

					@Override
					public void onClose() {

					}

					@Override
					public void onCancel() {

					}
				});

		dialog.setContent(R.string.confirmdelete);
		dialog.setTitle(R.string.Delete);
		dialog.setShowClose(false);
		dialog.setNameBtnOk(R.string.Yes);
		dialog.setNameBtnNo(R.string.No);
		dialog.show();
	}

	/**
	 * Asks for an app to use the image, such as for a wallpaper. The file is shared as a content
	 * URI from the provider at packageName + ".provider", and the read grant lets the chosen app
	 * open it.
	 */
	public void onWallpaperClick(View view) {

		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));
		try {

			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			File file = new File(mImageUri.getPath());

			Uri uri = FileProvider.getUriForFile(
					this,
					getPackageName() + ".provider",
					file);
			intent.setDataAndType(uri, "image/jpeg");
			intent.putExtra("mimeType", "image/jpeg");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(intent, "Set as:"));

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "Activity Not Found Exception",
					Toast.LENGTH_LONG).show();
		} catch (Exception ex) {
			Toast.makeText(getBaseContext(), ex.getMessage(), Toast.LENGTH_LONG)
					.show();

		}
	}

	/**
	 * Toggles the save-path label. When the label is shown its text is rebuilt from the URI; any
	 * other state hides it.
	 */
	public void onShowPathClick(View view) {

		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));

		final TextView tvwpath = (TextView) findViewById(R.id.textView2);
		if (tvwpath.getVisibility() != View.VISIBLE) {

			// replace collapses each doubled separator, for example /sdcard//Pic/a.jpg becomes
			// /sdcard/Pic/a.jpg.
			tvwpath.setText(getString(R.string.saveto) + " "
					+ mImageUri.getPath().replace("//", "/"));
			NE_Fun_ItemActivity.setVisiableView(tvwpath, View.VISIBLE);

		} else if (tvwpath.getVisibility() != View.GONE) {
			NE_Fun_ItemActivity.setVisiableView(tvwpath, View.GONE);

		}
	}

	/**
	 * Opens the image in the photo editor when that package is installed. Otherwise it looks up
	 * the app center entry for "focus" and offers it in a dialog; nothing happens if the center
	 * isn't loaded or has no match.
	 */
	public void onEditorClick(View view) {

		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));
		if (NE_Installer.isInstalled(this, NE_Common.getHDPhotoEditorPackage())) {
			NE_Fun_Edior.gotoEditor(this,
					NE_Common.getHDPhotoEditorPackage(),
					NE_Common.getHDPhotoEditorName(),
					mImageUri.getPath());
		} else {
			if (NE_Store_Common.appCenter != null) {
				final NE_AdsApps app = NE_Store_Common.appCenter
						.FindApp("focus");
				if (app != null)
					new Dialog_NE_EditorPlay(this, app).show();
			}
		}

	}

	public void onBackClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));
		finish();
	}

	/**
	 * Shares the image as a content URI through the same provider authority, with a subject naming
	 * this app and empty text; a null URI gives a toast instead.
	 */
	public void onShareClick(View view) {

		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));
		try {
			if (mImageUri != null) {

				Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Share from \"" + getString(R.string.app_name) + "\"");
				share.putExtra(Intent.EXTRA_TEXT, "");
				share.setType("image/jpeg");
				File file = new File(mImageUri.getPath());

				Uri uri = FileProvider.getUriForFile(
						this,
						getPackageName() + ".provider",
						file);
				share.putExtra(Intent.EXTRA_STREAM, uri);

				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(share,
						getString(R.string.Share)));
			} else
				Toast.makeText(getBaseContext(), "Sorry! file not found.",
						Toast.LENGTH_LONG).show();
		} catch (NullPointerException e) {
			Toast.makeText(getBaseContext(),
					"Cannot share! Null Pointer Exception.", Toast.LENGTH_LONG)
					.show();
		} catch (Exception ex) {
			Toast.makeText(getBaseContext(),
					"Cannot share! " + ex.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Opens a details dialog for the image file.
	 */
	public void onDetailClick(View view) {

		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));
		final File f = new File(mImageUri.getPath());
		new Dialog_NE_DetailFile(this, f).show();
	}

	/**
	 * The toast shows the image's own folder, but the view intent opens the save path from
	 * NE_Common as a resource/folder URI.
	 */
	public void onOpenFileClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press));

		File f = new File(mImageUri.getPath());

		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(NE_Common.getPathToSave(getBaseContext()));
		Toast.makeText(getBaseContext(), f.getParent(), Toast.LENGTH_LONG)
				.show();

		intent.setDataAndType(uri, "resource/folder");
		startActivity(Intent.createChooser(intent, "Open folder"));
	}

}
