/*
 * Runs a layered photo editor: a base photo, an optional frame image and sticker, message and
 * painted layers are child views of panel, and listItem keeps the same views in bottom-to-top
 * order for the draggable layer list that LayerAdapter builds. Touches on the selected layer feed
 * scale, rotate and move detectors whose listeners update curentImg, and onTouch rebuilds its
 * matrix from those values. Picked, cropped or camera images come back through onActivityResult
 * request codes and load via ImageFileAsync, addThisIMG or addThisIMGFillFrames. Saving renders
 * mainpanel to a bitmap on the UI thread for SaveFileAsync, and listRecent is written in onPause
 * and read back in onCreate.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mobeta.android.dslv.DragSortListView;
import com.next.ads.BannerNE;
import com.next.ads.MCNE;
import com.next.ads.PopupAdNE;
import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.data.NE_Mana_Overlay;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_Loading;
import com.next.dialog.Dialog_NE_Paint;
import com.next.dialog.Dialog_NE_PickImage;
import com.next.dialog.Dialog_NE_Random;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup_Rewand;
import com.next.dialog.Dialog_NE_Sticker;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_ResuitActivity;
import com.next.funstion.NE_Fun_Setting;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.store.NE_Store_Common;
import com.next.touch.NE_Gesture_Move;
import com.next.touch.NE_Gesture_Rotate;
import com.next.view.ProgressBarNumber;
import com.next.view.ScaleImageView;
import com.next.view.SuperPhoto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * The activity is its own touch and click listener: each SuperPhoto layer given this as its touch
 * listener routes gestures into onTouch, and btnSave routes into onClick. The public no-op methods
 * initOnCreate, initView, initExtra and initLoadingPhotoChoiceDone are called at fixed points of
 * onCreate, init and ImageFileAsync, so a subclass can override them to fill listFuntions or load
 * an incoming photo.
 */
public class NE_IItemActivity extends Activity implements View.OnTouchListener, View.OnClickListener {

