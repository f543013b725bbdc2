/*
 * Builds an editable picture from the first photo passed in: slot 1 shows it sharp, slot 0 shows a
 * blurred copy behind it, and stickers, a caption, an overlay effect, a frame, borders and a form
 * option go on top; the rendered result is then saved. onCreate picks a collage layout from the
 * photo count and wires the views and the bottom menu. LoadingFramesAsync then loads the photo
 * through the Picasso target t into fillBitmapToIMG. Stickers live in panel in the same order as
 * listItem, and gestures change only curentImg. Camera and pickers hand results back through
 * mImageCaptureUri and thisObj_slot; saving runs a permission check, then SaveFileAsync, then
 * combinProgress.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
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
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.enrique.stackblur.NativeStackBlur;
import com.mobeta.android.dslv.DragSortListView;
import com.next.ads.BannerNE;
import com.next.ads.MCNE;
import com.next.ads.PopupAdNE;
import com.next.bean.NE_HL;
import com.next.bean.NE_Layout;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Slot;
import com.next.bean.NE_Sms;
import com.next.data.NE_Common;
import com.next.data.NE_Mana_Comic;
import com.next.data.NE_Mana_GridFrames;
import com.next.data.NE_Mana_Overlay;
import com.next.data.NE_Mana_Sms;
import com.next.dialog.Dialog_NE_Caption;
import com.next.dialog.Dialog_NE_Color;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_Loading;
import com.next.dialog.Dialog_NE_Paint;
import com.next.dialog.Dialog_NE_PickImage;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup_Rewand;
import com.next.dialog.Dialog_NE_Sticker;
import com.next.dialog.Dialog_NE_Tut;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_ResuitActivity;
import com.next.funstion.NE_Fun_Setting;
import com.next.funstion.NE_Fun_VF;
import com.next.nextblurlib.R;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.store.NE_Store_Common;
import com.next.touch.NE_Gesture_Move;
import com.next.touch.NE_Gesture_Rotate;
import com.next.view.ScaleImageView;
import com.next.view.SuperPhoto;
import com.view.imagezoom.ImageZoom;
import uk.co.senab.photoview.PhotoViewAttacher;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;
import it.sephiroth.android.library.picasso.Target;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.FutureTask;

/**
 * Acts as the touch listener of every sticker view, so onTouch receives the events of whichever
 * sticker currently holds the listener. It is also the click listener of the save button.
 */
public class NE_BlurActivity extends Activity implements OnTouchListener, OnClickListener {
	/**
	 * Request codes for the two camera flows. PICK_FROM_CAMERA fills the slot held in thisObj_slot
	 * through getPhotoSlotCamera. PICK_FROM_CAMERA2 sends the shot through ImageFileAsync(1),
	 * which ends by offering it as a sticker.
	 */
	public static final int PICK_FROM_CAMERA = 1;
	public static final int PICK_FROM_CAMERA2 = 11;
	/**
	 * Hand-off between whichever intent was started and the code that reads its result. Every
	 * camera launch, picker result and load task overwrites it, so it only holds the latest pick.
	 */
	public Uri mImageCaptureUri;
	/**
	 * Layer list shown beside the stickers. Its rows come from adapterLayer, and dragging a row
	 * reorders listItem and the panel through the drop listener set in initLayoutView.
	 */
	public DragSortListView lvLayers;
	public LayerAdapter adapterLayer;
	public ScaleGestureDetector mScaleDetector;

	public NE_Gesture_Rotate mRotateDetector;
	public NE_Gesture_Move mMoveDetector;
	/**
	 * Stickers in drawing order. Index i is expected to be child i of panel, and the layer adapter
	 * reads its rows straight from this list. The drop listener rewrites both so the two orders
	 * stay the same.
	 */
	public List<View> listItem = new ArrayList<View>();
	/**
	 * Container of the sticker views; hiding it hides every sticker at once, which is how Frame
	 * mode and the hide toggle work.
	 */
	public FrameLayout panel;
	/**
	 * The one sticker that pinch, rotate and move gestures change. It is set when a sticker is
	 * added or picked in the layer list, and set to null when a non-sticker row is picked; the
	 * gesture listeners then swallow their exceptions.
	 */
	public SuperPhoto curentImg;

	/**
	 * Starts true and is cleared by setIsSave(false) after nearly every edit. onBackClick asks for
	 * confirmation only while it is false, and a successful save sets it back.
	 */
	public boolean isSave = true;

	/**
	 * Name under which SaveFileAsync writes the picture; onClick checks whether a file with this
	 * name already exists in the save folder.
	 */
	public String fileName = "";
	public TextView tvwText;
	public TextView tvwIsSave;
	public TextView tvwCaption;
	/**
	 * Preference store for border sizes, caption size, the pick method, the tutorial flag and the
	 * background colour.
	 */
	public NE_Fun_Pref pref = new NE_Fun_Pref(this);
	/**
	 * The view that combinProgress draws into the saved bitmap, so everything visible inside it
	 * (slots, stickers, caption, overlay, frame) ends up in the output.
	 */
	public FrameLayout mainPanel;
	public FrameLayout submainPanel;
	public Button btnSave;
	BannerNE banner;
	ImageView overlay;
	ImageView frame;
	int countImg = 2;
	LinearLayout include;
	public RadioButton rdiFrame, rdiStickee;
	SeekBar sbAlpha;
	public ToggleButton tbHideLayer;
	/**
	 * Paths from the LISTPHOTO extra. The array length selects which layouts getAll and
	 * getListFuntion offer, and index 0 is the photo that is loaded and blurred. Successful slot
	 * picks write their path at the slot's index.
	 */
	String[] arrNE_Photo;
	int imgSelected = -1;
	int MODE_PICK = 0;
	int MODE_EDIT = 1;
	String captionHit = "Enter Text";
	/**
	 * Per slot index, whether the last photo picked for that slot loaded; it is cleared and
	 * dropped in onDestroy.
	 */
	public SparseBooleanArray arrNE_PhotoBitmp = new SparseBooleanArray();
	/**
	 * Index of the chosen overlay effect, or -1 when none; tapping the same index again turns the
	 * overlay off.
	 */
	int overlayThis = -1;
	/**
	 * Index of the chosen grid frame image, or -1 when none, toggled the same way as the overlay.
	 */
	int frameThis = -1;
	/**
	 * Background drawable of slot 0's frame. The default bborder12 is also the case in which the
	 * load tasks give submainPanel no padding.
	 */
	int thisFrameId = R.drawable.bborder12;
	int idFrames = -1;
	/**
	 * Margin the load tasks put around slot 0's frame, text view and scroll parent, restored from
	 * the KEY_BORDER_SIZEblur preference.
	 */
	int numslot = -1;
	/**
	 * Margin around the include container. The Size seek bar sets it, and it is saved under
	 * KEY_BORDER2_SIZEblur when the user lets go of the bar.
	 */
	int bordersize = 0;
	int bordersize2 = 0;
	/**
	 * Placeholder until onCreate reads the real display width; every slot, grid and sticker size
	 * is derived from it.
	 */
	int screen_w = 500;
	ScaleType scale_type = ScaleType.FIT_CENTER;
	/**
	 * Blur radius handed to NativeStackBlur.process for the background slot; larger values give a
	 * softer background at more cost.
	 */
	int blur_ratio = 30;
	/**
	 * False from a load task's onPreExecute until its onPostExecute finishes styling. Layout
	 * switching is accepted only while it is true, so a second layout change cannot start during a
	 * reload.
	 */
	public boolean isBlur = false;
	/**
	 * Frame drawable for slot 1, or -1 to keep whatever the layout set; the load tasks apply it
	 * only when it is not -1.
	 */
	int thisFrameId2 = -1;
	/**
	 * Records whether include currently carries the bordersize2 margin. The big-border handler
	 * uses it to rebuild include's parameters only when that state changes, and init sets it when
	 * a saved margin is non-zero.
	 */
	boolean ismargin_change = false;

	int index_Pickimage = 0;
	/**
	 * Square bound into which Picasso resizes downloaded stickers while keeping their aspect.
	 * onCreate sets it from the screen width, and onItemClickPHO replaces it with a size for each
	 * sticker kind.
	 */
	int widthSticker = 350;

	/**
	 * Collage layout now shown. Its slot list is read with index 0 as the blurred background slot
	 * and index 1 as the sharp photo slot, so the code expects at least two slots.
	 */
	NE_Layout thisObj_Layout;
	/**
	 * Slot the quick-action menu was opened from. The slot menu click handlers set it before
	 * opening the menu, and every camera and pick result for a slot writes into it.
	 */
	NE_Slot thisObj_slot;
	/**
	 * Tags handed to the menu lists and passed back as the type argument of onItemClickFreeList,
	 * telling which list a tapped item came from.
	 */
	private final int TYPE_BORDERBig = 100;
	private final int TYPE_BORDERSmall = 101;
	private final int TYPE_LAYOUT = 102;
	private final int TYPE_GRIDSTYLE = 103;

	/**
	 * Half of the editor height left over below a screen-wide square, measured in init after
	 * layout; the Vertical form adds it to the include height. For example, a 1400 px editor on a
	 * 1080 px screen gives (1400 - 1080) / 2 = 160, so Vertical is 1240 px tall.
	 */
	private int typeSize2 = 0;
	/**
	 * Current form, one of the four constants below. Every place that sizes include maps Square to
	 * screen_w tall and Vertical to screen_w plus typeSize2. Horizontal maps to GridHoriSize, and
	 * Max to weight 1 so it fills the space left.
	 */
	private int GridStyle = 0;
	private final int GridStyleSquare = 0;
	private final int GridStyleVertical = 1;
	private final int GridStyleMax = 2;
	private final int GridStyleHorizontal = 3;
	/**
	 * Height of the Horizontal form, set in init to three quarters of the screen width, e.g. 810
	 * px on a 1080 px screen.
	 */
	private int GridHoriSize = 0;

	private HListView hlFuntion;
	/**
	 * Flipper of the bottom area. Child 1 is the border-size panel opened by the Size item, and
	 * the back key returns to child 0 before it would leave the editor.
	 */
	private NE_Fun_VF vfeManager;

	/**
	 * Startup order matters. The content view must exist before any findViewById, and getExtra
	 * sets arrNE_Photo and the layout before init and getListFuntion read them. getListFuntion
	 * fills listFuntions before initBottom hands it to the adapter, and initLayoutView creates
	 * adapterLayer before any sticker can be added. The photo itself arrives later through
	 * LoadingFramesAsync.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MCNE.init(this, false);

		NE_Fun_Setting.setFullScreenAllway(this);
		setContentView(R.layout.activity_blur);

		NE_Fun_File.createDefaultFolder();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Real width in pixels, used later as the side of the square form and as the reference for
		// slot widths.
		screen_w = metrics.widthPixels;

		getExtra();
		// finish only asks the activity to close; onCreate still runs all the setup below, so a
		// layout with no slots goes through it before the activity ends.
		if (thisObj_Layout.getList() == null || thisObj_Layout.getList().size() <= 0) {
			finish();
		}

		initOnCreate();
		init();
		getListFuntion();
		initBottom();
		initLayoutView();
		// onTouch feeds every event to these three detectors, and their listeners change only the
		// scale, rotation and focus fields of curentImg.
		mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
		mRotateDetector = new NE_Gesture_Rotate(getApplicationContext(), new RotateListener());
		mMoveDetector = new NE_Gesture_Move(getApplicationContext(), new MoveListener());
		initAds();
		// Loads the first photo and styles the slots. It runs after the views and listeners exist
		// because its callbacks touch them.
		new LoadingFramesAsync().execute(0);
		// Default sticker size is two fifths of the width, e.g. 432 px on a 1080 px screen. The
		// check below narrows it to a third on extra-large screens, e.g. 533 px on a 1600 px one.
		// A failure reading the configuration keeps the two-fifths value.
		widthSticker = screen_w * 2 / 5;

		try {
			Configuration config = getResources().getConfiguration();
			if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				widthSticker = screen_w / 3;
			}
		} catch (Exception ex) {
		}

	}

	/**
	 * Finds the banner and shows it. When the store's appCenter is set, nextInt(12) returns 0
	 * about one time in twelve; the alternate banner is then set and show is skipped. Otherwise
	 * show runs with a listener that falls back to the alternate banner on failure, again only
	 * when appCenter is set.
	 */
	private void initAds() {
		banner = (BannerNE) findViewById(R.id.bannerView);
		if (banner != null) {
			if (NE_Store_Common.appCenter != null) {
				Random random = new Random();
				int i = random.nextInt(12);
				switch (i) {
				case 0:
					banner.setBannerAT();
					return;

				default:
					break;
				}
			}
			banner.setReadyListener(new BannerNE.ReadyListener() {
				public void onNEComplete() {
				}

				@Override
				public void onShowComplete() {
				}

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

	/**
	 * Resumes Picasso requests tagged with this activity, the counterpart of pauseTag in onPause.
	 * It also makes sure the full-screen ad object exists and is loading, so SaveFileAsync can
	 * show it after a save.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Picasso.with(this).resumeTag(this);
		if (adsPopup == null) {
			adsPopup = new PopupAdNE(this);
		}
		if (!adsPopup.isLoaded()) {
			adsPopup.load();
		}
	}

	protected void onPause() {
		Picasso.with(this).pauseTag(this);

		super.onPause();
	}

	PopupAdNE adsPopup;
	Dialog_NE_SMS dialogMess;

	/**
	 * Deletes the camera temp files temp0 to temp8, the names haveGrand_Camera gives per slot
	 * index, then drops the layout and the load flags.
	 */
	protected void onDestroy() {
		for (int i = 0; i < 9; i++) {
			File f = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp" + i + ".jpg");
			if (f.exists()) {
				f.delete();
			}
		}
		arrNE_PhotoBitmp.clear();
		thisObj_Layout = null;
		arrNE_PhotoBitmp = null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * Reads the photo paths, then builds the layout with id 6; getAll needs arrNE_Photo, so the
	 * extras must be read first.
	 */
	public void getExtra() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			arrNE_Photo = bundle.getStringArray("LISTPHOTO");
		}

		getAll(6);
	}

	/**
	 * Shows the loaded photo. Slot 1 gets the sharp bitmap at screen_w times the slot's size type
	 * over ten, e.g. 1080 * 6 / 10 = 648 px. Slot 0 gets a blurred copy sized by fillImageSize. It
	 * posts to the UI thread because it is reached both from the Picasso target and from the load
	 * tasks' doInBackground. It also closes the progress dialog; a NullPointerException, for
	 * example from a layout replaced meanwhile, is swallowed before that step.
	 */
	private void fillBitmapToIMG() {

		runOnUiThread(new Runnable() {
			public void run() {
				try {
					NE_Slot slot1 = thisObj_Layout.getList().get(1);
					slot1.getImg().setImageBitmap(thisPhotoBitmap);
					LinearLayout.LayoutParams viewParams;
					viewParams = new LinearLayout.LayoutParams(screen_w * slot1.getType_spamlesize() / 10, ViewGroup.LayoutParams.MATCH_PARENT);
					slot1.getImg().setLayoutParams(viewParams);
					slot1.getTextView().setOnClickListener(null);
					slot1.getTextView().setText("");
					slot1.getTextView().setBackgroundColor(bgcolor);
					slot1.getImg().setScaleType(ScaleType.CENTER);

					NE_Slot slotbg = thisObj_Layout.getList().get(0);
					slotbg.getImg().setImageBitmap(NativeStackBlur.process(thisPhotoBitmap, blur_ratio));
					slotbg.getTextView().setOnClickListener(null);
					slotbg.getTextView().setText("");
					slotbg.getTextView().setBackgroundColor(bgcolor);
					fillImageSize(slotbg, true);

					slotbg.getImg().setScaleType(scale_type);

					dissmisDialogProgress();
				} catch (NullPointerException ex) {
				}
			}
		});
	}

	/**
	 * Sizes a slot and makes its image cover it. Width is half the screen for size type 3, two
	 * thirds for type 2 and the full screen otherwise; with isparam the image, its parent and its
	 * grandparent get that width. The listener then waits for the first matrix change and, if the
	 * shown image is narrower or shorter than the view, zooms in by the ratio, at most 4. It
	 * stores that scale in the slot and removes itself, so it acts once per call.
	 */
	private void fillImageSize(final NE_Slot Obj_slot, boolean isparam) {
		int sw = screen_w;
		if (Obj_slot.getType_spamlesize() == 3) {
			sw = screen_w / 2;
		} else if (Obj_slot.getType_spamlesize() == 2) {
			sw = screen_w * 2 / 3;
		}

		if (isparam) {

			LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(sw, ViewGroup.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams viewParams2 = new FrameLayout.LayoutParams(sw, ViewGroup.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams viewParams3 = new FrameLayout.LayoutParams(sw, ViewGroup.LayoutParams.MATCH_PARENT);

			((View) Obj_slot.getImg().getParent()).setLayoutParams(viewParams3);
			Obj_slot.getImg().setLayoutParams(viewParams);

			((View) Obj_slot.getImg().getParent().getParent()).setLayoutParams(viewParams2);
		}
		Obj_slot.getImg().setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {

			@Override
			public void onMatrixChanged(RectF rect) {

				// Example: a view 1080 px wide showing an image 540 px wide gives k = 2, while a
				// 200 px image gives 5.4, capped to 4. When both width and height fall short, the
				// height ratio is applied last and wins.
				if (Obj_slot.getImg().getMeasuredWidth() > rect.right - rect.left) {
					float k = 0;
					k = Obj_slot.getImg().getMeasuredWidth() / (rect.right - rect.left);
					if (k > 4.0F) {
						k = 4.0F;
					}
					Obj_slot.getImg().setScale(k, rect.right / 2.0F, 0.0F, true);
					Obj_slot.setScale(k);
				}
				if (Obj_slot.getImg().getMeasuredHeight() > rect.bottom - rect.top) {
					float k = 0;
					k = Obj_slot.getImg().getMeasuredHeight() / (rect.bottom - rect.top);
					if (k > 4.0F) {
						k = 4.0F;
					}
					Obj_slot.getImg().setScale(k, rect.right / 2.0F, 0.0F, true);
					Obj_slot.setScale(k);
				}
				Obj_slot.getImg().setOnMatrixChangeListener(null);
			}
		});
	}

	/**
	 * Replaces the collage layout. It clears the old slot images and the include container, then
	 * asks NE_BlurManager for the layouts that fit the photo count. It takes the one whose id
	 * matches, or one of the first seven at random when id is -1. If no layout has the id,
	 * thisObj_Layout stays null.
	 */
	private void getAll(int id) {
		include = (LinearLayout) findViewById(R.id.include);
		if (thisObj_Layout != null) {
			include.removeAllViews();

			for (NE_Slot i : thisObj_Layout.getList()) {
				if (i.getImg() != null) {
					i.setImg(null);
				}
			}
			thisObj_Layout = null;
		}

		List<NE_Layout> listFLayout = NE_BlurManager.getListCollage(this, arrNE_Photo.length);

		if (id != -1) {
			for (NE_Layout f : listFLayout) {
				if (f.getId() == id) {
					thisObj_Layout = f;
					break;
				}
			}
		} else {
			Random random = new Random();
			int i = random.nextInt(7);
			thisObj_Layout = listFLayout.get(i);
		}

		include.removeAllViews();
		include.addView(thisObj_Layout.getContener());

	}

	public void initOnCreate() {

	}

	/**
	 * Checks the given mode button, which also fires the radio group listener set in init, and
	 * plays the press animation. Sticker mode hides every slot's menu button so taps reach the
	 * stickers; Frame mode shows them again.
	 */
	public void animRdiSwith(RadioButton rdi) {
		try {
			Animation anim1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
			rdi.setChecked(true);
			rdi.startAnimation(anim1);

			if (rdi.equals(rdiStickee)) {
				for (NE_Slot i : thisObj_Layout.getList()) {
					NE_Fun_ItemActivity.setVisiableView(i.getMenu(), View.GONE);
				}
			} else {
				for (NE_Slot i : thisObj_Layout.getList()) {
					NE_Fun_ItemActivity.setVisiableView(i.getMenu(), View.VISIBLE);
				}
			}
		} catch (NullPointerException ex) {
		}
	}

	/**
	 * Wires the editor views. typeSize2 is measured in a posted runnable because editorPanel has
	 * no height before its first layout; until then it stays 0, so the Vertical form is as tall as
	 * Square.
	 */
	public void init() {
		GridHoriSize = screen_w * 3 / 4;
		final RelativeLayout editorPanel = (RelativeLayout) findViewById(R.id.editorPanel);
		editorPanel.post(new Runnable() {
			@Override
			public void run() {
				typeSize2 = editorPanel.getHeight() - screen_w;
				typeSize2 = typeSize2 / 2;
			}
		});

		bordersize = pref.getInt("KEY_BORDER_SIZEblur", 0);
		bordersize2 = pref.getInt("KEY_BORDER2_SIZEblur", 0);
		// A saved non-zero outer margin means include starts with that margin, which is the state
		// ismargin_change tracks.
		if (bordersize2 != 0) {
			ismargin_change = true;
		}

		btnSave = (Button) findViewById(R.id.btnSave);
		tvwIsSave = (TextView) findViewById(R.id.tvwIsSave);
		tvwCaption = (TextView) findViewById(R.id.tvwCaption);
		mainPanel = (FrameLayout) findViewById(R.id.mainpanel);
		panel = (FrameLayout) findViewById(R.id.panel);
		overlay = (ImageView) findViewById(R.id.overlay);
		frame = (ImageView) findViewById(R.id.frame);
		btnSave.setOnClickListener(this);
		fileName = NE_Fun_ItemActivity.getfileName();

		// Caption font loaded from the app's assets. The caption starts with the hint text, which
		// SaveFileAsync hides if it was never changed.
		String font9 = "fonts/brushsbi.ttf";
		Typeface typeface = Typeface.createFromAsset(getAssets(), font9);
		tvwText = (TextView) findViewById(R.id.tvwText);
		tvwText.setTypeface(typeface);
		tvwText.setText(captionHit);
		tvwText.setTextSize(pref.getInt("KEY_CAPTION_SIZE", 25));
		tvwText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialogText();

			};
		});

		// Checked means stickers hidden: the layer list and panel disappear and Frame mode is
		// selected. Unchecked shows them and selects Sticker mode.
		tbHideLayer = (ToggleButton) findViewById(R.id.btnhidelayer);
		setTbHideVisiable();
		tbHideLayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.GONE);
					NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.GONE);
					animRdiSwith(rdiFrame);
				} else {
					NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
					NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
					animRdiSwith(rdiStickee);
				}
			}
		});

		rdiFrame = (RadioButton) findViewById(R.id.rdiFrame);
		rdiStickee = (RadioButton) findViewById(R.id.rdiStickee);

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		// Frame mode hides the stickers and checks the hide toggle, and Sticker mode shows them.
		// With no sticker, a toast appears and Frame mode returns 2 s later; the empty list and
		// panel stay shown until then.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup arg0, int id) {
				if (id == R.id.rdiFrame) {
					tbHideLayer.setChecked(true);
					NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.GONE);
					NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.GONE);

				} else if (id == R.id.rdiStickee) {
					if (listItem.size() == 0) {
						Toast.makeText(getBaseContext(), "no have sticker", Toast.LENGTH_LONG).show();
						new Handler().postDelayed(new Runnable() {
							public void run() {
								animRdiSwith(rdiFrame);
							}
						}, 2000);
					}
					tbHideLayer.setChecked(false);
					NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
					NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
				}

			}
		});
	}

	Dialog_NE_Caption dialog_NE_Caption;

	/**
	 * Opens the caption editor, created once and reused, so its listener and settings persist
	 * between openings. onOk ignores blank text. Otherwise it copies typeface, gravity, colour and
	 * shadow from the editor and keeps the text and layout gravity, so DownloadFileAsync2 can put
	 * them back after a layout change. It then resizes include for the current form.
	 */
	private void showDialogText() {
		if (dialog_NE_Caption == null) {
			dialog_NE_Caption = new Dialog_NE_Caption(this, 0, new Dialog_NE_Caption.ReadyListener() {

				@Override
				public void onOk(EditText edt, boolean isShadow, int layout_gravity) {
					NE_BlurActivity.this.layout_gravity = layout_gravity;
					if (!edt.getText().toString().trim().equals("")) {
						String text = edt.getText().toString().trim();
						cationtext = text;
						if (text != null && !text.equals("")) {
							tvwText.setText(text);
							setIsSave(false);
							tvwText.setTypeface(edt.getTypeface());
							tvwText.setGravity(edt.getGravity());
							tvwText.setTextSize(pref.getInt("KEY_CAPTION_SIZE", 25));
							tvwText.setTextColor(edt.getTextColors());
							if (isShadow) {
								tvwText.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
							} else {
								tvwText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
							}
							// -1 means the editor chose no layout gravity. The parameters are cast
							// to the type of the caption's parent so the gravity applies to that
							// layout.
							if (layout_gravity != -1) {
								if (tvwText.getParent() instanceof FrameLayout) {
									FrameLayout.LayoutParams viewParams3 = (FrameLayout.LayoutParams) tvwText.getLayoutParams();
									viewParams3.gravity = layout_gravity;
									tvwText.setLayoutParams(viewParams3);
								}
								if (tvwText.getParent() instanceof LinearLayout) {
									LinearLayout.LayoutParams viewParams3 = (LinearLayout.LayoutParams) tvwText.getLayoutParams();
									viewParams3.gravity = layout_gravity;
									tvwText.setLayoutParams(viewParams3);
								}
							}
							FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							overlay.setLayoutParams(viewParams);
							frame.setLayoutParams(viewParams);
							LinearLayout.LayoutParams viewParams2;
							if (GridStyle == GridStyleSquare) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
							} else if (GridStyle == GridStyleVertical) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
							} else if (GridStyle == GridStyleHorizontal) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
							} else {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
							}
							// A visible caption sits under include, so include loses its bottom
							// margin; when it is hidden, all four sides get bordersize2. Changing
							// include's size is followed by re-fitting every slot with
							// fillImageSize.
							if (tvwText.getVisibility() == View.VISIBLE) {
								viewParams2.setMargins(bordersize2, bordersize2, bordersize2, 0);
							} else {
								viewParams2.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
							}
							include.setLayoutParams(viewParams2);

							for (NE_Slot i : thisObj_Layout.getList()) {
								fillImageSize(i, false);
							}
						} else {
							NE_Fun_ItemActivity.setVisiableView(tvwText, View.GONE);
							setIsSave(false);
							FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
							overlay.setLayoutParams(viewParams);
							frame.setLayoutParams(viewParams);
							LinearLayout.LayoutParams viewParams2;
							if (GridStyle == GridStyleSquare) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
							} else if (GridStyle == GridStyleVertical) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
							} else if (GridStyle == GridStyleHorizontal) {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
							} else {
								viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
							}

							if (tvwText.getVisibility() == View.VISIBLE) {
								viewParams2.setMargins(bordersize2, bordersize2, bordersize2, 0);
							} else {
								viewParams2.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
							}
							include.setLayoutParams(viewParams2);

							for (NE_Slot i : thisObj_Layout.getList()) {
								fillImageSize(i, false);
							}

						}
					}

				}

			});
		}
		if (dialog_NE_Caption != null) {
			dialog_NE_Caption.show();
		}
	}

	/**
	 * The hide toggle appears only while at least one sticker exists.
	 */
	public void setTbHideVisiable() {
		if (listItem != null) {
			if (tbHideLayer != null) {
				if (listItem.size() == 0) {
					NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
				} else {
					NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Keeps isSave and the unsaved marker in step; false shows the marker.
	 */
	public void setIsSave(boolean is) {
		isSave = is;
		if (!is) {
			NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.VISIBLE);
		} else {
			NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.GONE);
		}
	}

	/**
	 * Adds a bitmap as a new sticker on top. Touch is first removed from every existing sticker,
	 * so gestures reach only the new one, which becomes curentImg. Its matrix starts from
	 * SuperPhoto's default scale and focus, and the view switches to Sticker mode with the layer
	 * list shown. The first time in an activity, a tutorial appears unless the preference says it
	 * was declined; choosing No stores that.
	 */
	public void addImageBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
		} else {
			try {
				for (View v : listItem) {
					if (v instanceof SuperPhoto) {
						v.setOnTouchListener(null);
					}
				}
				SuperPhoto img = new SuperPhoto(getBaseContext());
				img.setImageBitmap(bitmap);
				img.setScaleType(ScaleType.MATRIX);
				img.setOnTouchListener(this);
				img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
				img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
				img.setImageMatrix(img.getmMatrix());
				curentImg = img;
				adapterLayer.notifyDataSetChanged();
				listItem.add(img);
				panel.addView(img);
				if (!rdiStickee.isChecked()) {
					animRdiSwith(rdiStickee);
				}

				tbHideLayer.setChecked(false);
				NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
				NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
				setIsSave(false);
				setTbHideVisiable();

				// isFristSticker starts true. Reading the preference here lets an earlier No
				// suppress the tutorial, and clearing the flag below limits it to one showing per
				// activity.
				if (isFristSticker) {
					isFristSticker = pref.getBoolean(NE_Common.KEY_FRISTTUTGRID1, true);
				}

				if (isFristSticker) {
					isFristSticker = false;
					new Dialog_NE_Tut(this, new Dialog_NE_Tut.ReadyListener() {

						@Override
						public void onNo() {
							pref.set(NE_Common.KEY_FRISTTUTGRID1, false);
						}

						@Override
						public void onClose() {
						}

					}).show();
				}
			} catch (NullPointerException ex) {
				Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError ex2) {
				Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG).show();
			} catch (Exception ex3) {
			}

		}

	}

	/**
	 * Adds a painted bitmap as a sticker anchored at the top-left corner (focus 0,0) and sized to
	 * the frame view's current size, so the painting lines up with the area it was drawn over.
	 * Unlike addImageBitmap, it leaves the other stickers' touch listeners and the mode as they
	 * are.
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
				img.setScaleType(ScaleType.MATRIX);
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

			} catch (NullPointerException ex) {
				Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError ex3) {
				Toast.makeText(getBaseContext(), R.string.OutOfMemoryError, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Swaps the bitmap of an existing sticker, which stays where it is in listItem and panel.
	 * postScale multiplies onto the matrix it already has, and onTouch rebuilds the matrix from
	 * the stored fields on the next touch.
	 */
	public void addImageBitmap(Bitmap bitmap, SuperPhoto img) {
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
		} else {
			try {
				for (View v : listItem) {
					if (v instanceof SuperPhoto) {
						v.setOnTouchListener(null);
					}
				}

				img.setImageBitmap(bitmap);

				img.setScaleType(ScaleType.MATRIX);
				img.setOnTouchListener(this);
				img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
				img.setImageMatrix(img.getmMatrix());

				curentImg = img;
				adapterLayer.notifyDataSetChanged();

				setIsSave(false);
				setTbHideVisiable();
				if (!rdiStickee.isChecked()) {
					animRdiSwith(rdiStickee);
				}

			} catch (NullPointerException ex) {
				Toast.makeText(getBaseContext(), "NullPointerException", Toast.LENGTH_LONG).show();
			} catch (OutOfMemoryError ex2) {
				Toast.makeText(getBaseContext(), "Sorry! Out Of Memory Error.", Toast.LENGTH_LONG).show();
			} catch (Exception ex3) {
			}

		}

	}

	/**
	 * Adds a drawable resource as a sticker. It is set up like addImageBitmap but does not remove
	 * touch from the other stickers.
	 */
	public void addImageRes(int res) {
		SuperPhoto img = new SuperPhoto(getBaseContext());
		img.setImageResource(res);
		img.setScaleType(ScaleType.MATRIX);
		img.setOnTouchListener(this);
		img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
		img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
		img.setImageMatrix(img.getmMatrix());
		listItem.add(img);
		panel.addView(img);
		curentImg = img;
		adapterLayer.notifyDataSetChanged();

		if (!rdiStickee.isChecked()) {
			animRdiSwith(rdiStickee);
		}
		tbHideLayer.setChecked(false);
		NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
		NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
		setIsSave(false);
		setTbHideVisiable();
	}

	/**
	 * Adds a downloadable sticker. The view is added at once and Picasso fills it later, resized
	 * to fit widthSticker by widthSticker with its aspect kept; on error it retries the alternate
	 * URL once. Both the success callback and the code after the call add the view to listItem
	 * only when it is missing, so it is listed once whichever runs first. An exception or
	 * out-of-memory error removes the view again.
	 */
	public void addImageURLPHOTO(final NE_Photo photo) {
		final SuperPhoto img = new SuperPhoto(getBaseContext());
		try {
			img.setScaleType(ScaleType.MATRIX);
			img.setOnTouchListener(this);
			img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
			img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
			img.setImageMatrix(img.getmMatrix());
			String url = photo.getUrlFull();

			// Asset URLs are used as given; other URLs switch to the alternate address when
			// SeverLoader is above 1.
			if (!url.contains("android_asset")) {
				if (NE_Common.SeverLoader > 1) {
					url = photo.getUrlFullAT();
				} else {
					url = photo.getUrlFull();
				}
			}

			Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).resize(widthSticker, widthSticker).centerInside().into(img, new Callback() {
				@Override
				public void onSuccess() {
					if (!listItem.contains(img)) {
						listItem.add(img);
					}
					curentImg = img;
					if (adapterLayer != null) {
						adapterLayer.notifyDataSetChanged();
					}
					Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2);
					img.startAnimation(anim);

					if (!rdiStickee.isChecked()) {
						animRdiSwith(rdiStickee);
					}
					if (isFristSticker) {
						isFristSticker = pref.getBoolean(NE_Common.KEY_FRISTTUTGRID1, true);
					}
					if (isFristSticker) {
						isFristSticker = false;
					}
					setTbHideVisiable();

				}

				@Override
				public void onError() {
					Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).placeholder(R.drawable.progress_animation2).resize(widthSticker, widthSticker).centerInside().into(img, new Callback() {
						@Override
						public void onSuccess() {
							curentImg = img;
							if (adapterLayer != null) {
								adapterLayer.notifyDataSetChanged();
							}
							Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2);
							img.startAnimation(anim);
						}

						@Override
						public void onError() {
						}
					});
				}
			});
			// The sticker takes the frame view's current size, so its matrix works in the same
			// area as the frame.
			if (frame != null) {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(frame.getWidth(), frame.getHeight());
				img.setLayoutParams(viewParams);
			} else {
				FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(viewParams);
			}
			setIsSave(false);
			if (!listItem.contains(img)) {
				listItem.add(img);
			}
			panel.addView(img);

		} catch (OutOfMemoryError ex2) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				if (listItem.contains(img)) {
					listItem.remove(img);
				}
				panel.removeView(img);
			}
		} catch (Exception ex3) {
			Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
			if (img != null) {
				if (listItem.contains(img)) {
					listItem.remove(img);
				}
				panel.removeView(img);
			}

		}
	}

	/**
	 * Adds a sticker from a URL, with no fallback address. The view is listed, shown and made
	 * curentImg before Picasso finishes; the success callback only refreshes the list and plays
	 * the entry animation.
	 */
	public void addImageURL(String url) {
		final SuperPhoto img = new SuperPhoto(getBaseContext());

		try {
			img.setScaleType(ScaleType.MATRIX);
			img.setOnTouchListener(this);
			img.getmMatrix().postScale(img.getmScaleFactor(), img.getmScaleFactor());
			img.getmMatrix().postTranslate(img.getmFocusX(), img.getmFocusY());
			img.setImageMatrix(img.getmMatrix());

			Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).noFade().resize(widthSticker, widthSticker).centerInside().into(img, new Callback() {
				@Override
				public void onSuccess() {
					if (adapterLayer != null) {
						adapterLayer.notifyDataSetChanged();
					}
					Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_in2);
					img.startAnimation(anim);
					if (!rdiStickee.isChecked()) {
						animRdiSwith(rdiStickee);
					}
				}

				@Override
				public void onError() {

				}
			});
			curentImg = img;
			setIsSave(false);
			listItem.add(img);
			panel.addView(img);

			tbHideLayer.setChecked(false);
			NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
			NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
			adapterLayer.notifyDataSetChanged();
			setTbHideVisiable();
		} catch (OutOfMemoryError ex2) {
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		} catch (Exception ex3) {
			Toast.makeText(getBaseContext(), "Load photo fail", Toast.LENGTH_LONG).show();
			if (img != null) {
				listItem.remove(img);
				panel.removeView(img);
			}
		}
	}

	/**
	 * Shows the quick-action menu for a slot. Action ids: 3 flips horizontally (flip type 2), 4
	 * flips vertically (type 1), and 5 rotates the slot image by 45 degrees on API 11 and later. 6
	 * opens the camera and 7 the file picker. In edit mode the menu holds rotate, vertical flip
	 * and horizontal flip, and the mode decides the title.
	 */
	@SuppressLint("NewApi")
	public void showQaPickImage(View view, int mode) {
		final NE_QuickAction qaRetake = new NE_QuickAction(this, LinearLayout.VERTICAL);
		new NE_ActionItem(6, -2, R.drawable.ico_camera);
		new NE_ActionItem(7, -2, R.drawable.ico_file);
		NE_ActionItem item3 = new NE_ActionItem(4, -2, R.drawable.ico_flip_vertical);
		NE_ActionItem item4 = new NE_ActionItem(3, -2, R.drawable.ico_flip_horizontal);
		NE_ActionItem item5 = new NE_ActionItem(5, -2, R.drawable.ico_rotate);

		if (mode == MODE_EDIT) {
			qaRetake.setMessage(R.string.Edit);
		} else {
			qaRetake.setMessage(R.string.SelectyourPhoto);
			new NE_ActionItem(6, R.string.PickFromCamera, R.drawable.ico_camera);
			new NE_ActionItem(7, R.string.PickFromFile, R.drawable.ico_file);
		}
		if (mode == MODE_EDIT) {
			if (Build.VERSION.SDK_INT >= 11) {
				qaRetake.addActionItem(item5);
				item5.setSticky(true);
			}
			qaRetake.addActionItem(item3);
			qaRetake.addActionItem(item4);
		}

		item3.setSticky(true);
		item4.setSticky(true);

		qaRetake.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(NE_QuickAction source, int pos, int actionId) {
				// The flip replaces the slot's bitmap with a flipped copy; a drawable that is not
				// a BitmapDrawable throws, and the exception is swallowed.
				if (actionId == 3 || actionId == 4) {
					int type = actionId == 4 ? 1 : 2;
					try {
						Bitmap b = ((BitmapDrawable) thisObj_slot.getImg().getDrawable()).getBitmap();
						Bitmap newBitmap = NE_Fun_ItemActivity.flip(b, type);
						if (b != null) {
							thisObj_slot.getImg().setImageBitmap(newBitmap);
						}
					} catch (Exception ex) {
					}

					setIsSave(false);
				} else if (actionId == 5) {
					if (Build.VERSION.SDK_INT >= 11) {
						ImageZoom image = thisObj_slot.getImg();
						float rotation = image.getRotation();
						// Rotation adds up across taps: 0, 45, 90 and so on. The view rotation and
						// the zoom view's own rotation are both set to the same angle.
						rotation += 45f;
						image.setRotation(rotation);

						thisObj_slot.getImg().setRotationTo(rotation);
					}
				} else if (actionId == 6) {
					onCheckPermission_Camera();
				} else if (actionId == 7) {
					pickFromFile(false);
				}
			}
		});
		qaRetake.setOnDismissListener(new NE_QuickAction.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
		qaRetake.show(view);
	}

	/**
	 * Dispatches results by request code. 1 loads the camera shot into the slot, and 11 sends it
	 * to ImageFileAsync(1) to be offered as a sticker. The pickers use a base code plus 0 for a
	 * slot or 1 for a new photo. 190/191 read the cropped file at the temp path, 180/181 use the
	 * URI in the returned intent, and 170/171 read paths from the multi-pick screen. Cancelled
	 * results do nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {
		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_FROM_CAMERA:
				getPhotoSlotCamera();
				break;
			case PICK_FROM_CAMERA2:
				new ImageFileAsync(1).execute(0);
				break;
			case 190: // pick file
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

					File file = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
					mImageCaptureUri = Uri.fromFile(file);
					getPhotoSlot();
				}
				break;
			case 191: // pick file
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

					File file = new File(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
					mImageCaptureUri = Uri.fromFile(file);
					new ImageFileAsync(1).execute(0);
				}
				break;
			case 180:
				if (data != null)
					mImageCaptureUri = data.getData();
				else
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();
				getPhotoSlot();
				break;
			case 181:
				if (data != null)
					mImageCaptureUri = data.getData();
				else
					Toast.makeText(getBaseContext(), "Cannot use this image, Please try agian.", Toast.LENGTH_LONG).show();

				new ImageFileAsync(1).execute(0);
				break;
			case 170:
				if (data != null) {
					// The multi-pick screen returns file paths, not URIs, so the path is turned
					// into a file URI; only the first path is used.
					String[] all_path = data.getStringArrayExtra("all_path");
					if (all_path.length > 0) {
						mImageCaptureUri = Uri.parse("file://" + all_path[0]);
					}

					getPhotoSlot();
				}

				break;

			case 171:
				if (data != null) {
					String single_path = data.getStringExtra("single_path");
					// The single path is preferred; without it, the intent's own URI is used.
					if (single_path == null || single_path.equals("")) {
						mImageCaptureUri = data.getData();
					} else {
						mImageCaptureUri = Uri.parse("file://" + single_path);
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
	 * Loads the camera shot into the selected slot. A bounds-only decode gives the picture size.
	 * Width is the screen width divided by the slot's size type, and height keeps the ratio: a
	 * 4000x3000 shot in a size-type-2 slot on a 1080 px screen loads at 540x405. Skipping the
	 * memory cache means a new shot saved under the same temp path is decoded again. The slot then
	 * loses its placeholder text and shows its edit menu.
	 */
	private void getPhotoSlotCamera() {
		try {
			ContentResolver cr = this.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try {
				NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;
				options.inJustDecodeBounds = false;

				int w = screen_w / thisObj_slot.getType_spamlesize();
				int h = (int) (imageHeight * ((float) w / (float) imageWidth));

				Picasso.with(getBaseContext()).load(mImageCaptureUri).resize(w, h).skipMemoryCache().priority(Picasso.Priority.HIGH).into(thisObj_slot.getImg(), new Callback() {

					@Override
					public void onSuccess() {
						// These callbacks record per slot whether the load worked and, on success,
						// the file path.
						arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
						arrNE_Photo[thisObj_slot.getIndex()] = mImageCaptureUri.getPath();
					}

					@Override
					public void onError() {
						arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), false);
					}
				});

			} catch (IOException e) {
				e.printStackTrace();
			}

			thisObj_slot.getImg().setScaleType(scale_type);
			thisObj_slot.getTextView().setOnClickListener(null);

			Animation anim = AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect);
			thisObj_slot.getImg().startAnimation(anim);

			thisObj_slot.getTextView().setText("");
			NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
			thisObj_slot.getTextView().setBackgroundColor(bgcolor);
			thisObj_slot.getMenu().setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					showQaPickImage(v, MODE_EDIT);
				}
			});

		} catch (NullPointerException ex) {

		}

		// Plays a press animation on the slot's menu button one second later, hinting where
		// editing starts; a NullPointerException there is ignored.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				try {
					Animation anim1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
					thisObj_slot.getMenu().startAnimation(anim1);
				} catch (NullPointerException ex) {
				}
			}
		}, 1000);

		setIsSave(false);
		NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
		NE_Fun_File.scanFile(this, NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
	}

	/**
	 * Same flow as getPhotoSlotCamera, for picker results. The path stored on success is resolved
	 * from the content URI, falling back to a copy made from its stream. The temp file is deleted
	 * only inside the callbacks, because for crop results that file is the image being loaded.
	 */
	private void getPhotoSlot() {
		try {
			ContentResolver cr = this.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try {
				NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
				int imageHeight = options.outHeight;
				int imageWidth = options.outWidth;
				options.inJustDecodeBounds = false;

				int w = screen_w / thisObj_slot.getType_spamlesize();
				int h = (int) (imageHeight * ((float) w / (float) imageWidth));

				Picasso.with(getBaseContext()).load(mImageCaptureUri).resize(w, h).skipMemoryCache().priority(Picasso.Priority.HIGH).into(thisObj_slot.getImg(), new Callback() {

					@Override
					public void onSuccess() {
						arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
						String single_path = NE_Fun_File.getPathFromURI(NE_BlurActivity.this, mImageCaptureUri);
						if (single_path == null || single_path.equals("")) {
							single_path = new NE_Fun_File().getPathFromInputStreamUri(NE_BlurActivity.this, mImageCaptureUri);
						}
						arrNE_Photo[thisObj_slot.getIndex()] = single_path;
						NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
						NE_Fun_File.scanFile(NE_BlurActivity.this, NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
					}

					@Override
					public void onError() {
						arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), false);
						NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
						NE_Fun_File.scanFile(NE_BlurActivity.this, NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
					}
				});

			} catch (IOException e) {
				e.printStackTrace();
			}

			thisObj_slot.getImg().setScaleType(scale_type);

			thisObj_slot.getTextView().setOnClickListener(null);
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.alphachangeeffect);
			thisObj_slot.getImg().startAnimation(anim);
			thisObj_slot.getTextView().setText("");
			NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
			thisObj_slot.getTextView().setBackgroundColor(bgcolor);
			thisObj_slot.getMenu().setOnClickListener(new OnClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(View v) {
					showQaPickImage(v, MODE_EDIT);
				}
			});

		} catch (NullPointerException ex) {

		}

		new Handler().postDelayed(new Runnable() {
			public void run() {
				try {
					Animation anim1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
					thisObj_slot.getMenu().startAnimation(anim1);
				} catch (NullPointerException ex) {
				}
			}
		}, 1000);

		setIsSave(false);
	}

	/**
	 * On Android 6 and later the camera permission is checked at run time. Request code 2 brings a
	 * grant back to haveGrand_Camera through onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	public void onCheckPermission_Camera() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int CallePermission = checkSelfPermission(Manifest.permission.CAMERA);
			if (CallePermission == PackageManager.PERMISSION_GRANTED) {
				haveGrand_Camera();
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 2);
			}
		} else {
			haveGrand_Camera();
		}
	}

	/**
	 * Starts the camera writing to Android/temp/temp<slot index>.jpg, so each slot has its own
	 * file, which onDestroy deletes. mImageCaptureUri holds this output for the result handler. A
	 * device with no camera app only logs the exception.
	 */
	private void haveGrand_Camera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
		dir.mkdirs();

		File dir2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
		dir2.mkdirs();
		File f = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp" + thisObj_slot.getIndex() + ".jpg");
		mImageCaptureUri = Uri.fromFile(f);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, PICK_FROM_CAMERA);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same permission check for the sticker camera flow, using request code 3.
	 */
	@SuppressLint("NewApi")
	public void onCheckPermission_CameraMini() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int CallePermission = checkSelfPermission(Manifest.permission.CAMERA);
			if (CallePermission == PackageManager.PERMISSION_GRANTED) {
				haveGrand_CameraMini();
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA }, 3);
			}
		} else {
			haveGrand_CameraMini();
		}
	}

	/**
	 * Writes the shot to one shared Android/temp/temp.jpg and returns with request code 11.
	 */
	private void haveGrand_CameraMini() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
		dir.mkdirs();

		File dir2 = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
		dir2.mkdirs();
		File f = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg");
		mImageCaptureUri = Uri.fromFile(f);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
		try {
			intent.putExtra("return-data", true);
			startActivityForResult(intent, PICK_FROM_CAMERA2);

		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a photo picker. A new photo forces the crop method and adds 1 to the request code, so
	 * its result becomes a sticker; slot picks add 0 and use the saved method. Gallery opens a
	 * chooser joining GET_CONTENT and PICK. If that chooser cannot start, the multi-pick screen
	 * opens and n + 170 is written into the method preference. Crop asks the picker to write a
	 * JPEG into a fresh, empty temp file.
	 */
	private void pickFromFile(boolean isAddnewPhoto) {
		int n = 0;
		int method = pref.getInt("KEY_METHOD_SELECTPHOTO", NE_Fun_Setting.Method_Default);
		if (isAddnewPhoto) {
			n = 1;
			method = NE_Fun_Setting.Method_crop;
		}

		if (method == NE_Fun_Setting.Method_gallery) {
			try {
				Intent getIntent = new Intent(Intent.ACTION_GET_CONTENT);
				getIntent.setType("image/*");

				Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				pickIntent.setType("image/*");

				Intent chooserIntent = Intent.createChooser(getIntent, "Select a photo");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { pickIntent });
				startActivityForResult(chooserIntent, 180);
			} catch (ActivityNotFoundException e) {
				Intent i = new Intent(this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, n + 170);
				pref.set("KEY_METHOD_SELECTPHOTO", n + 170);
			} catch (IllegalStateException e) {
				Intent i = new Intent(this, MultiPickActivity.class);
				i.setAction("at.ACTION_PICK");
				i.putExtra("KEY_NUMBER_PHOTO", 1);
				startActivityForResult(i, n + 170);
				pref.set("KEY_METHOD_SELECTPHOTO", n + 170);
			}
		} else if (method == NE_Fun_Setting.Method_crop) {
			Intent NE_PhotoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			NE_PhotoPickerIntent.setType("image/*");
			NE_PhotoPickerIntent.putExtra("crop", "true");

			// The old temp file is deleted first so the result handler never reads a previous
			// crop.
			NE_Fun_File.deleteFile(NE_Common.SDCARD_TEMP_FILE + "temp.jpg");
			File bmFolder = new File(NE_Common.SDCARD_TEMP_FILE);
			bmFolder.mkdir();
			try {
				bmFolder = new File(NE_Common.SDCARD_TEMP_FILE, "temp.jpg");
				bmFolder.createNewFile();
			} catch (IOException e) {
			}
			NE_PhotoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(bmFolder));
			NE_PhotoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			startActivityForResult(NE_PhotoPickerIntent, n + 190);
		} else {
			Intent i = new Intent(this, MultiPickActivity.class);
			i.setAction("at.ACTION_PICK");
			i.putExtra("KEY_NUMBER_PHOTO", 1);
			startActivityForResult(i, n + 170);
		}
	}

	/**
	 * Decodes only the bounds of mImageCaptureUri. Landscape pictures get CENTER_CROP and others
	 * FIT_START, e.g. 4000x3000 gives CENTER_CROP. A failure returns null.
	 */
	public ScaleType checkScaleType() {
		try {
			ScaleType type = ScaleType.FIT_START;
			ContentResolver cr = this.getContentResolver();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			NE_Fun_ItemActivity.decodeStream(cr, mImageCaptureUri, options);
			int imageHeight = options.outHeight;
			int imageWidth = options.outWidth;
			options.inJustDecodeBounds = false;
			if (imageWidth > imageHeight) {
				type = ScaleType.CENTER_CROP;
			}
			return type;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex2) {
			ex2.printStackTrace();
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
		return null;
	}

	/**
	 * Chooses a scale type from the shapes of the frame view and the bitmap, applies it to img and
	 * returns it. A landscape frame gets FIT_START up to two thirds of the screen width and CENTER
	 * when wider: on a 1080 px screen, 700x400 gets FIT_START and 1080x600 gets CENTER. A portrait
	 * frame gets FIT_START for portrait bitmaps and CENTER_CROP otherwise, and a square frame gets
	 * FIT_START. Exceptions keep FIT_START.
	 */
	public ScaleType checkScaleType(int index, ImageZoom img, Bitmap bm, View frame) {
		ScaleType type = ScaleType.FIT_START;
		try {
			float wFrame = frame.getMeasuredWidth();
			float hFrame = frame.getMeasuredHeight();
			float wImg = bm.getWidth();
			float hImg = bm.getHeight();
			if (wFrame > hFrame) {
				if (wFrame <= screen_w * 2 / 3 && wFrame > screen_w / 2) {
					type = ScaleType.FIT_START;
					img.setScaleType(type);
					if ((hImg / wImg) > 1) {
						if (((hFrame / wFrame) > 1) || (hFrame < ((screen_w * 37 / 100)))) {
						}
					}
				} else if (wFrame <= screen_w / 2) {
					type = ScaleType.FIT_START;
					img.setScaleType(type);
				} else {
					type = ScaleType.CENTER;
					img.setScaleType(type);
				}
			} else if (wFrame < hFrame) {
				if (wImg < hImg) {
					type = ScaleType.FIT_START;
					img.setScaleType(type);
				} else {
					type = ScaleType.CENTER_CROP;
					img.setScaleType(type);
				}

			} else {
				if (wImg < hImg) {
					type = ScaleType.FIT_START;
					img.setScaleType(type);
				} else {
					type = ScaleType.FIT_START;
					img.setScaleType(type);
				}
			}
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex2) {
			ex2.printStackTrace();
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
		return type;
	}

	/**
	 * Same rule as checkScaleType(), but read from a decoded bitmap; null on failure.
	 */
	public ScaleType checkScaleType(Bitmap bm) {
		try {
			ScaleType type = ScaleType.FIT_START;
			int imageHeight = bm.getHeight();
			int imageWidth = bm.getWidth();
			if (imageWidth > imageHeight) {
				type = ScaleType.CENTER_CROP;
			}
			return type;
		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex2) {
			ex2.printStackTrace();
		} catch (Exception ex2) {
		}
		return null;
	}

	/**
	 * Handles touches on the sticker holding the listener. The view argument is not used: the
	 * detectors update curentImg's fields, and its matrix is rebuilt from scratch as scale, then
	 * rotation, then translation to the focus point. The pivot expressions reduce to the scale
	 * factor itself, so 1.5 gives a pivot of (1.5, 1.5). Down dims the other stickers to half and
	 * hides the layer list and toggle, and up restores them. Actions other than down, move and up
	 * return false, as does any exception.
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			mScaleDetector.onTouchEvent(event);
			mRotateDetector.onTouchEvent(event);
			mMoveDetector.onTouchEvent(event);

			if (curentImg != null) {
				Drawable d = curentImg.getDrawable();
				if (d != null) {
					float scaledImageCenterX = (d.getIntrinsicWidth() * curentImg.getmScaleFactor()) / d.getIntrinsicWidth();
					float scaledImageCenterY = (d.getIntrinsicHeight() * curentImg.getmScaleFactor()) / d.getIntrinsicHeight();
					curentImg.getmMatrix().reset();
					curentImg.getmMatrix().postScale(curentImg.getmScaleFactor(), curentImg.getmScaleFactor());
					curentImg.getmMatrix().postRotate(curentImg.getmRotationDegrees(), scaledImageCenterX, scaledImageCenterY);
					curentImg.getmMatrix().postTranslate(curentImg.getmFocusX() - scaledImageCenterX, curentImg.getmFocusY() - scaledImageCenterY);
					curentImg.setImageMatrix(curentImg.getmMatrix());

					// Every handled touch counts as an edit, even one that moves nothing.
					setIsSave(false);

				}
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (Build.VERSION.SDK_INT >= 11) {
					for (View i : listItem) {
						if (i != curentImg) {
							i.setAlpha(0.5f);
						}
					}
				}
				NE_Fun_ItemActivity.setVisiableView(lvLayers, View.GONE);
				NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.GONE);
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:
				if (Build.VERSION.SDK_INT >= 11) {
					for (View view : listItem) {
						view.setAlpha(1f);
					}
				}
				NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
				NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
				break;
			default:
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Creates the layer adapter and the drop listener that mirrors a row move into listItem and
	 * the panel.
	 */
	public void initLayoutView() {
		lvLayers = (DragSortListView) findViewById(R.id.lv);
		adapterLayer = new LayerAdapter(getBaseContext());
		lvLayers.setAdapter(adapterLayer);
		lvLayers.setDropListener(new DragSortListView.DropListener() {

			@Override
			public void drop(final int from, final int to) {
				// Moving up: items from to through from - 1 shift one place later and the dragged
				// item lands at to, so [A,B,C,D] from 3 to 1 becomes [A,D,B,C]. Panel children
				// from the end down to to are removed in posted runnables. A final posted runnable
				// then posts the re-adds in list order, so all removals run first and the panel's
				// drawing order matches listItem.
				if (from > to) {
					View f = listItem.get(from);
					for (int i = from - 1; i >= to; --i) {
						View v = listItem.get(i);
						listItem.set(i + 1, v);
					}
					listItem.set(to, f);

					// Removal runs from the last child downward, so each captured index still
					// points at a child when its runnable executes.
					for (int i = panel.getChildCount() - 1; i >= to; --i) {
						final int a = i;
						panel.post(new Runnable() {
							public void run() {
								panel.removeView(panel.getChildAt(a));
							}
						});

					}
					panel.post(new Runnable() {
						public void run() {
							for (int i = to; i < listItem.size(); ++i) {
								final int a = i;
								panel.post(new Runnable() {
									public void run() {
										panel.addView(listItem.get(a));
									}
								});

							}
						}
					});

					// A dragged sticker becomes the only one with a touch listener and becomes
					// curentImg, clearing any non-sticker row selection.
					if (f instanceof SuperPhoto) {
						for (View v : listItem) {
							if (v instanceof SuperPhoto) {
								v.setClickable(false);
								v.setOnTouchListener(null);
							}
						}
						try {
							f.setClickable(true);
							f.setOnTouchListener(NE_BlurActivity.this);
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
					for (int i = from; i < to; ++i) {
						View v = listItem.get(i + 1);
						listItem.set(i, v);
					}
					listItem.set(to, f);

					for (int i = panel.getChildCount() - 1; i >= from; --i) {
						final int a = i;
						panel.post(new Runnable() {
							public void run() {
								panel.removeView(panel.getChildAt(a));
							}
						});

					}
					panel.post(new Runnable() {
						public void run() {
							for (int i = from; i < listItem.size(); ++i) {
								final int a = i;
								panel.post(new Runnable() {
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
							f.setOnTouchListener(NE_BlurActivity.this);
							if (f instanceof SuperPhoto) {
								curentImg = (SuperPhoto) f;
							}
							isFrameSelected = -1;
						} catch (ClassCastException ex) {
						}
					}
					adapterLayer.notifyDataSetChanged();
				}

				if (isFrameSelected != -1) {
					isFrameSelected = -1;
				}
			}
		});
	}

	/**
	 * Rows of the layer list, read straight from listItem; getItem returns null, so everything
	 * works by position. indexStickerSelected is curentImg's row at the last render or the last
	 * tapped row, and delete uses it to move the selection.
	 */
	public class LayerAdapter extends BaseAdapter {
		public LayoutInflater mInflater = null;
		public ViewHolder mViewHolder;
		int indexStickerSelected = 0;

		public LayerAdapter(Context mContext) {
			super();
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return listItem.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a row. Stickers get a 70x70 scaled copy of their bitmap as a thumbnail, made anew
		 * on every call, and text items get a hidden thumbnail. The drag handle is highlighted for
		 * the selected non-sticker row or for curentImg's row. Tapping the thumbnail makes that
		 * item the only touchable one. A non-sticker fails the cast, which leaves curentImg null
		 * and records the row in isFrameSelected.
		 */
		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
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
					Bitmap newBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap(), 70, 70, false);
					if (mViewHolder.imgImage != null) {
						mViewHolder.imgImage.setImageBitmap(newBitmap);
						NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.VISIBLE);
					}
				} catch (NullPointerException e) {
				} catch (ClassCastException e) {

				} catch (Exception ex) {

				}
				NE_Fun_ItemActivity.setVisiableView(mViewHolder.imgImage, View.VISIBLE);
			}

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
				mViewHolder.imgImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v2) {
						indexStickerSelected = position;

						for (View v : listItem) {
							v.setClickable(false);
							v.setOnTouchListener(null);
						}
						try {
							curentImg = (SuperPhoto) listItem.get(position);
							listItem.get(position).setClickable(true);
							listItem.get(position).setOnTouchListener(NE_BlurActivity.this);
							isFrameSelected = -1;
						} catch (ClassCastException ex) {
							curentImg = null;
							isFrameSelected = position;
						}

						adapterLayer.notifyDataSetChanged();

					}
				});
			}
			if (mViewHolder.imgEdit != null) {
				mViewHolder.imgEdit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v2) {
						setQaMenu(v2, v);
					}
				});
			}

			return convertView;
		}

		/**
		 * Edit menu for one layer: id 2 deletes, 3 flips horizontally, 4 flips vertically and 5
		 * rotates through NE_Fun_ItemActivity.rotate. Deleting the selected item selects the one
		 * that took its place, or the new last item when it was last: with three items, deleting
		 * index 2 leaves two and selects index 1.
		 */
		public void setQaMenu(View view, final View viewItem) {
			final NE_QuickAction qaRetake = new NE_QuickAction(NE_BlurActivity.this, LinearLayout.VERTICAL);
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
					if (actionId == 2) {
						int viewIndex = listItem.indexOf(viewItem);
						listItem.remove(viewItem);
						panel.removeView(viewItem);
						if (indexStickerSelected == viewIndex) {
							if (listItem.size() > 0) {
								if (viewIndex == listItem.size()) {
									viewIndex--;
								}
								try {
									if (listItem.get(viewIndex) instanceof SuperPhoto) {
										curentImg = (SuperPhoto) listItem.get(viewIndex);
										listItem.get(viewIndex).setClickable(true);
										listItem.get(viewIndex).setOnTouchListener(NE_BlurActivity.this);
									}
								} catch (ClassCastException ex) {
								}
							}
						}
						adapterLayer.notifyDataSetChanged();

						setIsSave(false);
						setTbHideVisiable();
					} else if (actionId == 3 || actionId == 4) {
						// Flip type 1 is vertical and 2 horizontal, as in the slot menu; a
						// drawable that is not a bitmap throws, and the exception is ignored.
						int type = actionId == 4 ? 1 : 2;
						try {
							Bitmap b = null;
							if (viewItem instanceof ScaleImageView) {
								b = ((BitmapDrawable) ((ScaleImageView) viewItem).getDrawable()).getBitmap();
							} else {
								b = ((BitmapDrawable) ((ImageView) viewItem).getDrawable()).getBitmap();
							}

							Bitmap newBitmap = NE_Fun_ItemActivity.flip(b, type);
							if (b != null) {
								if (viewItem instanceof ScaleImageView) {
									((ScaleImageView) viewItem).setImageBitmap(newBitmap);
								} else if (viewItem instanceof ImageView) {
									((ImageView) viewItem).setImageBitmap(newBitmap);

								}
							}
						} catch (Exception ex) {
						}
						setIsSave(false);
						adapterLayer.notifyDataSetChanged();
					} else if (actionId == 5) {
						Bitmap mBitmap = null;
						if (viewItem instanceof ScaleImageView) {
							mBitmap = ((BitmapDrawable) ((ScaleImageView) viewItem).getDrawable()).getBitmap();
						} else {
							mBitmap = ((BitmapDrawable) ((ImageView) viewItem).getDrawable()).getBitmap();
						}

						Bitmap newBitmap = NE_Fun_ItemActivity.rotate(mBitmap);
						if (mBitmap != null) {
							if (viewItem instanceof ScaleImageView) {
								((ScaleImageView) viewItem).setImageBitmap(newBitmap);
							} else if (viewItem instanceof ImageView) {
								((ImageView) viewItem).setImageBitmap(newBitmap);

							}
						}

						adapterLayer.notifyDataSetChanged();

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

	/**
	 * Multiplies curentImg's scale by the pinch factor and keeps it between 0.1 and 10: 2.0 * 1.2
	 * = 2.4, while 9 * 1.5 = 13.5 is held at 10. onTouch applies the result to the matrix; with no
	 * sticker, the exception is swallowed.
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

	/**
	 * Subtracts the gesture's angle change from the sticker's stored rotation, which onTouch then
	 * applies around the pivot.
	 */
	public class RotateListener extends NE_Gesture_Rotate.SimpleOnRotateGestureListener {
		@Override
		public boolean onRotate(NE_Gesture_Rotate detector) {
			try {
				float mRotationDegrees = curentImg.getmRotationDegrees();
				mRotationDegrees -= detector.getRotationDegreesDelta();
				curentImg.setmRotationDegrees(mRotationDegrees);
			} catch (Exception ex) {
			}
			return true;
		}
	}

	/**
	 * Adds the finger focus movement to the sticker's focus point, which onTouch turns into the
	 * matrix translation.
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
			} catch (Exception e) {
			}
			return true;
		}
	}

	/**
	 * Opens the app's detail page through NE_Store_Common from the rate button.
	 */
	public void onRateClick(View view) {
		NE_Store_Common.gotoDetailApp(this);
	}

	/**
	 * Save button. When a file with the current name already exists, a dialog offers Replace,
	 * which saves under the same name, or Save to new photo, which takes a new name first.
	 * SaveFileAsync reads the fileName field, which is why that branch assigns the field before
	 * saving.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnSave) {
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
	 * Leaving with unsaved changes asks first: Keep editing does nothing and Leave editor closes.
	 * With nothing unsaved, the activity closes at once.
	 */
	public void onBackClick(View v) {
		if (!isSave) {
			Dialog_NE_Confirm confirm = new Dialog_NE_Confirm(NE_BlurActivity.this, new Dialog_NE_Confirm.ReadyListener() {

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
					NE_BlurActivity.this.finish();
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
			NE_BlurActivity.this.finish();
		}
	}

	public Dialog_NE_Loading mProgressDialog;

	/**
	 * Uses one loading dialog, created on first use and reused; a BadTokenException from showing
	 * it on a window that is gone is swallowed.
	 */
	public void showDialogProgress() {
		try {
			if (mProgressDialog == null) {
				mProgressDialog = new Dialog_NE_Loading(this);
			}
			if(mProgressDialog != null){
				mProgressDialog.setText(R.string.Processing);
				mProgressDialog.show();
			}
		} catch (NullPointerException ex) {
		}catch (WindowManager.BadTokenException ex){
		}
	}

	public void dissmisDialogProgress() {
		NE_Fun_DialogManager.dismissDialog(mProgressDialog);
	}

	/**
	 * Saving needs write access to external storage on Android 6 and later; request code 1 resumes
	 * the save after a grant. SaveFileAsync reads the fileName field, not this argument.
	 */
	@SuppressLint("NewApi")
	public void onSave(final String fileName, boolean isMC) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int CallePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (CallePermission == PackageManager.PERMISSION_GRANTED) {
				new SaveFileAsync().execute(0);
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
			}
		} else {
			new SaveFileAsync().execute(0);
		}
	}

	/**
	 * Maps request codes 1 (save), 2 (slot camera) and 3 (sticker camera) back to their actions.
	 * Each request asks for one permission, so only the first result is checked. A denial, or an
	 * empty result from an interrupted request, does nothing.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults == null || grantResults.length == 0) {
			return;
		}
		if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			new SaveFileAsync().execute(0);
		}
		if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			haveGrand_Camera();
		}
		if (requestCode == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			haveGrand_CameraMini();
		}
	}

	/**
	 * Renders mainPanel into a new bitmap on SaveFileAsync's background thread. A posted runnable
	 * first turns on drawing caches and disables the slot images, and the 400 ms sleep gives it
	 * and the layout time to run. A bitmap of mainPanel's measured size is then drawn; ARGB_8888
	 * takes four bytes per pixel, so 1080x1240 needs about 5.4 MB. A failure, including a zero
	 * size that createBitmap rejects, returns null, which SaveFileAsync reports as a failed save.
	 */
	public Bitmap combinProgress() {

		Bitmap bitmap = null;
		try {
			mainPanel.setDrawingCacheEnabled(true);
			mainPanel.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					for (NE_Slot i : thisObj_Layout.getList()) {
						ImageZoom img = i.getImg();
						img.setDrawingCacheEnabled(true);
						img.buildDrawingCache(true);
						img.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
						img.setEnabled(false);
					}
				}
			});

			if (mainPanel == null) {
				mainPanel = (FrameLayout) findViewById(R.id.mainpanel);
			}
			int width = mainPanel.getMeasuredWidth();
			int height = mainPanel.getMeasuredHeight();

			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			// the views are laid out and drawn on the UI thread; this (background) thread waits for the picture
			FutureTask<Void> draw = new FutureTask<Void>(new Runnable() {

				@Override
				public void run() {
					mainPanel.layout(0, 0, width, height);
					mainPanel.draw(c);
					mainPanel.setDrawingCacheEnabled(false);
				}
			}, null);
			runOnUiThread(draw);
			// get blocks this thread until the drawing runnable has finished on the UI thread.
			draw.get();

			// After drawing, the slot images get their caches turned off and are enabled again,
			// undoing the first runnable.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					for (NE_Slot i : thisObj_Layout.getList()) {
						ImageZoom img = i.getImg();
						img.setDrawingCacheEnabled(false);
						img.buildDrawingCache(false);
						img.setEnabled(true);
					}
				}
			});

		} catch (NullPointerException ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex2) {
			ex2.printStackTrace();
		} catch (Exception ex3) {
			ex3.printStackTrace();
		}

		return bitmap;

	}

	/**
	 * Back key: with the size panel open, it returns to the menu and hides the alpha bar;
	 * otherwise it runs the unsaved-changes check. Back is always consumed, and other keys get the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean value = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (vfeManager.getDisplayChild() == 1) {
				vfeManager.previousView(0);
				NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
			} else {
				onBackClick(null);
			}

		} else {
			value = super.onKeyDown(keyCode, event);
		}
		return value;
	}

	/**
	 * Add photo item: always the crop picker with offset 1, whose result goes through
	 * ImageFileAsync(1) to become a sticker.
	 */
	public void showQaPickImage(View view) {
		pickFromFile(true);
	}

	/**
	 * Bottom menu entries in display order; initBottom dispatches taps by each entry's type.
	 */
	public List<NE_HL> listFuntions = new ArrayList<NE_HL>();
	boolean isFristSticker = true;
	/**
	 * Row of a selected layer item that is not a sticker, or -1.
	 */
	int isFrameSelected = -1;
	/**
	 * Colour multiplied into the frame and panel backgrounds with PorterDuff MULTIPLY. White
	 * multiplies every channel by one, so the default leaves the drawables unchanged.
	 */
	int bgcolor = Color.WHITE;
	/**
	 * Preference key handed to the colour dialog; DownloadFileAsync2 reads the background colour
	 * back from it.
	 */
	String keyBG = "BG";
	String tabSelected = "";

	/**
	 * Builds the bottom menu: design header, Form, Layout, Color, two border lists, Effect, Comic,
	 * Frames, Text, Size, Add photo and Paint. Entries of listener type run their own onClick from
	 * initBottom. Taps on list items reach the Dialog_NE_Sticker callbacks in setupDialogSticker,
	 * whose type argument carries the TYPE_ tag given here.
	 */
	public void getListFuntion() {
		NE_HL hl = new NE_HL(R.drawable.menu_design);
		listFuntions.add(hl);

		{
			List<NE_Sms> listStyle = new ArrayList<NE_Sms>();
			NE_Sms str = new NE_Sms(R.drawable.stype_grid_squarer, GridStyleSquare, 0);

			listStyle.add(str);
			str = new NE_Sms(R.drawable.stype_grid_vertical, GridStyleVertical, 0);
			listStyle.add(str);
			str = new NE_Sms(R.drawable.stype_grid_max, GridStyleMax, 0);
			listStyle.add(str);
			str = new NE_Sms(R.drawable.stype_grid_horizontal, GridStyleHorizontal, 0);
			listStyle.add(str);

			hl = new NE_HL(getString(R.string.Form), R.drawable.menu_grid_square, listStyle, TYPE_GRIDSTYLE, null);
			listFuntions.add(hl);
		}

		// The Layout list offers the same layouts getAll chooses from, one entry per layout.
		List<NE_Layout> listLayout = NE_BlurManager.getListCollage(NE_BlurActivity.this, arrNE_Photo.length);
		List<NE_Sms> listCollage = new ArrayList<NE_Sms>();
		for (NE_Layout f : listLayout) {
			NE_Sms str = new NE_Sms(f.getLayout_display(), 0, f.getId());
			listCollage.add(str);
		}
		hl = new NE_HL(getString(R.string.layout), R.drawable.hl_grid, listCollage, TYPE_LAYOUT, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {

			}
		});
		listFuntions.add(hl);

		hl = new NE_HL(getString(R.string.Color), R.drawable.menu_color, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {
				Dialog_NE_Color color2 = new Dialog_NE_Color(NE_BlurActivity.this, new Dialog_NE_Color.ReadyListener() {

					@Override
					public void onOk(int c) {
						// The chosen colour tints both slot frames and the sub panel by
						// multiplying, while the slot text views take it as a solid colour.
						bgcolor = c;
						thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						thisObj_Layout.getList().get(0).getTextView().setBackgroundColor(bgcolor);
						thisObj_Layout.getList().get(1).getTextView().setBackgroundColor(bgcolor);
						submainPanel.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
					}

					@Override
					public void onCancel() {

					}
				});
				color2.setAlphaVisiabe(false);
				color2.setKey(keyBG);
				color2.show();

			}

		});
		listFuntions.add(hl);

		List<NE_Sms> listb2 = NE_Layout_Manager.frameList();
		hl = new NE_HL(getString(R.string.borderbig), R.drawable.menu_borderchange, listb2, TYPE_BORDERBig, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {

			}
		});
		listFuntions.add(hl);

		List<NE_Sms> listb = NE_BlurManager.frameList2();
		hl = new NE_HL(getString(R.string.bordersmall), R.drawable.blur1, listb, TYPE_BORDERSmall, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {

			}
		});
		listFuntions.add(hl);

		List<NE_Photo> listOverlay = NE_Mana_Overlay.getList();
		hl = new NE_HL(getString(R.string.Effect), R.drawable.menu_effects, listOverlay, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {
				if (overlay.getVisibility() == View.VISIBLE) {
					NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
				}
			}
		}, NE_HL.TYPE_OVERLAY);
		listFuntions.add(hl);

		hl = new NE_HL("Comic", R.drawable.hl_comic, NE_Mana_Comic.getList(), NE_HL.TYPE_PHOTOSTRING_BIG);
		listFuntions.add(hl);

		List<NE_Photo> listFrames = NE_Mana_GridFrames.getList();
		hl = new NE_HL(getString(R.string.Frames), R.drawable.menu_gridframes, listFrames, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {

			}
		}, NE_HL.TYPE_GRIDFRAMES);
		listFuntions.add(hl);

		hl = new NE_HL(getString(R.string.Text), R.drawable.hl_sms, null, null, NE_Mana_Sms.listMessage(this));
		listFuntions.add(hl);

		hl = new NE_HL(getString(R.string.Size), R.drawable.menu_bordersze, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View view, int index, NE_HL hl) {
			}

			@Override
			public void onClick(View view, NE_HL hl) {
				// Size opens the seek bar panel at the current outer margin. Each change rebuilds
				// include's parameters for the current form with bordersize2 as margin, leaving
				// out the bottom margin while the caption bar is visible. The value is saved only
				// when the drag ends.
				vfeManager.nextView(1);

				SeekBar sbBorder = (SeekBar) findViewById(R.id.seekBar2);
				sbBorder.setProgress(bordersize2);
				sbBorder.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onStopTrackingTouch(SeekBar seekBar) {
						pref.set("KEY_BORDER2_SIZEblur", bordersize2);

					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

						bordersize2 = progress;

						LinearLayout.LayoutParams viewParams;
						if (GridStyle == GridStyleSquare) {
							viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
						} else if (GridStyle == GridStyleVertical) {
							viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
						} else if (GridStyle == GridStyleHorizontal) {
							viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
						} else {
							viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
						}
						if (tvwCaption.getVisibility() == View.VISIBLE) {
							viewParams.setMargins(bordersize2, bordersize2, bordersize2, 0);
						} else {
							viewParams.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
						}
						include.setLayoutParams(viewParams);

					}
				});

			}

		});
		listFuntions.add(hl);

		hl = new NE_HL(getString(R.string.AddPhoto), R.drawable.menu_addphoto, NE_HL.TYPE_ADDPHOTO);
		listFuntions.add(hl);

		initFunsPainting();

		MenuBarManager.initMenubar(this, listFuntions, MenuBarManager.TYPE_BLUR);
	}

	/**
	 * Wires the bottom menu. Separators do nothing, Rate and More open store pages, Add photo
	 * opens the crop picker, and listener entries call their own onClick. Other entries open the
	 * sticker dialog when active. Inactive ones show the reward dialog, whose onRewand unlocks the
	 * entry; on close, an unlocked entry is opened and the menu refreshed.
	 */
	public void initBottom() {
		vfeManager = new NE_Fun_VF(this, R.id.vflBottom);
		hlFuntion = (HListView) findViewById(R.id.listFuntion);
		hlFuntion.setAdapter(new NE_Adapter_HL1(this, listFuntions));
		hlFuntion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				final NE_HL objHL = listFuntions.get(position);

				if (objHL.getType() == NE_HL.TYPE_SEPEACE) {
				} else if (objHL.getType() == NE_HL.TYPE_Rate) {
					NE_Store_Common.gotoDetailApp(NE_BlurActivity.this);
				} else if (objHL.getType() == NE_HL.TYPE_MORE) {
					Intent myIntent = new Intent(NE_BlurActivity.this, NE_StoreActivity.class);
					NE_BlurActivity.this.startActivity(myIntent);
				} else if (objHL.getType() == NE_HL.TYPE_ADDPHOTO) {
					showQaPickImage(view);
				} else if (objHL.getType() == NE_HL.TYPE_LISTENER) {
					objHL.getReadyListener().onClick(view, objHL);
				} else {
					if (objHL.isActive()) {
						onItemStickerClick(objHL, view);
					} else {
						if (dialog_Setup == null) {
							dialog_Setup = new Dialog_NE_Setup_Rewand(NE_BlurActivity.this);
						}
						dialog_Setup.setReadyListener(new Dialog_NE_Setup_Rewand.ReadyListener() {

							@Override
							public void onRewand() {
								objHL.setActive(getBaseContext(), true);
							}

							@Override
							public void onDialogClose() {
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
	}

	Dialog_NE_SMS dialog_Mes;
	public Dialog_NE_Setup_Rewand dialog_Setup;

	/**
	 * Uses one message dialog, created on first use; its result is added as a sticker.
	 */
	private void showDialogMess(final NE_Sms sms) {
		if (dialog_Mes == null) {
			dialog_Mes = new Dialog_NE_SMS(NE_BlurActivity.this, new Dialog_NE_SMS.ReadyListener() {

				@Override
				public void onOk(Bitmap bitmap) {
					addImageBitmap(bitmap);
				}

				@Override
				public void onCancel() {

				}
			});
		}
		dialog_Mes.show();
		dialog_Mes.setItem(sms);
	}

	/**
	 * Opens the shared sticker dialog with the entry's items; setupDialogSticker decides what a
	 * tap does.
	 */
	private void onItemStickerClick(final NE_HL objHL, View view) {
		setupDialogSticker();
		dialogSticker.show();
		dialogSticker.setList(objHL.getName(), objHL);

	}

	public Dialog_NE_Sticker dialogSticker;

	/**
	 * Creates the sticker dialog once, with one callback per kind of item. Strings are sticker
	 * URLs. Messages go through the message dialog, which closes the picker after a result. Photos
	 * become stickers sized by their list type, and effects set the overlay. Free-list items set
	 * borders, form or layout by type, and grid frames set the frame image.
	 */
	public void setupDialogSticker() {
		if (dialogSticker == null) {
			dialogSticker = new Dialog_NE_Sticker(NE_BlurActivity.this, new Dialog_NE_Sticker.ReadyListener() {

				@Override
				public void onItemClickSTR(Dialog dialog, String str, int index) {
					addImageURL(str);
				}

				@Override
				public void onItemClickSMS(final Dialog dialog, final NE_Sms sms, int index) {
					if (dialogMess == null) {
						dialogMess = new Dialog_NE_SMS(NE_BlurActivity.this, new Dialog_NE_SMS.ReadyListener() {

							@Override
							public void onOk(Bitmap bitmap) {
								addImageBitmap(bitmap);
								dialog.dismiss();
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
				public void onItemClickPHO(Dialog dialog, NE_Photo photo, int index, int type) {
					if (type == NE_HL.TYPE_PHOTOSTRING_BIG) {
						widthSticker = NE_Common.widthSticker_Big;
					} else {
						widthSticker = NE_Common.widthSticker_Default;
					}
					addImageURLPHOTO(photo);
				}

				@Override
				public void onItemClickEffect(Dialog dialog, final NE_Photo photo, int index) {
					// Effect index 0 means none, and tapping the active effect again also turns it
					// off. A new effect is loaded with the alternate URL as fallback.
					if (index == 0) {
						overlayThis = -1;
						NE_Fun_ItemActivity.setVisiableView(overlay, View.GONE);
						NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.GONE);
					} else if (overlayThis != index) {
						overlayThis = index;
						NE_Fun_ItemActivity.setVisiableView(overlay, View.VISIBLE);
						String url = photo.getUrlFull();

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
								Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).placeholder(R.drawable.progress_animation2).into(overlay);
							}
						});

						// The alpha bar is wired only once; later effects just show it.
						// ImageView's int overload of setAlpha takes 0 to 255, so the bar's
						// progress is used directly as opacity on that scale.
						if (sbAlpha == null) {
							sbAlpha = (SeekBar) findViewById(R.id.sbAlPha);
							NE_Fun_ItemActivity.setVisiableView(sbAlpha, View.VISIBLE);
							sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
								public void onStopTrackingTouch(SeekBar seekBar) {
								}

								public void onStartTrackingTouch(SeekBar seekBar) {
								}

								public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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

					setIsSave(false);
				}

				@Override
				public void onItemClickFreeList(Dialog dialog, NE_Sms sms, int index, int type) {
					// Big border: sets slot 0's frame drawable, re-tints everything with the
					// background colour and re-fits the slots. Index 1 removes the sub panel
					// padding and include's margin. Any later index adds dp5 padding and brings
					// bordersize2 back, and ismargin_change keeps each change from being applied
					// twice.
					if (type == TYPE_BORDERBig) {
						thisFrameId = sms.getRes();
						thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId);
						thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						submainPanel.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						tvwCaption.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);

						for (int i = 0; i < thisObj_Layout.getList().size(); i++) {
							fillImageSize(thisObj_Layout.getList().get(i), false);
						}
						setIsSave(false);
						if (index == 1) {
							submainPanel.setPadding(0, 0, 0, 0);
							if (ismargin_change) {
								ismargin_change = false;
								LinearLayout.LayoutParams viewParams;
								if (GridStyle == GridStyleSquare) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
								} else if (GridStyle == GridStyleVertical) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
								} else if (GridStyle == GridStyleHorizontal) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
								} else {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
								}
								viewParams.setMargins(0, 0, 0, 0);
								include.setLayoutParams(viewParams);
							}
						} else if (index > 1) {
							int desireSize = getResources().getDimensionPixelOffset(R.dimen.dp5);
							submainPanel.setPadding(desireSize, desireSize, desireSize, desireSize);
							if (!ismargin_change) {
								ismargin_change = true;
								LinearLayout.LayoutParams viewParams;
								if (GridStyle == GridStyleSquare) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
								} else if (GridStyle == GridStyleVertical) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
								} else if (GridStyle == GridStyleHorizontal) {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
								} else {
									viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
								}
								viewParams.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
								include.setLayoutParams(viewParams);
							}
						}
					} else if (type == TYPE_BORDERSmall) {
						// Small border: only slot 1's frame changes; -1 leaves its drawable alone,
						// but the frame is still re-tinted.
						thisFrameId2 = sms.getRes();
						if (thisFrameId2 != -1) {
							thisObj_Layout.getList().get(1).getFrame().setBackgroundResource(thisFrameId2);
						}
						thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						submainPanel.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						tvwCaption.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
						for (int i = 0; i < thisObj_Layout.getList().size(); i++) {
							fillImageSize(thisObj_Layout.getList().get(i), false);
						}
						setIsSave(false);
					} else if (type == TYPE_GRIDSTYLE) {
						if (GridStyle != sms.getRes()) {
							GridStyle = sms.getRes();
							LinearLayout.LayoutParams viewParams;
							if (GridStyle == GridStyleSquare) {
								LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
								mainPanel.setLayoutParams(viewParams2);
								viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
							} else if (GridStyle == GridStyleVertical) {
								LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								mainPanel.setLayoutParams(viewParams2);
								viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
							} else if (GridStyle == GridStyleHorizontal) {
								LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
								mainPanel.setLayoutParams(viewParams2);
								viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
							} else {
								LinearLayout.LayoutParams viewParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
								mainPanel.setLayoutParams(viewParams2);
								viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
							}
							if (bordersize2 != 0) {
								viewParams.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
							}
							include.setLayoutParams(viewParams);

							for (final NE_Slot i : thisObj_Layout.getList()) {
								i.setSy(i.getImg().getScaleType());
							}

							include.post(new Runnable() {
								@Override
								public void run() {
									FrameLayout.LayoutParams viewParams;
									if (GridStyle == GridStyleHorizontal) {
										viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
									} else {
										viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
									}
									overlay.setLayoutParams(viewParams);
									frame.setLayoutParams(viewParams);
									for (View img : listItem) {
										img.setLayoutParams(viewParams);
									}
								}
							});
							for (final NE_Slot i : thisObj_Layout.getList()) {
								fillImageSize(i, false);
							}
						}
					} else {
						// Any other list is the Layout list, whose item getColor value is the
						// layout id. A change is accepted only when no load is running and the id
						// differs; it rebuilds the layout and reloads it with DownloadFileAsync2.
						if (isBlur && thisObj_Layout.getId() != sms.getColor()) {
							getAll(sms.getColor());
							new DownloadFileAsync2().execute(0);
							setIsSave(false);
						}
					}
				}

				@Override
				public void onItemClickGridFrame(Dialog dialog, final NE_Photo photo, int index) {
					// Frame image: index 0, or the active frame tapped again, hides it. While a
					// new frame loads, the save button reads Loading and returns to Save on
					// success, also after the fallback URL.
					if (index == 0) {
						frameThis = -1;
						NE_Fun_ItemActivity.setVisiableView(frame, View.GONE);
					} else if (frameThis != index) {
						frameThis = index;
						NE_Fun_ItemActivity.setVisiableView(frame, View.VISIBLE);
						btnSave.setText("Loading");
						String url = photo.getUrlFull();

						if (!url.contains("android_asset")) {
							if (NE_Common.SeverLoader > 1) {
								url = photo.getUrlFullAT();
							} else {
								url = photo.getUrlFull();
							}
						}
						Picasso.with(getBaseContext()).load(url).placeholder(R.drawable.progress_animation2).into(frame, new Callback() {
							@Override
							public void onSuccess() {
								btnSave.setText(R.string.Save);
							}

							@Override
							public void onError() {
								Picasso.with(getBaseContext()).load(photo.getUrlFullAT()).placeholder(R.drawable.progress_animation2).into(frame, new Callback() {
									@Override
									public void onSuccess() {
										btnSave.setText(R.string.Save);
									}

									@Override
									public void onError() {
									}
								});
							}
						});
					} else {
						frameThis = -1;
						NE_Fun_ItemActivity.setVisiableView(frame, View.GONE);
					}

					setIsSave(false);
				}
			});
		}

	}

	/**
	 * Adds the Paint entry, whose dialog is created once. While it is shown, the save button,
	 * unsaved marker, mode buttons and hide toggle are hidden, and so is the layer list unless the
	 * user already hid it. Closing the dialog shows them again. A finished painting becomes a
	 * sticker through addImageBitmapPaint.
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
						dialogPainting = new Dialog_NE_Paint(NE_BlurActivity.this, new Dialog_NE_Paint.ReadyListener() {

							@Override
							public void onOk(Bitmap b) {
								addImageBitmapPaint(b);
							}

							@Override
							public void onClose() {
								NE_Fun_ItemActivity.setVisiableView(btnSave, View.VISIBLE);
								NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.VISIBLE);
								NE_Fun_ItemActivity.setVisiableView(rdiFrame, View.VISIBLE);
								NE_Fun_ItemActivity.setVisiableView(rdiStickee, View.VISIBLE);
								if (!tbHideLayer.isChecked()) {
									NE_Fun_ItemActivity.setVisiableView(lvLayers, View.VISIBLE);
								}
								NE_Fun_ItemActivity.setVisiableView(tbHideLayer, View.VISIBLE);
							}

							@Override
							public void onShow() {
								NE_Fun_ItemActivity.setVisiableView(btnSave, View.GONE);
								NE_Fun_ItemActivity.setVisiableView(tvwIsSave, View.GONE);
								NE_Fun_ItemActivity.setVisiableView(rdiFrame, View.GONE);
								NE_Fun_ItemActivity.setVisiableView(rdiStickee, View.GONE);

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

	Dialog_NE_Paint dialogPainting;

	// Adjusts contrast; every output channel is computed from the source red channel.
	public static Bitmap createContrast(Bitmap src, double value) {
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
		// The factor is the square of (100 + value) / 100: 0 gives 1, 20 gives 1.44 and 100 gives
		// 4. Each channel moves away from mid-grey by it: 200 with 1.44 gives (200/255 - 0.5) *
		// 1.44 + 0.5 = 0.909, times 255 is 231. Results are clamped to 0..255, so 250 with factor
		// 4 becomes 255.
		double contrast = Math.pow((100 + value) / 100, 2);
		// Reads and writes one pixel at a time, so its cost grows with the pixel count; its caller
		// runs it inside a background task.
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int pixel = src.getPixel(x, y);
				int A = Color.alpha(pixel);
				int R = Color.red(pixel);
				R = (int) (((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if (R < 0) {
					R = 0;
				} else if (R > 255) {
					R = 255;
				}
				int G = Color.red(pixel);
				G = (int) (((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if (G < 0) {
					G = 0;
				} else if (G > 255) {
					G = 255;
				}
				int B = Color.red(pixel);
				B = (int) (((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
				if (B < 0) {
					B = 0;
				} else if (B > 255) {
					B = 255;
				}
				bmOut.setPixel(x, y, Color.argb(A, R, G, B));
			}
		}
		return bmOut;
	}

	/**
	 * Blurs the loaded photo in the background and passes it through createContrast with value 0.
	 * It then puts the result in the background slot and reapplies the scale fillImageSize stored
	 * for that slot.
	 */
	class BlurBWAsynctask extends AsyncTask<Integer, Bitmap, Bitmap> {
		protected void onPreExecute() {
			showDialogProgress();
		}

		@Override
		protected Bitmap doInBackground(Integer... id) {
			return createContrast(NativeStackBlur.process(thisPhotoBitmap, blur_ratio), 0);
		}

		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(Bitmap unused) {
			NE_Slot Obj_slot = thisObj_Layout.getList().get(0);
			Obj_slot.getImg().setImageBitmap(unused);
			Obj_slot.getImg().setScale(Obj_slot.getScale(), true);
			dissmisDialogProgress();
		}
	}

	/**
	 * First load of the photo. onPreExecute blocks layout changes and shows the progress dialog.
	 * doInBackground posts the slot menu handlers and, on the first run, points mImageCaptureUri
	 * at the first path and starts the bitmap load. onPostExecute styles the layout and allows
	 * layout changes again. fillBitmapToIMG closes the progress dialog once the photo is in place.
	 */
	class LoadingFramesAsync extends AsyncTask<Integer, Bitmap, String> {
		protected void onPreExecute() {
			isBlur = false;
			showDialogProgress();
		}

		@Override
		protected String doInBackground(Integer... id) {

			try {
				if (thisObj_Layout != null) {
					if (thisObj_Layout.getList() != null) {
						for (int i = 0; i < thisObj_Layout.getList().size(); i++) {

							final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
							if (Obj_slot != null) {
								final int k = i;

								runOnUiThread(new Runnable() {
									public void run() {
										Obj_slot.getMenu().setOnClickListener(new OnClickListener() {

											@SuppressLint("NewApi")
											@Override
											public void onClick(View v) {
												index_Pickimage = k;
												thisObj_slot = Obj_slot;
												showQaPickImage(v, MODE_EDIT);
											}
										});
									}
								});
							}
						}
					}
				}

				// isFirstLoad is set only in onPostExecute, so a task started after the first one
				// finished skips the reload.
				if (arrNE_Photo.length > 0) {
					if (!isFirstLoad) {
						if (thisPhotoBitmap == null) {
							mImageCaptureUri = Uri.fromFile(new File(arrNE_Photo[0]));
						}
						// Called directly, this is the class's own two-argument method, not
						// AsyncTask's progress callback, so it runs on the background thread; that
						// is why the work it triggers is posted to the UI thread.
						onProgressUpdate(mImageCaptureUri, 0);
					}
				}
			} catch (Exception ex) {
			}
			return null;

		}

		/**
		 * With a bitmap already loaded, it just fills the slots. Otherwise, after 500 ms, it
		 * measures the file's bounds on the UI thread and asks Picasso to decode the first photo
		 * into the target t, with its shorter side equal to the screen width.
		 */
		protected void onProgressUpdate(final Uri uri, int index) {
			if (thisPhotoBitmap != null) {
				fillBitmapToIMG();
			} else {
				TimerTask tt = new TimerTask() {

					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								int w = 0;
								int h = 0;
								try {
									ContentResolver cr = NE_BlurActivity.this.getContentResolver();
									BitmapFactory.Options options = new BitmapFactory.Options();
									options.inJustDecodeBounds = true;
									NE_Fun_ItemActivity.decodeStream(cr, uri, options);

									int imageWidth = options.outWidth;
									int imageHeight = options.outHeight;

									// Example on a 1080 px screen: 3000x4000 gives 1080x1440, and
									// 4000x3000 gives 1440x1080. Sizes at or below zero are
									// recomputed from the other side, and a size still zero falls
									// back to the screen width.
									if (imageWidth < imageHeight) {
										w = screen_w;
										h = (int) (imageHeight * ((float) w / (float) imageWidth));
									} else {
										h = screen_w;
										w = (int) (imageWidth * ((float) h / (float) imageHeight));
									}
									if (w <= 0) {
										w = screen_w;
										h = (int) (imageHeight * ((float) w / (float) imageWidth));
									}
									if (h <= 0) {
										h = screen_w;
										w = (int) (imageWidth * ((float) h / (float) imageHeight));
									}
									Log.e("", "----------------------------------------------------");
									Log.e("", w + " --- " + h);
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								if (w == 0) {
									w = screen_w;
								}
								if (h == 0) {
									h = screen_w;
								}
								Picasso.with(getBaseContext()).load(new File(arrNE_Photo[0])).resize(w, h).centerCrop().priority(Picasso.Priority.HIGH).into(t);

							}
						});
					}
				};
				Timer timer = new Timer(false);
				timer.schedule(tt, 500);
			}
		}

		/**
		 * Marks the first load done and gives each slot menu its edit handler. It then applies the
		 * saved styling: include size and margin for the form, frame drawables, background tint
		 * and bordersize around slot 0. Sub panel padding is none for the default frame and dp5
		 * otherwise.
		 */
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		protected void onPostExecute(String unused) {
			isFirstLoad = true;
			for (int i = 0; i < thisObj_Layout.getList().size(); i++) {
				final int k = i;

				final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
				NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
				Obj_slot.getMenu().setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						index_Pickimage = k;
						thisObj_slot = Obj_slot;
						showQaPickImage(v, MODE_EDIT);
					}
				});
			}

			try {
				if (include == null) {
					include = (LinearLayout) findViewById(R.id.include);
				}
				LinearLayout.LayoutParams viewParams;
				if (GridStyle == GridStyleSquare) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
				} else if (GridStyle == GridStyleVertical) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
				} else if (GridStyle == GridStyleHorizontal) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
				} else {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
				}
				viewParams.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
				include.setLayoutParams(viewParams);

				((LinearLayout) include.getParent()).getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);

				thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId);
				if (thisFrameId2 != -1) {
					thisObj_Layout.getList().get(1).getFrame().setBackgroundResource(thisFrameId2);
				}
				thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);

				thisObj_Layout.getList().get(0).getTextView().setBackgroundColor(bgcolor);
				thisObj_Layout.getList().get(1).getTextView().setBackgroundColor(bgcolor);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(bordersize, bordersize, bordersize, bordersize);
				thisObj_Layout.getList().get(0).getFrame().setLayoutParams(lp);
				thisObj_Layout.getList().get(0).getTextView().setLayoutParams(lp);

				HorizontalScrollView pa = (HorizontalScrollView) ((View) thisObj_Layout.getList().get(0).getImg().getParent().getParent());
				pa.setLayoutParams(lp);

				submainPanel = (FrameLayout) findViewById(R.id.mainpanelsub);
				if (thisFrameId == R.drawable.bborder12) {
					submainPanel.setPadding(0, 0, 0, 0);
				} else {
					int desireSize = getResources().getDimensionPixelOffset(R.dimen.dp5);
					submainPanel.setPadding(desireSize, desireSize, desireSize, desireSize);
				}
				submainPanel.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				tvwCaption.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				setIsSave(false);
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}

			isBlur = true;
		}
	}

	/**
	 * Receives the decoded first photo. Picasso holds targets only weakly, so keeping this one in
	 * a field stops it from being collected before the load finishes.
	 */
	Target t = new Target() {
		@Override
		public void onPrepareLoad(Drawable arg0) {
		}

		@Override
		public void onBitmapLoaded(Bitmap bm, Picasso.LoadedFrom arg1) {
			if (bm != null) {
				thisPhotoBitmap = bm;
				fillBitmapToIMG();
			}
		}

		@Override
		public void onBitmapFailed(Drawable arg0) {

		}
	};
	/**
	 * False until the first load task finishes; it keeps that task from loading the photo again if
	 * it runs later.
	 */
	boolean isFirstLoad = false;
	public boolean isFirst = false;

	/**
	 * The decoded first photo, kept across layout changes so the reload task reuses it instead of
	 * decoding again.
	 */
	Bitmap thisPhotoBitmap;

	/**
	 * Reload after a layout change. It works like LoadingFramesAsync, but its slot text views also
	 * open the pick menu and it always reaches the loading step. The background colour is read
	 * back from the preference and the progress dialog is closed here. The caption's text and
	 * gravity are set up again on the new views.
	 */
	class DownloadFileAsync2 extends AsyncTask<Integer, Bitmap, String> {
		protected void onPreExecute() {
			isBlur = false;
			showDialogProgress();
		}

		@Override
		protected String doInBackground(Integer... id) {

			if (thisObj_Layout != null) {
				if (thisObj_Layout.getList() != null) {
					for (int i = 0; i < thisObj_Layout.getList().size(); i++) {

						final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
						if (Obj_slot != null) {
							final int k = i;

							runOnUiThread(new Runnable() {
								public void run() {
									Obj_slot.getMenu().setOnClickListener(new OnClickListener() {

										@SuppressLint("NewApi")
										public void onClick(View v) {
											index_Pickimage = k;
											thisObj_slot = Obj_slot;
											showQaPickImage(v, MODE_EDIT);

										}
									});
									Obj_slot.getTextView().setOnClickListener(new OnClickListener() {

										@SuppressLint("NewApi")
										public void onClick(View v) {
											index_Pickimage = k;
											thisObj_slot = Obj_slot;
											showQaPickImage(v, MODE_PICK);

										}
									});
								}
							});
						}
					}
				}
			}
			// With thisPhotoBitmap already set, the call below just fills the new slots with it.
			mImageCaptureUri = Uri.fromFile(new File(arrNE_Photo[0]));
			onProgressUpdate(mImageCaptureUri, 0);
			return null;
		}

		protected void onProgressUpdate(final Uri uri, int index) {
			if (thisPhotoBitmap != null) {
				fillBitmapToIMG();
			} else {
				TimerTask tt = new TimerTask() {

					@Override
					public void run() {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								int w = 0;
								int h = 0;
								try {
									ContentResolver cr = NE_BlurActivity.this.getContentResolver();
									BitmapFactory.Options options = new BitmapFactory.Options();
									options.inJustDecodeBounds = true;
									NE_Fun_ItemActivity.decodeStream(cr, uri, options);

									int imageWidth = options.outWidth;
									int imageHeight = options.outHeight;

									int rotation = new ExifInterface(uri.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
									NE_Fun_ItemActivity.exifToDegrees(rotation);

									if (imageWidth < imageHeight) {
										w = screen_w;
										h = (int) (imageHeight * ((float) w / (float) imageWidth));
									} else {
										h = screen_w;
										w = (int) (imageWidth * ((float) h / (float) imageHeight));
									}
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								if (w == 0) {
									w = screen_w;
								}
								if (h == 0) {
									h = screen_w;
								}
								Picasso.with(getBaseContext()).load(new File(arrNE_Photo[0])).resize(w, h).centerCrop().priority(Picasso.Priority.HIGH).into(t);

							}
						});
					}
				};
				Timer timer = new Timer(false);
				timer.schedule(tt, 500);
			}
		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		protected void onPostExecute(String unused) {
			isFirstLoad = true;
			for (int i = 0; i < thisObj_Layout.getList().size(); i++) {
				final int k = i;

				final NE_Slot Obj_slot = thisObj_Layout.getList().get(i);
				NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
				Obj_slot.getMenu().setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						index_Pickimage = k;
						thisObj_slot = Obj_slot;
						showQaPickImage(v, MODE_EDIT);
					}
				});
			}

			try {
				bgcolor = pref.getInt(keyBG, Color.WHITE);
				if (include == null) {
					include = (LinearLayout) findViewById(R.id.include);
				}
				LinearLayout.LayoutParams viewParams;
				if (GridStyle == GridStyleSquare) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w, 0);
				} else if (GridStyle == GridStyleVertical) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screen_w + typeSize2, 0);
				} else if (GridStyle == GridStyleHorizontal) {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GridHoriSize, 0);
				} else {
					viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
				}
				viewParams.setMargins(bordersize2, bordersize2, bordersize2, bordersize2);
				include.setLayoutParams(viewParams);

				((LinearLayout) include.getParent()).getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);

				thisObj_Layout.getList().get(0).getFrame().setBackgroundResource(thisFrameId);
				if (thisFrameId2 != -1) {
					thisObj_Layout.getList().get(1).getFrame().setBackgroundResource(thisFrameId2);
				}
				thisObj_Layout.getList().get(0).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				thisObj_Layout.getList().get(1).getFrame().getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				lp.setMargins(bordersize, bordersize, bordersize, bordersize);
				thisObj_Layout.getList().get(0).getFrame().setLayoutParams(lp);
				thisObj_Layout.getList().get(0).getTextView().setLayoutParams(lp);

				HorizontalScrollView pa = (HorizontalScrollView) ((View) thisObj_Layout.getList().get(0).getImg().getParent().getParent());
				pa.setLayoutParams(lp);

				submainPanel = (FrameLayout) findViewById(R.id.mainpanelsub);
				submainPanel.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				tvwCaption.getBackground().setColorFilter(bgcolor, PorterDuff.Mode.MULTIPLY);
				if (thisFrameId == R.drawable.bborder12) {
					submainPanel.setPadding(0, 0, 0, 0);
				} else {
					int desireSize = getResources().getDimensionPixelOffset(R.dimen.dp5);
					submainPanel.setPadding(desireSize, desireSize, desireSize, desireSize);
				}

				setIsSave(false);
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}

			isBlur = true;
			dissmisDialogProgress();

			String font9 = "fonts/brushsbi.ttf";
			Typeface typeface = Typeface.createFromAsset(getAssets(), font9);
			tvwText = (TextView) findViewById(R.id.tvwText);
			tvwText.setTypeface(typeface);
			// An empty saved caption means the user never set one, so the hint text is shown.
			if (cationtext.equals("")) {
				tvwText.setText(captionHit);
			} else {
				tvwText.setText(cationtext);
			}
			tvwText.setTextSize(pref.getInt("KEY_CAPTION_SIZE", 25));
			tvwText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showDialogText();

				};
			});
			if (layout_gravity != -1) {
				if (tvwText.getParent() instanceof FrameLayout) {
					FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) tvwText.getLayoutParams();
					viewParams.gravity = layout_gravity;
					tvwText.setLayoutParams(viewParams);
				}
				if (tvwText.getParent() instanceof LinearLayout) {
					LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) tvwText.getLayoutParams();
					viewParams.gravity = layout_gravity;
					tvwText.setLayoutParams(viewParams);
				}
			}
		}
	}

	/**
	 * Last non-empty caption entered; empty means the hint is shown.
	 */
	String cationtext = "";
	/**
	 * Gravity chosen in the caption editor, or -1 when none was chosen.
	 */
	int layout_gravity = -1;

	/**
	 * Decodes mImageCaptureUri in the background. Mode 1 decodes it for a sticker and, on success,
	 * shows the pick-image dialog whose result addImageBitmap adds; a failed decode shows a toast.
	 * Mode 0 decodes it for thisObj_slot at its size type, puts it in the slot and records the
	 * path and success. The progress dialog closes either way.
	 */
	class ImageFileAsync extends AsyncTask<Integer, Integer, Bitmap> {

		private int mode = 0;

		public ImageFileAsync(int mode) {
			super();
			this.mode = mode;
		}

		protected void onPreExecute() {
			showDialogProgress();
		}

		@Override
		protected Bitmap doInBackground(Integer... id) {
			Bitmap bitmap = null;

			if (mode == 1) {
				bitmap = new NE_Fun_ItemActivity().getPhotoFromURI2(NE_BlurActivity.this, mImageCaptureUri, true, 2);

			} else {
				if (thisObj_slot != null) {
					bitmap = new NE_Fun_ItemActivity().getPhotoFromURI2(NE_BlurActivity.this, mImageCaptureUri, false, thisObj_slot.getType_spamlesize());
				}
			}

			return bitmap;
		}

		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(Bitmap bm) {
			if (mode == 0) {
				if (bm != null) {
					try {
						Log.e("", bm.getWidth() + " " + bm.getHeight());
						arrNE_Photo[thisObj_slot.getIndex()] = mImageCaptureUri.getPath();
						arrNE_PhotoBitmp.put(thisObj_slot.getIndex(), true);
						thisObj_slot.getImg().setImageBitmap(bm);
						thisObj_slot.getImg().setScaleType(scale_type);
						thisObj_slot.getTextView().setOnClickListener(null);
						Animation anim = AnimationUtils.loadAnimation(NE_BlurActivity.this, R.anim.alphachangeeffect);
						thisObj_slot.getImg().startAnimation(anim);
						thisObj_slot.getTextView().setText("");
						NE_Fun_ItemActivity.setVisiableView(thisObj_slot.getMenu(), View.VISIBLE);
						thisObj_slot.getMenu().setOnClickListener(new OnClickListener() {

							@SuppressLint("NewApi")
							@Override
							public void onClick(View v) {
								showQaPickImage(v, MODE_EDIT);
							}
						});
					} catch (NullPointerException ex) {

					}

					new Handler().postDelayed(new Runnable() {
						public void run() {
							try {
								Animation anim1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_press);
								thisObj_slot.getMenu().startAnimation(anim1);
							} catch (NullPointerException ex) {
							}
						}
					}, 1000);

					setIsSave(false);
				}
			} else if (mode == 1) {
				if (bm != null) {
					Dialog_NE_PickImage dialog = new Dialog_NE_PickImage(NE_BlurActivity.this, bm, new Dialog_NE_PickImage.ReadyListener() {

						@Override
						public void onOk(Bitmap b) {
							addImageBitmap(b);
						}

					});
					dialog.show();
				} else {
					Toast.makeText(getBaseContext(), R.string.getphotofail, Toast.LENGTH_LONG).show();
				}
			}
			dissmisDialogProgress();
		}
	}

	/**
	 * Saves the picture. onPreExecute prepares what gets rendered: stickers are shown in Sticker
	 * mode, and an unchanged hint caption and the slot menu buttons are hidden so none appear in
	 * the output. doInBackground waits 350 ms so these changes are drawn, renders through
	 * combinProgress and writes the bitmap. onPostExecute restores the caption and menus.
	 */
	class SaveFileAsync extends AsyncTask<Integer, Integer, Uri> {
		protected void onPreExecute() {

			if (listItem.size() != 0) {
				animRdiSwith(rdiStickee);
				tbHideLayer.setChecked(false);
				NE_Fun_ItemActivity.setVisiableView(lvLayers, LinearLayout.VISIBLE);
				NE_Fun_ItemActivity.setVisiableView(panel, LinearLayout.VISIBLE);
			}
			if (tvwText != null) {
				if (tvwText.getText().toString().trim().equals(captionHit)) {
					NE_Fun_ItemActivity.setVisiableView(tvwText, View.GONE);
				}
			}

			for (NE_Slot Obj_slot : thisObj_Layout.getList()) {
				NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.GONE);
			}

			showDialogProgress();
		}

		@Override
		protected Uri doInBackground(Integer... id) {
			try {
				Thread.sleep(350);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Uri uriImage = null;
			Bitmap result = combinProgress();

			if (result != null) {
				uriImage = new NE_Fun_ItemActivity().saveToSdCard(NE_BlurActivity.this, NE_Common.getPathToSave(getBaseContext()), NE_Common.getPathShort(getBaseContext()), fileName, result, null);
			}
			try {
				Thread.sleep(350);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return uriImage;
		}

		protected void onProgressUpdate(Integer... progress) {

		}

		protected void onPostExecute(final Uri uri) {
			NE_Fun_ItemActivity.setVisiableView(tvwText, View.VISIBLE);

			for (NE_Slot Obj_slot : thisObj_Layout.getList()) {
				try {
					NE_Fun_ItemActivity.setVisiableView(Obj_slot.getMenu(), View.VISIBLE);
				} catch (NullPointerException ex) {
				}
			}
			dissmisDialogProgress();

			// Success marks the work saved and opens the result screen, after the full-screen ad
			// closes when one is loaded. Failure keeps the work unsaved and shows one of two
			// storage messages chosen at random.
			if (uri != null) {
				setIsSave(true);

				if (adsPopup != null && adsPopup.isLoaded()) {
					adsPopup.show(new PopupAdNE.ReadyListener() {

						@Override
						public void onAdClosed() {
							NE_Fun_ResuitActivity.start(NE_BlurActivity.this, uri.getPath());
						}
					});
				} else {
					NE_Fun_ResuitActivity.start(NE_BlurActivity.this, uri.getPath());
				}
			} else {

				setIsSave(false);

				Random random = new Random();
				int i = random.nextInt(2);
				switch (i) {
				case 0:
					Toast.makeText(getBaseContext(), "Save fail! Please check space storage for saving photo.", Toast.LENGTH_LONG).show();
					return;

				default:
					Toast.makeText(getBaseContext(), "Save fail! Not enough space storage.", Toast.LENGTH_LONG).show();

					break;
				}

			}
		}
	}
}