	private Button btnSave;
	private Button btnPickFile;
	public FrameLayout panel, mainpanel;
	public ImageView overlay, borderpanel;
	public ScaleGestureDetector mScaleDetector;
	public NE_Gesture_Rotate mRotateDetector;
	public NE_Gesture_Move mMoveDetector;
	public HListView hlFuntion;
	public Uri mImageCaptureUri;
	public SuperPhoto thisIMG;
	public NE_Photo thisPhoto;
	/**
	 * Camera result code; the gallery, in-app picker and crop flows use 180/181, 170/171 and
	 * 190/191, computed in pickFromFileClick, and 1 to 4 are permission request codes.
	 */
	public static final int PICK_FROM_CAMERA = 1000, PICK_FROM_FILE = 2000;
	public DragSortListView lvLayers;
	public LayerAdapter adapterLayer;
	public Dialog_NE_Loading mProgressDialog;
	public Dialog_NE_Random mrandomDialog;
	/**
	 * Most-recent-first frames applied by ramdomFrame, capped at 50 entries, persisted by onPause
	 * and restored by loadListRecent.
	 */
	public List<NE_Photo> listRecent = new ArrayList<NE_Photo>();
	/**
	 * Layers in drawing order, index 0 at the bottom; the drop listener keeps the top part of
	 * panel's children in this same order, and LayerAdapter shows one row per entry.
	 */
	public List<View> listItem = new ArrayList<View>();
	/**
	 * Layer that gestures act on; the scale, rotate and move listeners do nothing while it is null
	 * because their exceptions are swallowed.
	 */
	public SuperPhoto curentImg;
	/**
	 * Cleared by edits and set to true again only after a successful save or by setFrames'
	 * argument; onBackClick asks for confirmation while it is false.
	 */
	public boolean isSave = true;
	public String fileName = "";
	public List<NE_HL> listFuntions = new ArrayList<NE_HL>();
	public ScaleImageView frame;
	String tabSelected = "";
	/**
	 * Replaced by the real display size in onCreate before any sizing code reads them.
	 */
	public int screen_w = 500;
	public int screen_h = 500;
	/**
	 * Square edge in pixels that remote stickers are resized into; set per item type in
	 * onItemClickPHO before addImageURLPHOTO reads it.
	 */
	public int widthSticker = 350;
	/**
	 * Set by getExtraFillFrame; once true, gallery, in-app picker and crop results for the main
	 * photo load into the frame view instead of thisIMG, and ramdomFrame stops applying frames.
	 */
	boolean isFIllFrames = false;
	DisplayImageOptions options;
	boolean isFristObj = true;
	public final int timeFrist = 600;
	/**
	 * Makes the non-camera branch of addThisIMG reset thisIMG's transform only on the first load.
	 */
	boolean isFirstLoadThisIMG = false;
	/**
	 * Counts reloads started from addThisIMG's success callback while thisIMG is not yet measured.
	 */
	int coutreload = 0;
	/**
	 * Half the horizontal overflow of a landscape photo scaled to the usable screen height; the
	 * delayed runnables in addThisIMG shift thisIMG left by it to show the middle, then set it
	 * back to 0.
	 */
	int x = 0;
	/**
	 * While false, addThisIMG's success callback applies the centering shift; the code in this
	 * class only ever sets it to true.
	 */
	boolean isX = false;
	PopupAdNE adsPopup;
	/**
	 * Adapter row index whose drag handle is highlighted for a selected frame; -1 means no frame
	 * row is selected.
	 */
	int isFrameSelected = -1;
	Dialog_NE_SMS dialogMess;
	public Dialog_NE_Sticker dialogSticker;
	public Dialog_NE_Setup_Rewand dialog_Setup;
	public NE_Fun_Pref preManager;
	boolean isReplace = false;
	BannerNE banner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: screen size is read before init and addThisIMG size layers from it,
		// setContentView precedes every findViewById in init and initLayoutView, initImageloader
		// builds options before setFrames can use them, and initLayoutView creates adapterLayer
		// before initExtra, so photos loaded there can notify it.
		preManager = new NE_Fun_Pref(this);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screen_w = displaymetrics.widthPixels;
		screen_h = displaymetrics.heightPixels;
		MCNE.init(this, true);
		NE_Fun_Setting.setFullScreenAllway(this);
		setContentView(R.layout.activity_item);
		NE_Fun_File.createDefaultFolder();
		initImageloader();
		initOnCreate();
		loadListRecent();
		init();
		initLayoutView();
		initExtra();
		initAds();
	}

	/**
	 * Restores listRecent from a file under external Android/data; if the file is absent,
	 * unreadable or holds a rejected class, the exception is printed and listRecent keeps its
	 * empty initial list.
	 */
	private void loadListRecent() {

		String FOLDERSDCARD = Environment.getExternalStorageDirectory().toString() + "/Android/data/";
		File file_DirectorySDCARD = new File(FOLDERSDCARD);
		file_DirectorySDCARD.mkdirs();
		File file = new File(file_DirectorySDCARD, NE_Common.getRecentFileName(getBaseContext()));
		if (file.exists()) {
			ObjectInputStream ois = null;
			try {
				// resolveClass is overridden so each class named in the stream is checked by
				// isRecentListClass before it is loaded; anything else aborts the read with
				// InvalidClassException.
				ois = new ObjectInputStream(new FileInputStream(file)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!isRecentListClass(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "Unexpected class in recent list");
						}
						return super.resolveClass(desc);
					}
				};
				// The cast is unchecked; elements are only treated as NE_Photo when used later,
				// for example by ramdomFrame's getUrlThuml calls.
				List<NE_Photo> list = (List<NE_Photo>) ois.readObject();
				listRecent = list;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						// Do nothing
					}
				}

			}
		}
	}

	/**
	 * Accepts a serialized class name if, after stripping array markers, it is a primitive,
	 * ArrayList, a java.lang class or a class in NE_Photo's package. Trace: "[Ljava.lang.String;"
	 * loses "[" to give "Ljava.lang.String;", then "L" and ";" to give "java.lang.String", which
	 * starts with "java.lang." and passes; "[I" becomes "I", length 1, and passes as a primitive
	 * array.
	 */
	private static boolean isRecentListClass(String name) {
		String n = name;
		while (n.startsWith("[")) {
			n = n.substring(1);
		}
		if (n.length() == 1) {
			return true;
		}
		if (n.startsWith("L") && n.endsWith(";")) {
			n = n.substring(1, n.length() - 1);
		}
		// Package prefix keeps its trailing dot, so a class in a package whose name merely begins
		// with the same letters does not match.
		String beanPackage = NE_Photo.class.getName().substring(0, NE_Photo.class.getName().lastIndexOf('.') + 1);
		return n.equals(ArrayList.class.getName()) || n.startsWith("java.lang.") || n.startsWith(beanPackage);
	}

	/**
	 * Initializes the process-wide ImageLoader singleton and builds options, the display settings
	 * setFrames uses for remote frames: power-of-two subsampling, an error drawable for empty or
	 * failed URIs, memory and disk caching, and EXIF orientation.
	 */
	private void initImageloader() {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(NE_IItemActivity.this).build();
		ImageLoader.getInstance().init(config);
		options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).showImageForEmptyUri(R.drawable.img_loading_eror).showImageOnFail(R.drawable.img_loading_eror).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}

	/**
	 * Empty hook called from onCreate before loadListRecent and init.
	 */
	public void initOnCreate() {

	}

	/**
	 * Empty hook called inside init after the views are found and before listFuntions is bound to
	 * hlFuntion, so entries added here appear in the function bar.
	 */
	public void initView() {

	}

	/**
	 * Empty hook called near the end of onCreate, after the layer list exists and before the
	 * banner is set up.
	 */
	public void initExtra() {

	}

	/**
	 * Empty hook called when each ImageFileAsync finishes, after the progress dialog is dismissed.
	 */
	public void initLoadingPhotoChoiceDone() {

	}

	public void getExtra() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		if (action != null && action.equals(Intent.ACTION_SEND) && type != null) {
			if (type.startsWith("image/")) {
				mImageCaptureUri = ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
			}
		} else if (action != null && action.equals(Intent.ACTION_SEND) && type == null) {
			mImageCaptureUri = intent.getData();
		}
		// Load photo intent
		if (mImageCaptureUri != null) {
			new ImageFileAsync(0).execute(0);
		}
	}

	/**
	 * Same intent parsing as getExtra, but sets isFIllFrames first so that this image and later
	 * main-photo picks go into the frame view through addThisIMGFillFrames.
	 */
	public void getExtraFillFrame() {
		isFIllFrames = true;
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		if (action != null && action.equals(Intent.ACTION_SEND) && type != null) {
			if (type.startsWith("image/")) {
				mImageCaptureUri = ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
			}
		} else if (action != null && action.equals(Intent.ACTION_SEND) && type == null) {
			mImageCaptureUri = intent.getData();
		}
		// Load photo intent
		if (mImageCaptureUri != null) {
			addThisIMGFillFrames(mImageCaptureUri);
		}
	}

	/**
	 * Shows the banner if the layout has one. When the store center exists, one time in twelve
	 * (nextInt(12) returning 0) the alternative banner is shown at once and the listener below is
	 * not attached.
	 */
	private void initAds() {

		banner = (BannerNE) findViewById(R.id.bannerView);
		if (banner != null) {

			if (NE_Store_Common.appCenter != null) {
				Random rd = new Random();
				switch (rd.nextInt(12)) {
				case 0: {
					banner.setBannerAT();
					return;
				}

				default:
					break;
				}
			}
			banner.setReadyListener(new BannerNE.ReadyListener() {

				@Override
				public void onShowComplete() {
					// Posted to frame's queue so refreshFrame runs on the UI thread after this
					// callback returns; skipped while no frame has been loaded.
					if (frame != null) {
						frame.post(new Runnable() {

							@Override
							public void run() {
								new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
							}
						});
					}
				}

				@Override
				public void onNEComplete() {

				}

				// On failure the alternative banner is used only when the store center exists.
				@Override
				public void onFail() {
					if (NE_Store_Common.appCenter != null) {
						banner.setBannerAT();
					}

				}
			});
			banner.show();
		}
	}

	public void init() {

		// The detectors use the application context and hold no layer themselves; their listeners
		// read and write whatever curentImg is when an event arrives.
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
		mRotateDetector = new NE_Gesture_Rotate(getApplicationContext(), new RotateListener());
		mMoveDetector = new NE_Gesture_Move(getApplicationContext(), new MoveListener());
		prbLoader = (ProgressBarNumber) findViewById(R.id.prbLoader);
		btnSave = (Button) findViewById(R.id.btnSave);
		btnPickFile = (Button) findViewById(R.id.btnPickFile);
		mainpanel = (FrameLayout) findViewById(R.id.mainpanelc);
		panel = (FrameLayout) findViewById(R.id.panelc);
		hlFuntion = (HListView) findViewById(R.id.listFuntion);
		overlay = (ImageView) findViewById(R.id.overlaypanel);
		borderpanel = (ImageView) findViewById(R.id.borderpanel);
		// initView runs before the adapter is created so any entries it adds to listFuntions are
		// present when the bar is first bound.
		initView();
		hlFuntion.setAdapter(new NE_Adapter_HL1(this, listFuntions));
		hlFuntion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Dispatch by entry type: separators do nothing, rate and more open store screens,
				// add-photo starts the new-layer pick, listener entries call their own callback,
				// and the rest open the sticker dialog when unlocked or the unlock dialog
				// otherwise.
				final NE_HL objHL = listFuntions.get(position);
				if (objHL.getType() == NE_HL.TYPE_SEPEACE) {
				} else if (objHL.getType() == NE_HL.TYPE_Rate) {
					NE_Store_Common.gotoDetailApp(NE_IItemActivity.this);
				} else if (objHL.getType() == NE_HL.TYPE_MORE) {
					Intent myIntent = new Intent(NE_IItemActivity.this, NE_StoreActivity.class);
					NE_IItemActivity.this.startActivity(myIntent);
				} else if (objHL.getType() == NE_HL.TYPE_ADDPHOTO) {
					showQaPickImage(view);
				} else if (objHL.getType() == NE_HL.TYPE_LISTENER) {
					objHL.getReadyListener().onClick(view, objHL);
				} else {
					if (objHL.isActive()) {
						onItemStickerClick(objHL, view);
					} else {
						// The unlock dialog is created once and reused, but its listener is
						// replaced on each locked tap so the callbacks act on the entry and view
						// of the latest tap.
						if (dialog_Setup == null) {
							dialog_Setup = new Dialog_NE_Setup_Rewand(NE_IItemActivity.this);
						}
						dialog_Setup.setReadyListener(new Dialog_NE_Setup_Rewand.ReadyListener() {

							@Override
							public void onRewand() {
								objHL.setActive(getBaseContext(), true);
							}

							@Override
							public void onDialogClose() {
								// Opens the items only if the reward actually unlocked the entry,
								// then redraws the bar so the entry's locked state updates.
								if (objHL.isActive()) {
									onItemStickerClick(objHL, view);
									((NE_Adapter_HL1) hlFuntion.getAdapter()).notifyDataSetChanged();
								}
							}

							@Override
							public void onAdClose() {

							}
						});

						dialog_Setup.show();
						dialog_Setup.setList(objHL.getListPhoto(), null);
					}
				}
			}
		});

		// thisIMG is added to panel first, so it starts beneath layers added later; it enters
		// listItem only when a photo finishes loading in addThisIMG.
		if (thisIMG == null) {
			thisIMG = new SuperPhoto(NE_IItemActivity.this);
			thisIMG.setOnTouchListener(NE_IItemActivity.this);
			panel.addView(thisIMG);
		}

		btnSave.setOnClickListener(NE_IItemActivity.this);
		// Save file name is chosen once here and reused by each save until the confirm dialog's
		// new-photo choice replaces it.
		fileName = NE_Fun_ItemActivity.getfileName();
		tbHideLayer = (ToggleButton) findViewById(R.id.btnhidelayer);
		// Checked hides the layer list; onTouch and the paint dialog check the same state before
		// showing the list again.
		tbHideLayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
				} else {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
				}
			}
		});

	}

	/**
	 * The sticker dialog is shown first and then filled with the entry's items, keyed by the
	 * entry's name.
	 */
	private void onItemStickerClick(final NE_HL objHL, final View view) {
		setupDialogSticker();
		dialogSticker.show();
		dialogSticker.setList(objHL.getName(), objHL);
	}

	/**
	 * Builds the sticker dialog once; its callbacks turn a chosen item into a new layer, a border
	 * or an overlay effect and clear isSave where the picture changes.
	 */
	public void setupDialogSticker() {
		if (dialogSticker == null) {
			dialogSticker = new Dialog_NE_Sticker(NE_IItemActivity.this, new Dialog_NE_Sticker.ReadyListener() {

				@Override
				public void onItemClickSTR(Dialog dialog, String photo, int index) {
					addImageURL(photo);
				}

				@Override
				public void onItemClickSMS(final Dialog dialog, NE_Sms sms, int index) {
					// The message dialog is created once, so its onOk dismisses the sticker dialog
					// captured on that first use.
					if (dialogMess == null) {
						dialogMess = new Dialog_NE_SMS(NE_IItemActivity.this, new Dialog_NE_SMS.ReadyListener() {

							@Override
							public void onOk(Bitmap bitmap) {
								addImageBitmap(bitmap);
								NE_Fun_DialogManager.dismissDialog(dialog);
							}

							@Override
							public void onCancel() {
							}
						});
					}
					dialogMess.show();
					dialogMess.setItem(sms);
				}

				@Override
				public void onItemClickPHO(Dialog dialog, final NE_Photo photo, int index, int type) {
					// widthSticker must be set before addImageURLPHOTO, which reads it for the
					// resize; big items get NE_Common.widthSticker_Big and the rest the default
					// width.
					if (type == NE_HL.TYPE_PHOTOSTRING_BIG) {
						widthSticker = NE_Common.widthSticker_Big;
					} else {
						widthSticker = NE_Common.widthSticker_Default;
					}
					addImageURLPHOTO(photo);
				}

				@Override
				public void onItemClickFreeList(Dialog dialog, NE_Sms photo, int index, int type) {

					// Item 0 removes the border by making borderpanel transparent; other items set
					// their resource as its background.
					if (index == 0) {
						borderpanel.setBackgroundColor(Color.TRANSPARENT);
					} else {
						borderpanel.setBackgroundResource(photo.getRes());
					}

					setIsSave(false);
				}

				@Override
				public void onItemClickEffect(Dialog dialog, final NE_Photo photo, int index) {
					// Index 0 hides the overlay, tapping the effect that is already shown hides it
					// too, and a different index loads that effect; overlayThis records which one
					// is visible.
					if (index == 0) {
						overlayThis = -1;
						NE_Fun_ItemActivity.setVisiableView(overlay, View.GONE);
						NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
					} else {
						if (overlayThis != index) {
							overlayThis = index;
							NE_Fun_ItemActivity.setVisiableView(overlay, View.VISIBLE);
							String url = photo.getUrlFull();
							// Asset URLs are loaded as they are; other URLs switch to the
							// alternative server URL once NE_Common.SeverLoader exceeds 1, which
							// setFrames sets to 3 after the alternative server succeeds.
							if (!url.contains("android_asset")) {
								if (NE_Common.SeverLoader > 1) {
									url = photo.getUrlFullAT();
								} else {
									url = photo.getUrlFull();
								}
							}
							Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).into(overlay, new Callback() {

								@Override
								public void onSuccess() {

								}

								@Override
								public void onError() {
									// If the first source fails, the alternative URL is tried
									// once, with no further callback.
									Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).placeholder(R.drawable.progress_animation2).into(overlay);
								}
							});

							// The alpha seek bar is looked up and wired only on first use;
							// afterwards it is just made visible again.
							if (sbAlpha == null) {
								sbAlpha = (SeekBar) findViewById(R.id.sbAlPha);
								NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
								sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

									@Override
									public void onStopTrackingTouch(SeekBar seekBar) {
										// DO NOThing
									}

									@Override
									public void onStartTrackingTouch(SeekBar seekBar) {
										// DO NOThing
									}

									@Override
									public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
										// With an int argument this resolves to
										// ImageView.setAlpha(int), the image alpha in the 0 to 255
										// range, so the seek bar progress is applied directly as
										// that value.
										if (Build.VERSION.SDK_INT >= 11) {
											overlay.setAlpha(progress);
										}
									}
								});
							} else {
								NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
							}
						} else {
							overlayThis = -1;
							NE_Fun_ItemActivity.setVisiableView(overlay, View.GONE);
							NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
						}
					}
					setIsSave(false);
				}

				@Override
				public void onItemClickGridFrame(Dialog dialog, NE_Photo photo, int index) {

				}
			});
		}
	}

	/**
	 * Writes listRecent to the same file loadListRecent reads, on each pause and before
	 * super.onPause. FileOutputStream truncates the file on open, so a failed write can leave it
	 * short, and the next loadListRecent then keeps the empty list.
	 */
	@Override
	public void onPause() {
		// Pauses Picasso requests tagged with this activity; onResume resumes the same tag.
		Picasso.with(this).pauseTag(this);
		String FOLDERSDCARD = Environment.getExternalStorageDirectory().toString() + "/Android/data/";
		File file_DirectorySDCARD = new File(FOLDERSDCARD);
		file_DirectorySDCARD.mkdirs();
		File file = new File(file_DirectorySDCARD, NE_Common.getRecentFileName(getBaseContext()));
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(listRecent);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (oos != null) {
				try {
					oos.close();
				} catch (IOException e) {
					// Do nothing
				}
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Picasso.with(this).resumeTag(this);
		// The interstitial is created once and loaded whenever it is not loaded yet, so
		// SaveFileAsync can show it before opening the result screen.
		if (adsPopup == null) {
			adsPopup = new PopupAdNE(NE_IItemActivity.this);
		}
		if (!adsPopup.isLoaded()) {
			adsPopup.load();
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the layer list and the photo references held in fields before the activity is
		// destroyed.
		listItem.clear();
		thisPhoto = null;
		curentImg = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Button entry for the main photo: goes through the storage permission check with request code
	 * 2, which ends in pickFromFileClick(null, false).
	 */
	public void pickFromFileClick(View view) {
		onCheckPermission_ReadPhoto();
	}

	/**
	 * Chooses the picking flow and the request code. The base code is 170 for the main photo and
	 * 171 for a new layer, which also forces the crop flow; gallery adds 10 and crop adds 20, so
	 * the main photo uses 180 or 190 while a new layer uses 191, and the in-app picker uses the
	 * base code itself. For the main photo the stored method preference picks the flow.
	 */
	public void pickFromFileClick(View view, boolean isAddnewPhoto) {
		int code = 170;
		int method = preManager.getInt("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_Default);
		if (isAddnewPhoto) {
			code = 171;
			method = NE_Fun_Setting.Method_crop;
		}
		if (method == NE_Fun_Setting.Method_gallery) {
			try {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				pickIntent.setType("image/*");
				Intent chooserIntent = Intent.createChooser(intent, "Select a photo");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });
				// Worked: for code 170 this is 180 + 170 - 170 = 180, handled by
				// onActivityResult's 180 case.
				startActivityForResult(chooserIntent, 180 + code - 170);
			} catch (final ActivityNotFoundException e) {
				Intent i = new Intent(NE_IItemActivity.this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, 170 + code - 170);
				preManager.set("KEY_METHOD_SELECTPHOTO", 170 + code - 170);
			} catch (final IllegalStateException e) {
				Intent i = new Intent(NE_IItemActivity.this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, 170 + code - 170);
				preManager.set("KEY_METHOD_SELECTPHOTO", 170 + code - 170);
			}
		} else if (method == NE_Fun_Setting.Method_crop) {
			// Crop flow: the picker is asked to crop and write a JPEG to temp.jpg in
			// SDCARD_TEMP_FILE; the old file is deleted and an empty one created first so the
			// output URI points at a fresh file. Cases 190 and 191 read the result from that same
			// path, not from the returned intent.
			Intent NE_PhotoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			NE_PhotoPickerIntent.setType("image/*");
			NE_PhotoPickerIntent.putExtra("crop", "true");
			NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp" + ".jpg");
			File file = new File(NE_Common.SDCARD_TEMP_FILE);
			file.mkdir();
			File newFile = null;
			try {
				newFile = new File(NE_Common.SDCARD_TEMP_FILE, "temp" + ".jpg");
				newFile.createNewFile();
			} catch (IOException e) {
			} // returns boolean True if the named file does not exist and was
				// successfully created; false if the named file already exists
			Uri outPutFileUri = Uri.fromFile(newFile);
			NE_PhotoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutFileUri);
			NE_PhotoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			startActivityForResult(NE_PhotoPickerIntent, 190 + code - 170);
		} else {
			Intent i = new Intent(NE_IItemActivity.this, MultiPickActivity.class);
			i.setAction("at.ACTION_PICK");
			i.putExtra("KEY_NUMBER_PHOTO", 1);
			startActivityForResult(i, 170 + code - 170);
		}
	}

	@SuppressLint("NewApi")
	public void onCheckPermission_ReadPhoto() {
		// On API 23 and later the storage permission is checked at run time; if it is missing the
		// request goes out with code 2 and onRequestPermissionsResult resumes the pick when
		// granted. Earlier versions go straight to the pick.
		if (Build.VERSION.SDK_INT >= 23) {
			if (NE_IItemActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_PickPhoto();
			} else {
				ActivityCompat.requestPermissions(NE_IItemActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
			}
		} else {
			haveGrand_PickPhoto();
		}
	}

	@SuppressLint("NewApi")
	public void onCheckPermission_ReadPhotoMini() {
		// Same check as onCheckPermission_ReadPhoto, with request code 3, which resumes into the
		// new-layer pick.
		if (Build.VERSION.SDK_INT >= 23) {
			if (NE_IItemActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_PickPhotoMini();
			} else {
				ActivityCompat.requestPermissions(NE_IItemActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 3);
			}
		} else {
			haveGrand_PickPhotoMini();
		}
	}

	@SuppressLint("NewApi")
	public void onCheckPermission_Camera() {
		// Camera permission check; request code 4 resumes into haveGrand_Camera once granted.
		if (Build.VERSION.SDK_INT >= 23) {
			if (NE_IItemActivity.this.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Camera();
			} else {
				ActivityCompat.requestPermissions(NE_IItemActivity.this, new String[] { Manifest.permission.CAMERA }, 4);
			}
		} else {
			haveGrand_Camera();
		}
	}

	/**
	 * Asks the camera app to write its picture to Android/temp/temp.jpg on external storage; the
	 * file URI is kept in mImageCaptureUri, which the PICK_FROM_CAMERA result decodes in
	 * ImageFileAsync mode 1. If no camera app exists the exception is printed and nothing starts.
	 */
	private void haveGrand_Camera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// where to store the resulting picture
		File dirS = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
		dirS.mkdirs();
		File dirS2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
		dirS2.mkdirs();
		mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/" + "temp" + ".jpg"));
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reached with the permission granted; opens the main-photo picker chosen by the stored
	 * method.
	 */
	private void haveGrand_PickPhoto() {
		pickFromFileClick(null, false);
	}

	/**
	 * Reached with the permission granted; opens the crop picker with request code 191 for a new
	 * layer.
	 */
	private void haveGrand_PickPhotoMini() {
		pickFromFileClick(null, true);
	}

	public void setIsSave(boolean is) {
		isSave = is;
	}

	/**
	 * Adds a bitmap as a new top layer and makes it current. The matrix starts from the
	 * SuperPhoto's own initial scale and focus, and the layer is sized to the frame when one
	 * exists, otherwise to fill panel. A null bitmap only shows the failure toast; a
	 * NullPointerException or OutOfMemoryError before the add shows its toast and leaves the layer
	 * out.
	 */
	public void addImageBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			try {
				SuperPhoto img = new SuperPhoto(getBaseContext());
				img.setImageBitmap(bitmap);
				img.setScaleType(ImageView.ScaleType.MATRIX);
				img.setOnTouchListener(this);
				img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
				img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
				img.setImageMatrix(img.getmMatrix());
				// frame.getWidth() is the laid-out size, which is 0 if the frame has not been laid
				// out yet.
				if (frame != null) {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
					img.setLayoutParams(viewParams);
				} else {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					img.setLayoutParams(viewParams);
				}
				curentImg = img;
				// adapterLayer must exist, so this relies on initLayoutView having run; the list
				// re-reads its count on its next layout, after the add below.
				adapterLayer.notifyDataSetChanged();
				listItem.add(img);
				panel.addView(img);
				setIsSave(false);
			} catch (NullPointerException e) {
				Toast.makeText(getBaseContext(), "" + "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Same as addImageBitmap, except the focus is zeroed first so the translation applied below is
	 * zero and the bitmap starts at the layer's top-left corner.
	 */
	public void addImageBitmapPaint(Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			try {

				SuperPhoto img = new SuperPhoto(getBaseContext());
				img.setmFocusX(0);
				img.setmFocusY(0);
				img.setImageBitmap(bitmap);
				img.setScaleType(ImageView.ScaleType.MATRIX);
				img.setOnTouchListener(this);
				img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
				img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
				img.setImageMatrix(img.getmMatrix());
				if (frame != null) {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
					img.setLayoutParams(viewParams);
				} else {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					img.setLayoutParams(viewParams);
				}
				curentImg = img;
				adapterLayer.notifyDataSetChanged();
				listItem.add(img);
				panel.addView(img);
				setIsSave(false);
			} catch (NullPointerException e) {
				Toast.makeText(getBaseContext(), "" + "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Loads the base photo into thisIMG. A bounds-only decode and the EXIF orientation pick a
	 * target size, Picasso loads and resizes asynchronously, and its success callback registers
	 * thisIMG as a layer, makes it current and centers landscape photos. The matrix resets after
	 * the Picasso call run at once, before the image arrives.
	 */
	public void addThisIMG(final Uri uri, final boolean isFromCamera) {
		if (uri == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			try {
				// thisIMG is null after its layer was deleted from the quick-action menu, so a new
				// one is created and appended on top of panel's existing children.
				if (thisIMG == null) {
					thisIMG = new SuperPhoto(NE_IItemActivity.this);
					thisIMG.setOnTouchListener(NE_IItemActivity.this);
					panel.addView(thisIMG);
				}
				NE_Fun_ItemActivity.setVisiableView(thisIMG, View.VISIBLE);
				if (frame != null) {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getMeasuredWidth(), frame.getMeasuredHeight());
					thisIMG.setLayoutParams(viewParams);
				} else {
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
					thisIMG.setLayoutParams(viewParams);
				}

				thisIMG.setScaleType(ImageView.ScaleType.MATRIX);
				ContentResolver cr = getContentResolver();
				BitmapFactory.Options options = new BitmapFactory.Options();
				// inJustDecodeBounds fills outWidth and outHeight without allocating pixels, so
				// only the dimensions are read here.
				options.inJustDecodeBounds = true; // the decoder will return a
													// null Bitmap
				NE_Fun_ItemActivity.decodeStream(cr, uri, options);

				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;

				// Get metadata
				int w, h;
				ExifInterface exif = new ExifInterface(uri.getPath());
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotationInDegrees = NE_Fun_ItemActivity.exifToDegrees(orientation);
				int rotate = 0;
				int size = screen_w;
				int si = screen_w;
				int max = 1440;
				// Sizing, each edge capped at 1440: a landscape image marked 90 or 270 degrees
				// gets height screen_w; an unrotated landscape image gets height screen_h minus
				// the bottom bar, with width scaled to match; a portrait or square image gets
				// width screen_w and scaled height. Worked: 4000x3000 on a 1080x1920 screen with a
				// 200 px bar gives h 1720, capped to 1440, and size 1440/3000*4000 = 1920.
				if (imageWidth > imageHeight) {
					if (rotationInDegrees == 90 || rotationInDegrees == 270) {
						h = screen_w;
						if (h >= max)
							h = max;
						size = (int) (((float) h / (float) imageHeight) * imageWidth);
						isX = true;
					} else {
						h = screen_h - getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
						if (h >= max)
							h = max;
						size = (int) (((float) h / (float) imageHeight) * imageWidth);
						// Continuing that example, x = (1920 - 1080) / 2 = 420, so the success
						// callback shifts thisIMG 420 px left.
						x = (size - screen_w) / 2;

					}
				} else {
					// Worked: a 3000x4000 portrait on a 1080-wide screen gives w = 1080 and h =
					// 1080/3000*4000 = 1440, drawn from the left edge with no shift.
					w = screen_w;
					if (w >= max)
						w = max;
					size = w;
					h = (int) (((float) w / (float) imageWidth) * imageHeight);
					isX = true;
				}
				// rotate stays 0, so Picasso draws the pixels unrotated; the EXIF angle only
				// changes the sizing and turns off the centering shift.
				if (rotationInDegrees == 90 || rotationInDegrees == 270) {
					isX = true;
				}
				// skipMemoryCache makes Picasso decode the file again instead of reusing a cached
				// bitmap, so a rewritten temp file such as temp.jpg shows its new content.
				Picasso.with(getBaseContext()).load(uri).priority(Picasso.Priority.HIGH).resize(size, h).rotate(rotate).skipMemoryCache().into(thisIMG, new Callback() {

					@Override
					public void onSuccess() {
						// Checked because thisIMG is set to null when its layer is deleted, which
						// can happen while the load runs.
						if (thisIMG != null) {
							NE_Fun_ItemActivity.setVisiableView(thisIMG, View.VISIBLE);
							// The contains check keeps a reload of the same view from adding it to
							// listItem twice.
							if (!listItem.contains(thisIMG)) {
								listItem.add(thisIMG);
							}
							curentImg = thisIMG;
							if (adapterLayer != null) {
								adapterLayer.notifyDataSetChanged();
							}
							if (!isX) {
								// Two delayed passes, at 300 and 500 ms, reset the transform and
								// translate left by x. Each applies the stored matrix before
								// adding its translation, and ImageView copies the matrix it is
								// given, so the first pass's shift becomes visible when the second
								// pass applies the matrix; the second pass then sets x back to 0.
								thisIMG.postDelayed(new Runnable() {

									@Override
									public void run() {
										thisIMG.setImageMatrix(thisIMG.getmMatrix());
										thisIMG.setmFocusX(0 - NE_IItemActivity.this.x);
										thisIMG.setmFocusY(0);
										thisIMG.setmScaleFactor(1.f);
										thisIMG.setmRotationDegrees(0.f);
										thisIMG.getmMatrix().postTranslate(thisIMG.getmFocusX(), thisIMG.getmFocusY());
									}
								}, 300);
								thisIMG.postDelayed(new Runnable() {

									@Override
									public void run() {
										thisIMG.setImageMatrix(thisIMG.getmMatrix());
										thisIMG.setmFocusX(0 - NE_IItemActivity.this.x);
										thisIMG.setmFocusY(0);
										thisIMG.setmScaleFactor(1.f);
										thisIMG.setmRotationDegrees(0.f);
										thisIMG.getmMatrix().postTranslate(thisIMG.getmFocusX(), thisIMG.getmFocusY());
										NE_IItemActivity.this.x = 0;
									}
								}, 500);
							}
							// When the view has not been measured yet the whole load is repeated;
							// coutreload starts at 0 and reloads happen while it is at most 3, so
							// at most four, each with isX set so none of them shifts the image.
							if (coutreload <= 3 && thisIMG.getMeasuredWidth() == 0) {
								isX = true;
								addThisIMG(uri, isFromCamera);
								coutreload++;
							}

						}
					}

					@Override
					public void onError() {
					}
				});

				// For camera input thisIMG's transform is reset and curentImg's matrix is rebuilt
				// the way onTouch does it. scaledImageCenterX reduces to the scale factor: width
				// 200 at scale 1.5 gives 300 / 200 = 1.5, so the pivot is (1.5, 1.5).
				if (isFromCamera) {
					thisIMG.setmFocusX(0);
					thisIMG.setmFocusY(0);
					thisIMG.setmScaleFactor(1.f);
					thisIMG.setmRotationDegrees(0.f);
					thisIMG.getmMatrix().reset();
					Drawable d = null;
					try {
						d = curentImg.getDrawable();
					} catch (NullPointerException ex) {
					}
					if (d != null) {
						float scaledImageCenterX = (d.getIntrinsicWidth() * curentImg.getmScaleFactor()) / (d.getIntrinsicWidth());
						float scaledImageCenterY = (d.getIntrinsicHeight() * curentImg.getmScaleFactor()) / (d.getIntrinsicHeight());
						curentImg.getmMatrix().reset();
						curentImg.getmMatrix().postScale(curentImg.getmScaleFactor(), curentImg.getmScaleFactor());
						curentImg.getmMatrix().postRotate(curentImg.getmRotationDegrees(), scaledImageCenterX, scaledImageCenterY);
						curentImg.getmMatrix().postTranslate(curentImg.getmFocusX() - scaledImageCenterX, curentImg.getmFocusY() - scaledImageCenterY);
						curentImg.setImageMatrix(curentImg.getmMatrix());
					}
				} else {
					// For other input thisIMG's transform is reset only on the first call; later
					// calls skip this reset here.
					if (!isFirstLoadThisIMG) {

						thisIMG.setImageMatrix(thisIMG.getmMatrix());
						thisIMG.setmFocusX(0);
						thisIMG.setmFocusY(0);
						thisIMG.setmScaleFactor(1.f);
						thisIMG.setmRotationDegrees(0.f);
						isFirstLoadThisIMG = true;
						thisIMG.getmMatrix().postTranslate(thisIMG.getmFocusX(), thisIMG.getmFocusY());
					}
				}

				setIsSave(false);
			} catch (NullPointerException e) {
				Toast.makeText(getBaseContext(), "" + "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Loads a picked photo into the frame view rather than thisIMG, with the same sizing as
	 * addThisIMG. The frame is created and appended as a layer if missing, hidden while loading,
	 * and shown one second after success once refreshFrame has laid out the panel around it; the
	 * progress dialog is dismissed on success and on error.
	 */
	public void addThisIMGFillFrames(Uri uri) {
		if (uri == null) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
		} else {
			try {
				if (frame == null) {
					frame = new ScaleImageView(getBaseContext());
					FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					frame.setLayoutParams(viewParams);
					panel.addView(frame);
					listItem.add(frame);
					adapterLayer.notifyDataSetChanged();
				}
				// Clears any color filter left on the frame before the new picture loads.
				frame.setColorFilter(null);
				NE_Fun_ItemActivity.setVisiableView(frame, View.INVISIBLE);
				ContentResolver cr = getContentResolver();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true; // the decoder will return a
													// null Bitmap
				NE_Fun_ItemActivity.decodeStream(cr, uri, options);

				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;

				// Get metadata
				int w, h;
				ExifInterface exif = new ExifInterface(uri.getPath());
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				int rotationInDegrees = NE_Fun_ItemActivity.exifToDegrees(orientation);
				int rotate = 0;
				int size = screen_w;
				int si = screen_w;
				int max = 1440;
				if (imageWidth > imageHeight) {
					if (rotationInDegrees == 90 || rotationInDegrees == 270) {
						h = screen_w;
						if (h >= max)
							h = max;
						size = (int) (((float) h / (float) imageHeight) * imageWidth);
						isX = true;
					} else {
						h = screen_h - getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
						if (h >= max)
							h = max;
						size = (int) (((float) h / (float) imageHeight) * imageWidth);
						x = (size - screen_w) / 2;

					}
				} else {
					w = screen_w;
					if (w >= max)
						w = max;
					size = w;
					h = (int) (((float) w / (float) imageWidth) * imageHeight);
					isX = true;
				}
				if (rotationInDegrees == 90 || rotationInDegrees == 270) {
					isX = true;
				}
				showDialogProgress();
				Picasso.with(getBaseContext()).load(uri).priority(Picasso.Priority.HIGH).resize(size, h).rotate(rotate).skipMemoryCache().into(frame, new Callback() {

					@Override
					public void onSuccess() {
						frame.postDelayed(new Runnable() {

							@Override
							public void run() {
								// runOnUiThread runs this at once, since postDelayed already
								// delivers on the UI thread.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
										NE_Fun_ItemActivity.setVisiableView(frame, View.VISIBLE);
										
										dissmisDialogProgress();
									}
								});
							}
						}, 1000);

					}

					@Override
					public void onError() {
						dissmisDialogProgress();
						Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
					}
				});
			} catch (NullPointerException e) {
				Toast.makeText(getBaseContext(), "" + "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError e) {
				Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Adds a drawable resource as a top layer and makes it current; unlike the other add methods
	 * it appends to listItem and panel before setting layout params. adapterLayer is dereferenced,
	 * so initLayoutView must have run.
	 */
	public void addImageRes(int res) {
		SuperPhoto img = new SuperPhoto(getBaseContext());
		img.setImageResource(res);
		img.setScaleType(ImageView.ScaleType.MATRIX);
		img.setOnTouchListener(this);
		img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
		img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
		img.setImageMatrix(img.getmMatrix());
		listItem.add(img);
		panel.addView(img);
		if (frame != null) {
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
			img.setLayoutParams(viewParams);
		} else {
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			img.setLayoutParams(viewParams);
		}
		curentImg = img;
		adapterLayer.notifyDataSetChanged();
		setIsSave(false);
	}

	/**
	 * Adds a sticker from an NE_Photo. The empty view is added at once so the placeholder shows in
	 * place; it becomes current, gets its scale-in animation and clears isSave only when an image
	 * arrives, from the chosen URL or from the alternative URL after an error. If both fail the
	 * empty layer stays in listItem and panel.
	 */
	public void addImageURLPHOTO(final NE_Photo photo) {
		final SuperPhoto img = new SuperPhoto(getBaseContext());
		try {
			img.setScaleType(ImageView.ScaleType.MATRIX);
			img.setOnTouchListener(this);
			img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
			img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
			img.setImageMatrix(img.getmMatrix());
			if (frame != null) {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
				img.setLayoutParams(viewParams);
			} else {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(viewParams);
			}
			listItem.add(img);
			panel.addView(img);
			String url = photo.getUrlFull();
			if (!url.contains("android_asset")) {
				if (NE_Common.SeverLoader > 1) {
					url = photo.getUrlFullAT();
				} else {
					url = photo.getUrlFull();
				}
			}
			// Loaded into a widthSticker square with centerInside, so the whole sticker fits: a
			// 700x350 source at 350 becomes 350x175.
			Picasso.with(getBaseContext()).load(url).priority(Picasso.Priority.HIGH).placeholder(R.drawable.progress_animation2).resize(widthSticker, widthSticker)
					.centerInside().into(img, new Callback() {

						@Override
						public void onSuccess() {
							curentImg = img;
							if (adapterLayer != null) {
								adapterLayer.notifyDataSetChanged();
							}
							img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2));
							setIsSave(false);
						}

						@Override
						public void onError() {
							Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).priority(Picasso.Priority.HIGH).placeholder(R.drawable.progress_animation2)
									.resize(widthSticker, widthSticker)
									.centerInside().into(img, new Callback() {

										@Override
										public void onSuccess() {
											if (adapterLayer != null) {
												adapterLayer.notifyDataSetChanged();
											}
											img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2));
											curentImg = img;
											if (adapterLayer != null) {
												adapterLayer.notifyDataSetChanged();
											}
											setIsSave(false);
										}

										@Override
										public void onError() {

										}
									});
						}
					});
		} catch (OutOfMemoryError e) {
			// Only failures while building the request land here; the view is taken back out of
			// listItem and panel so both stay matched. Load errors arrive through onError instead.
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		}
	}

	/**
	 * Same as addImageURLPHOTO for a plain URL string, with noFade and no fallback source; isSave
	 * is cleared as soon as the request is queued rather than on success.
	 */
	public void addImageURL(final String url) {
		final SuperPhoto img = new SuperPhoto(getBaseContext());
		try {
			img.setScaleType(ImageView.ScaleType.MATRIX);
			img.setOnTouchListener(this);
			img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
			img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
			img.setImageMatrix(img.getmMatrix());
			if (frame != null) {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
				img.setLayoutParams(viewParams);
			} else {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(viewParams);
			}

			listItem.add(img);
			panel.addView(img);
			Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).noFade().resize(widthSticker, widthSticker)
					.centerInside().into(img, new Callback() {

						@Override
						public void onSuccess() {
							curentImg = img;
							if (adapterLayer != null) {
								adapterLayer.notifyDataSetChanged();
							}
							img.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2));
						}

						@Override
						public void onError() {

						}
					});
			setIsSave(false);
		} catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		} catch (Exception e) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		}
	}

	/**
	 * Starts the new-layer flow: permission code 3, then the crop picker with request 191, then
	 * ImageFileAsync mode 1, whose confirm dialog hands the bitmap to addImageBitmap.
	 */
	public void showQaPickImage(View view) {
		onCheckPermission_ReadPhotoMini();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; cancelled picks change nothing. Main-photo results (180, 170,
		// 190) go to thisIMG via ImageFileAsync mode 0, or to the frame when isFIllFrames is set;
		// new-layer results (181, 171, 191) and the camera go through mode 1, which decodes a
		// bitmap for a new layer.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_FROM_CAMERA:

				new ImageFileAsync(1).execute(0);
				break;
			// Crop result: the image is read from the temp file the crop intent was told to write,
			// and only when external storage is mounted.
			case 190:
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File file = new File(NE_Common.SDCARD_TEMP_FILE + "temp" + ".jpg");
					mImageCaptureUri = Uri.fromFile(file);
					if (!isFIllFrames) {
						new ImageFileAsync(0).execute(0);
					} else {
						if (mImageCaptureUri != null) {
							addThisIMGFillFrames(mImageCaptureUri);
						}
					}
				}
				break;
			case 191:
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File file = new File(NE_Common.SDCARD_TEMP_FILE + "temp" + ".jpg");
					mImageCaptureUri = Uri.fromFile(file);
					new ImageFileAsync(1).execute(0);
				}
				break;
			case 180:
				if (data != null) {
					mImageCaptureUri = data.getData();
					String single_path = NE_Fun_File.getPathFromURI(NE_IItemActivity.this, mImageCaptureUri);
					if (single_path == null || single_path.isEmpty()) {
						single_path = new NE_Fun_File().getPathFromInputStreamUri(NE_IItemActivity.this, mImageCaptureUri);
					}
					mImageCaptureUri = Uri.parse("file://" + single_path);
					if (!isFIllFrames) {
						new ImageFileAsync(0).execute(0);
					} else {
						if (mImageCaptureUri != null) {
							addThisIMGFillFrames(mImageCaptureUri);
						}
					}
				} else {
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
				}
				break;
			// The new-layer gallery result keeps the content URI as returned; mode 1 decodes it
			// through getPhotoFromURI2.
			case 181:
				if (data != null) {
					mImageCaptureUri = data.getData();
				} else {
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
					break;
				}
				new ImageFileAsync(1).execute(0);
				break;
			case 170:
				if (data != null) {
					String[] all_path2 = data.getStringArrayExtra("all_path");
					// Only the first returned path is used; with an empty array mImageCaptureUri
					// keeps its previous value, which is then loaded.
					if (all_path2.length > 0) {
						mImageCaptureUri = (Uri.parse("file://" + all_path2[0]));
					}
					if (!isFIllFrames) {
						new ImageFileAsync(0).execute(0);
					} else {
						if (mImageCaptureUri != null) {
							addThisIMGFillFrames(mImageCaptureUri);
						}
					}
				}
				break;
			case 171:
				if (data != null) {
					String[] all_path2 = data.getStringArrayExtra("all_path");
					if (all_path2.length > 0) {
						mImageCaptureUri = (Uri.parse("file://" + all_path2[0]));
					}
					new ImageFileAsync(1).execute(0);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Runs one load with the progress dialog shown. Mode 0 does no background work and places
	 * mImageCaptureUri as the base photo; mode 1 decodes it off the UI thread and asks for
	 * confirmation before adding a layer; mode 2 places it as a camera photo and starts a save.
	 * mImageCaptureUri is read when the task runs, not when it is created.
	 */
	class ImageFileAsync extends AsyncTask<Integer, Integer, Bitmap> {
		private int mode = 0;

		public ImageFileAsync(int mode) {
			this.mode = mode;
		}

		@Override
		protected void onPreExecute() {
			showDialogProgress();
		}

		@Override
		protected Bitmap doInBackground(Integer... id) {
			if (mode == 1) {
				return new NE_Fun_ItemActivity().getPhotoFromURI2(NE_IItemActivity.this, mImageCaptureUri, true, 2);
			}
			return null;
		}

		protected void onProgressUpdate(Integer progress) {
		}

		@Override
		protected void onPostExecute(Bitmap bm) {
			if (mode == 0) {
				addThisIMG(mImageCaptureUri, false);
			} else if (mode == 1) {
				// A null decode result shows the failure toast instead of the confirm dialog.
				if (bm != null) {
					new Dialog_NE_PickImage(NE_IItemActivity.this, bm, new Dialog_NE_PickImage.ReadyListener() {

						@Override
						public void onOk(Bitmap bm) {
							addImageBitmap(bm);
						}
					}).show();
				} else {
					Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
				}
			} else if (mode == 2) {
				addThisIMG(mImageCaptureUri, true);
				onSave(fileName, true);
			}

			dissmisDialogProgress();
			initLoadingPhotoChoiceDone();
		}
	}

	/**
	 * Adapter for the layer list: one row per listItem entry, with a 70x70 thumbnail, an edit
	 * button opening setQaMenu, and a drag handle highlighted for the current layer or the
	 * selected frame row.
	 */
	public class LayerAdapter extends BaseAdapter {

		public LayoutInflater mInflater = null;

		public LayerAdapter(Context mContext) {
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return listItem.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are built from listItem by position, so no item object is returned.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Holder of the row last bound; the click listeners capture position and the layer view as
		 * finals, so they do not depend on this shared field.
		 */
		public ViewHolder mViewHolder;
		int indexStickerSelected = 0;

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_gv_layer, null);
				mViewHolder = new ViewHolder();
				mViewHolder.imgImage = (ImageView) convertView.findViewById(R.id.img);
				mViewHolder.imgEdit = (ImageView) convertView.findViewById(R.id.btnEdit);
				mViewHolder.drag_handle = (ImageView) convertView.findViewById(R.id.drag_handle);
				convertView.setTag(mViewHolder);
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			final View v = listItem.get(position);
			if (v instanceof TextView) {
				NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.INVISIBLE);
			} else if (v instanceof ImageView) {
				try {
					// A new 70x70 thumbnail is made on each bind; a drawable that is missing or
					// not a BitmapDrawable throws and is swallowed, leaving the recycled row's
					// previous thumbnail.
					Bitmap newBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap(), 70, 70, false);
					if (mViewHolder.imgImage != null) {
						mViewHolder.imgImage.setImageBitmap(newBitmap);
						NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.VISIBLE);
					}
				} catch (NullPointerException ex) {

				} catch (ClassCastException ex) {
				} catch (Exception ex) {

				}
			}
			// The frame-row highlight comes first; otherwise the row of curentImg is highlighted
			// and remembered in indexStickerSelected, which the delete action compares with.
			if (isFrameSelected == position) {
				mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_pes);
			} else {
				if (v == curentImg) {
					indexStickerSelected = position;
					mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_pes);
				} else {
					mViewHolder.drag_handle.setBackgroundResource(R.drawable.ico_hand_def);
				}
			}

			if (mViewHolder.imgImage != null) {
				mViewHolder.imgImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						indexStickerSelected = position;
						// Selecting a row first disables touch on each layer in listItem, then
						// re-enables only the chosen SuperPhoto, so gestures reach one layer at a
						// time. Choosing a frame row stores 0 in isFrameSelected and leaves
						// curentImg as it was.
						for (View i : listItem) {
							i.setClickable(false);
							i.setOnTouchListener(null);
						}
						try {
							if (listItem.get(position) instanceof SuperPhoto) {
								listItem.get(position).setClickable(true);
								listItem.get(position).setOnTouchListener(NE_IItemActivity.this);
								curentImg = (SuperPhoto) listItem.get(position);
								isFrameSelected = -1;
							} else if (listItem.get(position) instanceof ScaleImageView) {
								isFrameSelected = 0;
							}
						} catch (ClassCastException ex) {
							curentImg = null;
							isFrameSelected = position;
						}
						adapterLayer.notifyDataSetChanged();
					}
				});
			}

			if (mViewHolder.imgEdit != null) {
				mViewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v2) {
						setQaMenu(v2,v);
					}
				});
			}
			return convertView;
		}

		/**
		 * Builds the per-layer menu: rotate (5), vertical flip (4), horizontal flip (3) and delete
		 * (2), in that display order, acting on the row's view.
		 */
		public void setQaMenu(View view, final View viewItem) {

			final NE_QuickAction qaRetake = new NE_QuickAction(NE_IItemActivity.this, LinearLayout.VERTICAL);
			NE_ActionItem item3 = new NE_ActionItem(4, R.string.FlipVertical, R.drawable.ico_flip_vertical);
			NE_ActionItem item4 = new NE_ActionItem(3, R.string.FlipHorizontal, R.drawable.ico_flip_horizontal);
			NE_ActionItem item2 = new NE_ActionItem(2, R.string.Delete, R.drawable.ico_delete);
			NE_ActionItem item5 = new NE_ActionItem(5, R.string.Rotate, R.drawable.ico_rotate);

			qaRetake.addActionItem(item5);
			qaRetake.addActionItem(item3);
			qaRetake.addActionItem(item4);
			qaRetake.addActionItem(item2);

			item5.setSticky(true);
			item3.setSticky(true);
			item4.setSticky(true);

			qaRetake.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {

				@Override
				public void onItemClick(NE_QuickAction source, int pos, int actionId) {
					try {
						if (actionId == 2) {
							// Delete: the index is taken before removal. The view leaves listItem
							// and panel, and frame or thisIMG is nulled when it is that view so
							// later loads recreate it. If the deleted row was the selected one,
							// the layer now at the same index is selected, or the one before it
							// when the last was deleted: with three layers, deleting index 2
							// leaves two and selects index 1.
							int viewIndex = listItem.indexOf(viewItem);
							listItem.remove(viewItem);
							panel.removeView(viewItem);
							if (viewItem instanceof ScaleImageView) {
								if (viewItem.equals(frame)) {
									frame = null;
								}
							} else {
								if (viewItem.equals(thisIMG)) {
									thisIMG = null;
								}
							}

							if (indexStickerSelected == viewIndex) {
								if (listItem.size() > 0) {
									if (viewIndex == listItem.size()) {
										viewIndex--;
									}
									listItem.get(viewIndex).setClickable(true);
									listItem.get(viewIndex).setOnTouchListener(NE_IItemActivity.this);
									try {
										if (listItem.get(viewIndex) instanceof SuperPhoto) {
											curentImg = (SuperPhoto) listItem.get(viewIndex);
										}
									} catch (ClassCastException ex) {
										if (listItem.size() > 0) {
											if (listItem.get(0) instanceof SuperPhoto) {
												try {
													if (listItem.get(viewIndex) instanceof SuperPhoto) {
														curentImg = (SuperPhoto) listItem.get(0);
													}
												} catch (ClassCastException ex2) {
												}
											}
										}
									}

								}
							}
							isFrameSelected = -1;
							adapterLayer.notifyDataSetChanged();
							setIsSave(false);
						} else if (actionId == 3 || actionId == 4) {
							Bitmap b;
							int type;
							// Action 3 passes flip type 2 and action 4 passes type 1 to
							// NE_Fun_ItemActivity.flip; the result replaces the view's bitmap, and
							// failures such as a drawable that is not a BitmapDrawable are
							// swallowed.
							if (actionId == 3) {
								type = 2;
							} else {
								type = 1;
							}
							try {
								if (viewItem instanceof ScaleImageView) {
									b = ((BitmapDrawable) ((ScaleImageView) viewItem).getDrawable()).getBitmap();
								} else {
									b = ((BitmapDrawable) ((ImageView) viewItem).getDrawable()).getBitmap();
								}
								Bitmap newBitmap = NE_Fun_ItemActivity.flip(b, type);

								if (b != null) {
									if (viewItem instanceof ScaleImageView) {
										((ScaleImageView) viewItem).setImageBitmap(newBitmap);
									} else {
										if (viewItem instanceof ImageView) {
											((ImageView) viewItem).setImageBitmap(newBitmap);
										}
									}
								}
							} catch (Exception ex) {
							}

							setIsSave(false);
							adapterLayer.notifyDataSetChanged();
						} else if (actionId == 5) {
							Bitmap mBitmap;
							if (viewItem instanceof ScaleImageView) {
								mBitmap = ((BitmapDrawable) ((ScaleImageView) viewItem).getDrawable()).getBitmap();
							} else {
								mBitmap = ((BitmapDrawable) ((ImageView) viewItem).getDrawable()).getBitmap();
							}

							Bitmap newBitmap = NE_Fun_ItemActivity.rotate(mBitmap);
							if (mBitmap != null) {
								if (viewItem instanceof ScaleImageView) {
									((ScaleImageView) viewItem).setImageBitmap(newBitmap);
								} else {
									if (viewItem instanceof ImageView) {
										((ImageView) viewItem).setImageBitmap(newBitmap);
									}
								}
							}
							adapterLayer.notifyDataSetChanged();
						}
					} catch (NullPointerException ex) {

					}
				}
			});
			qaRetake.show(view);
		}

		class ViewHolder {
			ImageView imgImage;
			ImageView imgEdit;
			ImageView drag_handle;
		}

	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			// Each event is fed to all three detectors, whose listeners update curentImg's stored
			// values; then its matrix is rebuilt from scratch as scale, then rotate about
			// (scaledImageCenterX, scaledImageCenterY), then translate by focus minus that point.
			// Only curentImg moves, whichever layer received the event.
			mScaleDetector.onTouchEvent(event);
			mRotateDetector.onTouchEvent(event);
			mMoveDetector.onTouchEvent(event);
			if (curentImg != null) {
				Drawable d = curentImg.getDrawable();
				if (d != null) {
					// Both values reduce to the scale factor: intrinsic width 400 at scale 2 gives
					// 800 / 400 = 2. With scale 1, rotation 30 and focus (100, 50), the image
					// turns 30 degrees about (1, 1) and shifts by (99, 49).
					float scaledImageCenterX = (d.getIntrinsicWidth() * curentImg.getmScaleFactor()) / (d.getIntrinsicWidth());
					float scaledImageCenterY = (d.getIntrinsicHeight() * curentImg.getmScaleFactor()) / (d.getIntrinsicHeight());
					curentImg.getmMatrix().reset();
					curentImg.getmMatrix().postScale(curentImg.getmScaleFactor(), curentImg.getmScaleFactor());
					curentImg.getmMatrix().postRotate(curentImg.getmRotationDegrees(), scaledImageCenterX, scaledImageCenterY);
					curentImg.getmMatrix().postTranslate(curentImg.getmFocusX() - scaledImageCenterX, curentImg.getmFocusY() - scaledImageCenterY);
					curentImg.setImageMatrix(curentImg.getmMatrix());
					setIsSave(false);
				}
			}

			switch (event.getAction()) {
			// While a finger is down the other layers are dimmed to half opacity and the buttons
			// are hidden, plus the layer list unless the user already hid it; ACTION_UP restores
			// them. View.setAlpha needs API 11.
			case MotionEvent.ACTION_DOWN: {
				if (Build.VERSION.SDK_INT >= 11) {
					for (View i : listItem) {
						if (i != curentImg) {
							i.setAlpha((float) 0.5);
						}
					}
				}
				if (!tbHideLayer.isChecked()) {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
					NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
				}

				NE_Fun_ItemActivity.setVisiableView(btnSave, View.GONE);
				NE_Fun_ItemActivity.setVisiableView(btnPickFile, View.GONE);
				return true;
			}
			case MotionEvent.ACTION_MOVE: {
				return true;
			}
			case MotionEvent.ACTION_UP: {
				if (Build.VERSION.SDK_INT >= 11) {
					for (View i : listItem) {
						i.setAlpha((float) 1.0);
					}
				}

				if (!tbHideLayer.isChecked()) {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
					NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
				}

				NE_Fun_ItemActivity.setVisiableView(btnSave, View.VISIBLE);
				NE_Fun_ItemActivity.setVisiableView(btnPickFile, View.VISIBLE);
				return true;
			}
			}
			// Other actions, including a second finger's pointer down and up, which getAction
			// reports with pointer index bits, return false; so does any exception.
			return false;
		} catch (Exception ex) {
			return false;
		}

	}

	/**
	 * Binds the layer list; the drop listener moves a layer within listItem and then rebuilds
	 * panel's children from the first affected index upward so the drawing order matches the list.
	 */
	public void initLayoutView() {
		lvLayers = (DragSortListView) findViewById(R.id.lv);
		adapterLayer = new LayerAdapter(getBaseContext());
		lvLayers.setAdapter(adapterLayer);
		lvLayers.setDropListener(new DragSortListView.DropListener() {

			@Override
			public void drop(final int from, final int to) {
				// Moving toward index 0: worked, [A, B, C, D] with from 3 and to 1 becomes [A, D,
				// B, C].
				if (from > to) {
					View f = listItem.get(from);
					// shift the layers between the target and the source one step down
					for (int i = from - 1; i >= to; i--) {
						View v = listItem.get(i);
						listItem.set(i + 1, v);
					}
					listItem.set(to, f);
					// The offset childCount - listItem.size() counts panel children outside
					// listItem, such as thisIMG before its first load, which sit at the bottom.
					// Children from the last down to index to plus that offset are removed: with
					// five children and four layers, to = 1 removes children 4, 3 and 2. The
					// posted removals run highest index first, so each index is still valid.
					for (int i = panel.getChildCount() - 1; i >= to + panel.getChildCount() - listItem.size(); i--) {
						final int a = i;
						panel.post(new Runnable() {

							@Override
							public void run() {
								panel.removeView(panel.getChildAt(a));
							}
						});
					}
					// The re-adds are posted from inside a posted runnable, so they queue after
					// all removals and append listItem from index to onward in the new order.
					panel.post(new Runnable() {

						@Override
						public void run() {
							for (int i = to; i < listItem.size(); i++) {
								final int a = i;
								panel.post(new Runnable() {

									@Override
									public void run() {
										panel.addView(listItem.get(a));
									}
								});
							}
						}
					});
					// A moved SuperPhoto becomes the only touchable layer and the current one;
					// moving other kinds keeps the previous selection.
					if (f instanceof SuperPhoto) {
						for (View v : listItem) {
							if (v instanceof SuperPhoto) {
								v.setClickable(false);
								v.setOnTouchListener(null);
							}
						}
						try {
							f.setClickable(true);
							f.setOnTouchListener(NE_IItemActivity.this);
							if (f instanceof SuperPhoto) {
								curentImg = (SuperPhoto) f;
							}
							isFrameSelected = -1;
						} catch (ClassCastException ex) {
						}
					}
					adapterLayer.notifyDataSetChanged();
				} else if (from < to) {
					View f = listItem.get(from);
					// shift the layers between the source and the target one step up
					for (int i = from; i < to; i++) {
						View v = listItem.get(i + 1);
						listItem.set(i, v);
					}
					listItem.set(to, f);
					for (int i = panel.getChildCount() - 1; i >= from + panel.getChildCount() - listItem.size(); i--) {
						final int a = i;
						panel.post(new Runnable() {

							@Override
							public void run() {
								panel.removeView(panel.getChildAt(a));
							}
						});
					}
					panel.post(new Runnable() {

						@Override
						public void run() {
							for (int i = from; i < listItem.size(); i++) {
								final int a = i;
								panel.post(new Runnable() {

									@Override
									public void run() {
										panel.addView(listItem.get(a));
									}
								});
							}
						}
					});
					if (f instanceof SuperPhoto) {
						for (View v : listItem) {
							if (v instanceof SuperPhoto) {
								v.setClickable(false);
								v.setOnTouchListener(null);
							}
						}
						try {
							f.setClickable(true);
							f.setOnTouchListener(NE_IItemActivity.this);
							if (f instanceof SuperPhoto) {
								curentImg = (SuperPhoto) f;
							}
							isFrameSelected = -1;
						} catch (ClassCastException ex) {
						}
					}
					adapterLayer.notifyDataSetChanged();
				}
				// Any frame-row highlight is cleared after a drop.
				if (isFrameSelected != -1) {
					isFrameSelected = -1;
				}
			}
		});
	}

	/**
	 * Multiplies the current layer's scale by the gesture's step and clamps it to 0.1 through 10:
	 * at 8 a pinch step of 1.5 gives 12, stored as 10. With no current layer the exception is
	 * swallowed and the gesture is still consumed.
	 */
	public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			try {
				float mScaleFactor = curentImg.getmScaleFactor();
				mScaleFactor *= detector.getScaleFactor();
				mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
				curentImg.setmScaleFactor(mScaleFactor);
			} catch (Exception ex) {
			}
			return true;
		}
	}

	public class RotateListener extends NE_Gesture_Rotate.SimpleOnRotateGestureListener {

		@Override
		public boolean onRotate(NE_Gesture_Rotate detector) {
			try {
				float mRotationDegrees = curentImg.getmRotationDegrees();
				// The detector's delta is subtracted from the stored angle; onTouch applies the
				// new angle on the same event.
				mRotationDegrees -= detector.getRotationDegreesDelta();
				curentImg.setmRotationDegrees(mRotationDegrees);
			} catch (Exception ex) {
			}
			return true;
		}
	}

	/**
	 * Adds this event's focus movement to the current layer's focus point, which onTouch turns
	 * into the translation.
	 */
	public class MoveListener extends NE_Gesture_Move.SimpleOnMoveGestureListener {

		@Override
		public boolean onMove(NE_Gesture_Move detector) {
			try {
				PointF d = detector.getFocusDelta();
				float mFocusX = curentImg.getmFocusX();
				mFocusX += d.x;
				float mFocusY = curentImg.getmFocusY();
				mFocusY += d.y;

				curentImg.setmFocusX(mFocusX);
				curentImg.setmFocusY(mFocusY);
			} catch (Exception ex) {
			}
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(btnSave)) {
			// The save button asks first when a file named fileName already exists in the save
			// folder: OK (Replace) overwrites it, while No (save to new photo) picks a fresh name
			// first.
			if (NE_Fun_File.isExistingFile(NE_Common.getPathToSave(getBaseContext()) + fileName)) {
				Dialog_NE_Confirm confirm = new Dialog_NE_Confirm(this, new Dialog_NE_Confirm.ReadyListener() {

					@Override
					public void onRememberChecked(boolean isChecked) {
					}

					@Override
					public void onOkProgress() {
					}

					@Override
					public void onOkDone() {
						onSave(fileName, false);
					}

					@Override
					public void onNo() {
						// SaveFileAsync reads the fileName field, not onSave's parameter, so the
						// field is updated before saving under the new name.
						fileName = NE_Fun_ItemActivity.getfileName();
						onSave(fileName, true);
					}

					@Override
					public void onClose() {

					}

					@Override
					public void onCancel() {
					}
				});
				confirm.setContent(R.string.ConfirmSave2);
				confirm.setTitle(-1);
				confirm.setShowClose(false);
				confirm.setNameBtnOk(R.string.Replace);
				confirm.setNameBtnNo(R.string.Savetonewphoto);
				confirm.show();
			} else {
				onSave(fileName, true);
			}
		}
	}

	/**
	 * Leaves at once when saved; otherwise asks, and only the No choice (Leave editor) finishes,
	 * while OK (Keep editing) does nothing here.
	 */
	public void onBackClick(View v) {
		if (!isSave) {
			Dialog_NE_Confirm confirm = new Dialog_NE_Confirm(this, new Dialog_NE_Confirm.ReadyListener() {

				@Override
				public void onRememberChecked(boolean isChecked) {
				}

				@Override
				public void onOkProgress() {
				}

				@Override
				public void onOkDone() {
				}

				@Override
				public void onNo() {
					finish();
				}

				@Override
				public void onClose() {
				}

				@Override
				public void onCancel() {
				}
			});
			confirm.setContent(R.string.ConfirmSave3);
			confirm.setTitle(-1);
			confirm.setShowClose(false);
			confirm.setNameBtnOk(R.string.Keepediting);
			confirm.setNameBtnNo(R.string.Leaveeditor);
			confirm.show();
		} else {
			finish();
		}
	}

	/**
	 * Creates the loading dialog on first use and reuses it; a BadTokenException from showing it
	 * after the window is gone is swallowed.
	 */
	public void showDialogProgress() {
		try {
			if (mProgressDialog == null) {
				mProgressDialog = new Dialog_NE_Loading(NE_IItemActivity.this);
			}
			if (mProgressDialog != null) {
				mProgressDialog.setText(R.string.Processing);
				mProgressDialog.show();
			}
		} catch (NullPointerException e) {
		} catch (android.view.WindowManager.BadTokenException e) {
		}
	}

	public void dissmisDialogProgress() {
		NE_Fun_DialogManager.dismissDialog(mProgressDialog);
	}

	public void showDialogRandom() {
		try {
			if (mrandomDialog == null) {
				mrandomDialog = new Dialog_NE_Random(NE_IItemActivity.this);
			}
			if (mrandomDialog != null) {
				mrandomDialog.show();
			}
		} catch (NullPointerException e) {
		} catch (android.view.WindowManager.BadTokenException e) {
		}
	}

	public void dissmisDialogRandom() {
		NE_Fun_DialogManager.dismissDialog(mrandomDialog);
	}

	/**
	 * Neither parameter is read; the save uses the fileName field. Without the storage permission
	 * on API 23 and later, the request goes out with code 1 and the save starts from
	 * onRequestPermissionsResult if granted.
	 */
	@SuppressLint("NewApi")
	public void onSave(String fileName, boolean isMC) {
		if (Build.VERSION.SDK_INT >= 23) {
			if (NE_IItemActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				new SaveFileAsync().execute(0);
			} else {
				ActivityCompat.requestPermissions(NE_IItemActivity.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
			}
		} else {
			new SaveFileAsync().execute(0);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Each code resumes the step that asked for it: 1 save, 2 main-photo pick, 3 new-layer
		// pick, 4 camera. A denial, or an empty result from an interrupted request, does nothing.
		if (grantResults != null && grantResults.length != 0) {
			if (requestCode == 1) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					new SaveFileAsync().execute(0);
				}
			}
			if (requestCode == 2) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					haveGrand_PickPhoto();
				}
			}
			if (requestCode == 3) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					haveGrand_PickPhotoMini();
				}
			}
			if (requestCode == 4) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					haveGrand_Camera();
				}
			}
		}
	}

	/**
	 * Saves the composition: onPreExecute stops the frame animation, shows the dialog and lays out
	 * the panel, doInBackground renders and writes the file, and onPostExecute marks the work
	 * saved and opens the result screen, after the interstitial when one is loaded.
	 */
	class SaveFileAsync extends AsyncTask<Integer, Integer, Uri> {
		@Override
		protected void onPreExecute() {
			if (frame != null) {
				frame.clearAnimation();
			}
			showDialogProgress();
			new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
		}

		@Override
		protected Uri doInBackground(Integer... id) {
			try {
				// Rendering starts at least 350 ms after refreshFrame ran in onPreExecute.
				Thread.sleep(350);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Views are drawn on the UI thread, so the render is wrapped in a FutureTask, posted
			// with runOnUiThread and awaited with get(), which blocks this background thread until
			// the bitmap is ready. An exception or a null bitmap leads to a null URI and the
			// failure message.
			FutureTask<Bitmap> combine = new FutureTask<Bitmap>(new Callable<Bitmap>() {

				@Override
				public Bitmap call() {
					return combinProgress();
				}
			});
			runOnUiThread(combine);
			Bitmap bitmap = null;
			try {
				bitmap = combine.get();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Uri uriImage = null;
			if (bitmap != null) {
				uriImage = new NE_Fun_ItemActivity().saveToSdCard(NE_IItemActivity.this, NE_Common.getPathToSave(getBaseContext()), NE_Common.getPathShort(getBaseContext()), fileName, bitmap, null);
			}
			try {
				Thread.sleep(350);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return uriImage;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(final Uri uri) {
			dissmisDialogProgress();

			if (uri != null) {
				setIsSave(true);
				// With a loaded interstitial the result screen opens only after the ad is closed;
				// otherwise it opens at once.
				if (adsPopup != null && adsPopup.isLoaded()) {
					adsPopup.show(new PopupAdNE.ReadyListener() {

						@Override
						public void onAdClosed() {
							NE_Fun_ResuitActivity.start(NE_IItemActivity.this, uri.getPath());
						}
					});
				} else {
					NE_Fun_ResuitActivity.start(NE_IItemActivity.this, uri.getPath());
				}
			} else {
				setIsSave(false);
				// The failure text is one of two storage messages picked at random.
				switch (new Random().nextInt(2)) {
				case 0: {
					Toast.makeText(getBaseContext(), "Save fail! Please check space storage for saving photo.", Toast.LENGTH_LONG).show();
					break;
				}
				default: {
					Toast.makeText(getBaseContext(), "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();
					break;
				}
				}

			}
		}
	}

	/**
	 * Renders mainpanel to a bitmap, trying three ways until one gives a bitmap: drawing onto a
	 * new bitmap of its current size, copying its drawing cache, and drawing onto a bitmap of the
	 * frame's or the panel's measured size after a layout. Errors, including OutOfMemoryError, are
	 * printed and the next way is tried; null is returned if all fail.
	 */
	public Bitmap combinProgress() {
		Bitmap bitmap = null;

		if (mainpanel == null) {
			mainpanel = (FrameLayout) findViewById(R.id.mainpanelc);
		}
		try {
			// createBitmap throws on a zero width or height, as before the first layout, which
			// sends control to the next attempt.
			bitmap = Bitmap.createBitmap(mainpanel.getWidth(), mainpanel.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			mainpanel.draw(canvas);

		} catch (NullPointerException error) {
			error.printStackTrace();
		} catch (IllegalStateException error) {
			error.printStackTrace();
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
		} catch (Exception error) {
			error.printStackTrace();
		}
		if (bitmap == null) {
			try {
				mainpanel.setDrawingCacheEnabled(true);
				mainpanel.setDrawingCacheQuality(1024 * 1024);
				bitmap = Bitmap.createBitmap(mainpanel.getDrawingCache());
				mainpanel.setDrawingCacheEnabled(false);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError error) {
				error.printStackTrace();
			} catch (Exception error) {
				error.printStackTrace();
			}
		}
		if (bitmap == null) {
			int width = 0;
			int height = 0;
			try {
				// The last attempt gives the output the frame's size when a frame exists,
				// otherwise the panel's measured size.
				if (frame != null) {
					width = frame.getWidth();
					height = frame.getHeight();
				} else {
					width = mainpanel.getMeasuredWidth();
					height = mainpanel.getMeasuredHeight();
				}
				// Initialize a new Bitmap object
				bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				// Initialize a new Canvas instance
				android.graphics.Canvas c = new android.graphics.Canvas(bitmap);
				// Draw the view on the canvas
				mainpanel.layout(0, 0, width, height);
				// mainpanel was laid out at the output size from the origin just before this draw.
				mainpanel.draw(c);
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError error) {
				error.printStackTrace();
			} catch (Exception error) {
				error.printStackTrace();
			}
		}
		return bitmap;

	}

	/**
	 * Routes the back key through onBackClick so unsaved work prompts, and consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick(null);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Found and wired on the first effect choice in the sticker dialog; initOverlay's entry shows
	 * it again while the overlay is visible.
	 */
	SeekBar sbAlpha;
	Dialog_NE_Paint dialogPainting;
	private ProgressBarNumber prbLoader;

	/**
	 * Loads a frame picture into the frame view, creating and appending it as a layer if missing.
	 * Assets go through Picasso at a size taken from their bounds; remote frames go through
	 * ImageLoader with a progress bar and a fallback source. On success the frame fades, and 300
	 * ms later refreshFrame lays out the panel, the layer list updates and isSave takes the given
	 * value.
	 */
	public void setFrames(final NE_Photo photo, final boolean isSave) {
		isReplace = false;
		if (frame == null) {
			frame = new ScaleImageView(getBaseContext());
			FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			frame.setLayoutParams(viewParams);
			panel.addView(frame);
			listItem.add(frame);
			adapterLayer.notifyDataSetChanged();
		}
		try {
			if (photo.isAsset()) {
				String asset = photo.getUrlFull(), asset_picaso = photo.getUrlFull();
				if (!asset_picaso.contains("android_asset")) {
					asset_picaso = "file:///android_asset/" + photo.getUrlFull();
				}
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				AssetManager assetManager = getAssets();
				InputStream istr = null;
				try {
					Log.e("", asset);
					istr = assetManager.open(asset.replace("file:///android_asset/", ""));
				} catch (IOException e) {
				}
				// Defaults used when the asset cannot be opened: on a 720-wide screen h_scale =
				// 720/622*800, about 926.
				int imageHeight = 800;
				int imageWidth = 622;
				int w_scale = displaymetrics.widthPixels;
				int h_scale = 0;
				if (istr != null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(istr, null, options);
					NE_Fun_File.close(istr);
					// Width is the smaller of screen width and image width, and height keeps the
					// aspect: a 1000x1500 asset gives 1000x1500 on a 1080 screen and 720x1080 on a
					// 720 screen.
					if (displaymetrics.widthPixels > options.outWidth) {
						w_scale = options.outWidth;
					}
					imageHeight = options.outHeight;
					imageWidth = options.outWidth;
					Log.e("", "" + imageWidth + " - " + imageHeight);
				}
				h_scale = (int) (((float) w_scale / (float) imageWidth) * imageHeight);
				Log.e("", "" + w_scale + " - " + h_scale);

				Picasso.with(getBaseContext()).load(asset_picaso).noFade().error(R.drawable.bgimgloaderor).resize(w_scale, h_scale).into(frame, new Callback() {

					@Override
					public void onSuccess() {
						try {

							NE_Fun_ItemActivity.setVisiableView(prbLoader, View.GONE);
							frame.setColorFilter(null);
							Animation anim1 = AnimationUtils.loadAnimation(NE_IItemActivity.this, R.anim.fadeout);
							frame.startAnimation(anim1);
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
									if (adapterLayer != null) {
										adapterLayer.notifyDataSetChanged();
									}
									setIsSave(isSave);
								}
							}, 300);

						} catch (Exception ex) {
							if (frame != null) {
								listItem.remove(frame);
								panel.removeView(frame);
							}
						}
						// The random-frame dialog is dismissed on both outcomes, since ramdomFrame
						// shows it before calling here.
						dissmisDialogRandom();
					}

					@Override
					public void onError() {

						dissmisDialogRandom();
					}
				});
			} else {

				// Random starting value 0 to 19 for the progress bar; download progress is applied
				// only once it reaches that value, so 30 of 200 bytes, 15 percent, is not applied
				// with a start of 19.
				final int numLoad = new Random().nextInt(20);
				String url = photo.getUrlFull();
				if (!url.contains("android_asset")) {
					if (NE_Common.SeverLoader > 1) {
						url = photo.getUrlFullAT();
					} else {
						url = photo.getUrlFull();
					}
				}
				// URL chosen as in the effect loader: asset paths as they are, otherwise the
				// alternative server once SeverLoader exceeds 1.
				ImageLoader.getInstance().displayImage(url, frame, options, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						prbLoader.setProgress(numLoad);
						NE_Fun_ItemActivity.setVisiableView(prbLoader, View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						dissmisDialogRandom();
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						dissmisDialogRandom();
						// A result at least 400 px tall is accepted; a shorter or missing one
						// still gets the layout refresh, then a reload from the alternative URL.
						if (loadedImage != null && loadedImage.getHeight() >= 400) {
							try {
								prbLoader.setVisibility(View.GONE);
								frame.setColorFilter(null);
								Animation anim1 = AnimationUtils.loadAnimation(NE_IItemActivity.this, R.anim.fadeout);
								frame.startAnimation(anim1);
								new Handler().postDelayed(new Runnable() {

									@Override
									public void run() {
										new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
										if (adapterLayer != null) {
											adapterLayer.notifyDataSetChanged();
										}
										setIsSave(isSave);
									}
								}, 300);

							} catch (Exception ex) {
								if (frame != null) {
									listItem.remove(frame);
									panel.removeView(frame);
								}
							}

						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
									if (adapterLayer != null) {
										adapterLayer.notifyDataSetChanged();
									}
									setIsSave(isSave);
								}
							}, 300);
							DisplayImageOptions options2 = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).cacheInMemory(true).cacheOnDisk(true)
									.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
							ImageLoader.getInstance().displayImage(photo.getUrlFullAT(), frame, options2, new SimpleImageLoadingListener() {
								@Override
								public void onLoadingStarted(String imageUri, View view) {
									prbLoader.setProgress(numLoad);
									prbLoader.setVisibility(View.VISIBLE);
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									prbLoader.setVisibility(View.GONE);
									dissmisDialogRandom();
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									dissmisDialogRandom();
									// A successful alternative load sets SeverLoader to 3, so
									// later non-asset URL choices in this class go straight to the
									// alternative server.
									NE_Common.SeverLoader = 3;
									try {
										prbLoader.setVisibility(View.GONE);
										frame.setColorFilter(null);
										Animation anim1 = AnimationUtils.loadAnimation(NE_IItemActivity.this, R.anim.fadeout);
										frame.startAnimation(anim1);
										new Handler().postDelayed(new Runnable() {

											@Override
											public void run() {
												new NE_Fun_ItemActivity().refreshFrame(mainpanel, panel, frame, listItem, overlay, borderpanel);
												if (adapterLayer != null) {
													adapterLayer.notifyDataSetChanged();
												}
												setIsSave(isSave);
											}
										}, 300);

									} catch (Exception ex) {
										if (frame != null) {
											listItem.remove(frame);
											panel.removeView(frame);
										}
									}
								}
							}, new ImageLoadingProgressListener() {
								@Override
								public void onProgressUpdate(String imageUri, View view, int current, int total) {
									int progess = Math.round(100.0f * current / total);
									if (progess >= numLoad) {
										prbLoader.setProgress(progess);
									}
								}
							});
						}
					}
				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
						int progess = Math.round(100.0f * current / total);
						if (progess >= numLoad) {
							prbLoader.setProgress(progess);
						}
					}
				});
			}

		} catch (NullPointerException ex) {

			Toast.makeText(getBaseContext(), "Sorry! Please try again or restart program.", Toast.LENGTH_LONG).show();
		} catch (OutOfMemoryError e) {

			// On OutOfMemoryError the frame layer is removed and dropped so the next setFrames
			// creates a new one.
			if (frame != null) {
				listItem.remove(frame);
				panel.removeView(frame);
			}
			frame = null;
			adapterLayer.notifyDataSetChanged();
			Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			NE_Fun_ItemActivity.setVisiableView(prbLoader, View.GONE);
		}

	}

	private ToggleButton tbHideLayer;

	/**
	 * Adds the Effect entry to the function bar with the overlay list; its listener only re-shows
	 * the alpha bar while an overlay is visible.
	 */
	public void initOverlay() {
		List<NE_Photo> listOverlay = NE_Mana_Overlay.getList();
		listFuntions.add(new NE_HL(getString(R.string.Effect), R.drawable.menu_effects, listOverlay, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {

			}

			@Override
			public void onClick(View view, NE_HL hl) {
				if (overlay.getVisibility() == View.VISIBLE) {
					NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
				}
			}
		}, NE_HL.TYPE_OVERLAY));
	}

	/**
	 * Adds the Paint entry; the paint dialog is created once, hides the editor controls while
	 * shown, restores them on close, and hands the finished bitmap to addImageBitmapPaint as a new
	 * layer.
	 */
	public void initFunsPainting() {
		if (listFuntions != null) {
			listFuntions.add(new NE_HL(getString(R.string.paint), R.drawable.menu_paint, new NE_HL.ReadyListener() {

				@Override
				public void onItemClick(View view, int index, NE_HL hl) {

				}

				@Override
				public void onClick(View view, NE_HL hl) {
					if (dialogPainting == null) {
						dialogPainting = new Dialog_NE_Paint(NE_IItemActivity.this, new Dialog_NE_Paint.ReadyListener() {

							@Override
							public void onOk(Bitmap b) {
								addImageBitmapPaint(b);
							}

							@Override
							public void onClose() {
								NE_Fun_ItemActivity.setVisiableView(btnSave, View.VISIBLE);
								NE_Fun_ItemActivity.setVisiableView(btnPickFile, View.VISIBLE);
								if (!tbHideLayer.isChecked()) {
									NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
								}
								NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
							}

							@Override
							public void onShow() {
								NE_Fun_ItemActivity.setVisiableView(btnSave, View.GONE);
								NE_Fun_ItemActivity.setVisiableView(btnPickFile, View.GONE);
								if (!tbHideLayer.isChecked()) {
									NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
								}
								NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);

							}
						});
					}
					dialogPainting.show();
				}
			}));
		}
	}

	/**
	 * Index of the overlay effect currently shown, -1 for none; choosing the same index again
	 * hides it.
	 */
	int overlayThis = -1;

	/**
	 * After time ms on a Timer thread, switches to the UI thread and applies a random frame from
	 * listFrame unless fill-frame mode is on, then moves that frame to the front of listRecent.
	 * listFrame must not be empty, since nextInt(0) throws.
	 */
	public void ramdomFrame(final List<NE_Photo> listFrame, int time) {
		showDialogRandom();
		final TimerTask tt = new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {

						if (!isFIllFrames) {
							Random rand = new Random();
							int n = rand.nextInt(listFrame.size());
							NE_Photo photo = listFrame.get(n);
							setFrames(photo, false);
							// An earlier entry with the same thumbnail URL is removed first, so a
							// frame appears in the list once.
							for (int i = 0; i < listRecent.size(); i++) {
								if (listRecent.get(i).getUrlThuml().equals(photo.getUrlThuml())) {
									listRecent.remove(i);
									break;
								}
							}
							listRecent.add(0, photo);
							int size = listRecent.size();
							int max = 50;
							// Trims to 50: with 52 entries, size is captured as 52 and index 50 is
							// removed twice, leaving 50.
							if (listRecent.size() > max) {
								for (int i = max; i < size; i++) {
									listRecent.remove(max);
								}
							}
						}
					}
				});
			}
		};

		// A non-daemon Timer with its own thread is created per call and runs the task once.
		Timer t = new Timer(false);
		t.schedule(tt, time);
	}

}
