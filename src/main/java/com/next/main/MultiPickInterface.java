/*
 * Lets the user pick several device images from a grid and returns their file paths to the calling
 * activity. Startup reads limits from the intent extras and builds the grid and adapter. Once
 * storage read access is held, a background media store query fills listPhoto and listFolder; its
 * UI-thread completion attaches the adapter, restores the saved column count and builds the folder
 * popup. Grid taps add or remove items in listPhotoSelected, mirrored by thumbnails in llPreview,
 * and the random button replaces the selection with random cells of the current list.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.next.bean.NE_Folder;
import com.next.bean.NE_Item;
import com.next.muiltipicklib.R;
import com.next.quick.NE_ActionItem;
import com.next.quick.NE_QuickAction;
import com.next.quickaction.PopupFolder;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MultiPickInterface extends Activity {
	public final static String ACTION_PICK = "MuiltiPick.ACTION_PICK";
	private static final int LOADER_ALL = 0, LOADER_CATEGORY = 1;
	/**
	 * Optional caller-supplied prompt text; when present it replaces the formatted limit message
	 * in tvwMess.
	 */
	public String StrNumber;
	public static final String KEY_NUMBER_PHOTO = "KEY_NUMBER_PHOTO";
	public static final String KEY_NUMBER_STR_PHOTO = "KEY_NUMBER_STR_PHOTO";
	public static final String KEY_FIXMAX = "KEY_FIXMAX";
	/**
	 * Static, so the value read from the latest intent is shared by every instance; when true the
	 * random button selects exactly the clamped maximum instead of a random count.
	 */
	public static boolean FIXMAX = false;
	public static int DEFAULT_MAX_PHOTO = 3;
	/**
	 * Upper bound on the selection and the length of the returned path array: the extra's value
	 * when extras exist, falling back to DEFAULT_MAX_PHOTO, or UNLIMITED when the intent has no
	 * extras.
	 */
	int MAX_PHOTO = 3;
	/**
	 * Marks the no-limit case; it still caps the selection at 20, and it hides the count in the
	 * NEXT label and the limit message.
	 */
	final int UNLIMITED = 20;
	public final static String ACTION_MULTIPLE_PICK = "MuiltiPick.ACTION_MULTIPLE_PICK";

	GridView gridGallery;
	Handler handler;
	MuiltiAdapter photoAdapter;
	Button btnFolder, btnGalleryOk, btnRandom;
	VFControl vfPreview;
	LinearLayout llPreview;
	TextView tvwNoMedia, tvwMess;
	String action;
	/**
	 * Folder popup, built once in setupMenu after the media query finishes; showMenu does nothing
	 * until then.
	 */
	PopupFolder menu = null;

	/**
	 * listPhoto holds every queried image, highest id first after loading; listPhotoSelected keeps
	 * the selection in tap order, which becomes the order of the returned paths.
	 */
	ArrayList<NE_Folder> listFolder = new ArrayList<NE_Folder>();
	ArrayList<NE_Item> listPhoto = new ArrayList<NE_Item>();
	ArrayList<NE_Item> listPhotoSelected = new ArrayList<NE_Item>();

	/**
	 * Order matters: getExtra sets MAX_PHOTO before init uses it for labels, and init creates the
	 * adapter and tvwNoMedia that checkFolderStatus reads. The query may start in
	 * onCheckPermission before init, but its completion runs on the UI thread after onCreate
	 * returns, so the views exist by then.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.multichoice_activity);
		getExtra();
		action = getIntent().getAction();
		if (action == null) {
			finish();
		}
		onCheckPermission();
		init();
		checkFolderStatus();
		initAds();
	}

	/**
	 * Offers 2 to 5 grid columns; each item id equals its column count, so the chosen id is
	 * applied to the grid and adapter and saved under "ColumnPhoto", the key onPostExecute reads
	 * on the next load.
	 */
	public void showMenu2(View view) {
		NE_QuickAction menu = null;
		if (menu == null) {
			menu = new NE_QuickAction(this, LinearLayout.VERTICAL);
			NE_ActionItem col2Item = new NE_ActionItem(2, "2 " + getResources().getString(R.string.Columns), R.drawable.ico_col);
			NE_ActionItem col3Item = new NE_ActionItem(3, "3 " + getResources().getString(R.string.Columns), R.drawable.ico_col);
			NE_ActionItem col4Item = new NE_ActionItem(4, "4 " + getResources().getString(R.string.Columns), R.drawable.ico_col);
			NE_ActionItem col5Item = new NE_ActionItem(5, "5 " + getResources().getString(R.string.Columns), R.drawable.ico_col);
			menu.addActionItem(col2Item);
			menu.addActionItem(col3Item);
			menu.addActionItem(col4Item);
			menu.addActionItem(col5Item);
			menu.setOnActionItemClickListener(new NE_QuickAction.OnActionItemClickListener() {
				@Override
				public void onItemClick(NE_QuickAction source, int pos, int actionId) {
					switch (actionId) {
						case 2:
							gridGallery.setNumColumns(2);
							photoAdapter.updateColumn(2);
							photoAdapter.notifyDataSetChanged();
							break;
						case 3:
							gridGallery.setNumColumns(3);
							photoAdapter.updateColumn(3);
							photoAdapter.notifyDataSetChanged();
							break;
						case 4:
							gridGallery.setNumColumns(4);
							photoAdapter.updateColumn(4);
							photoAdapter.notifyDataSetChanged();
							break;
						case 5:
							gridGallery.setNumColumns(5);
							photoAdapter.updateColumn(5);
							photoAdapter.notifyDataSetChanged();
							break;
					}
					GridAnim();
					// commit writes the value before returning.
					SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
					SharedPreferences.Editor edit = mPreference.edit();
					edit.putInt("ColumnPhoto", actionId);
					edit.commit();
				}
			});

		}
		menu.show(view);
	}

	/**
	 * Before API 23 read access is granted at install, so the query starts at once; otherwise it
	 * starts only if already granted, or later from onRequestPermissionsResult with request code
	 * 1.
	 */
	@SuppressLint("NewApi")
	public void onCheckPermission() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				// đã cấp quyền
				haveGrand();
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
			}
		} else {
			// đã cấp quyền
			haveGrand();
		}
	}

	/**
	 * Only request code 1 with a first result of granted starts the media query; a denial or empty
	 * result leaves the adapter empty, so the no-media text set by checkFolderStatus stays
	 * visible.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (grantResults != null && grantResults.length != 0) {
			switch (requestCode) {
				case 1:
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						haveGrand();
					} else {
						// Permission was denied or request
						// was cancelled
					}
					break;

			}
		} else {
			// Permission was denied or request was cancelled
		}
	}

	/**
	 * Runs the media store query off the UI thread; doInBackground does not read the integer
	 * argument.
	 */
	private void haveGrand() {
		new DownloadFileAsync().execute(0);
	}

	private void initAds() {
	}

	/**
	 * Resumes Picasso requests tagged with this activity, matching the tag the scroll listener in
	 * init pauses and resumes.
	 */
	@Override
	protected void onResume() {
		Picasso.with(this).resumeTag(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}

	/**
	 * Detaches background drawable callbacks across the view tree before destruction.
	 */
	@Override
	protected void onDestroy() {
		unbindDrawables(findViewById(R.id.root));
		System.gc();
		super.onDestroy();
	}

	/**
	 * Recurses depth first; AdapterView is skipped because its removeAllViews throws
	 * UnsupportedOperationException, so the grid's children stay attached.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * With extras but no KEY_NUMBER_PHOTO the limit is DEFAULT_MAX_PHOTO, 3 unless changed; with
	 * no extras at all it is UNLIMITED (20), and FIXMAX keeps its previous static value.
	 */
	private void getExtra() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			MAX_PHOTO = bundle.getInt(KEY_NUMBER_PHOTO, DEFAULT_MAX_PHOTO);
			StrNumber = bundle.getString(KEY_NUMBER_STR_PHOTO);
			FIXMAX = bundle.getBoolean(KEY_FIXMAX);
		} else {
			MAX_PHOTO = UNLIMITED;
		}
	}

	/**
	 * Binds views and listeners and creates the adapter via loadModeNew; listPhoto is still empty
	 * here, so the grid is filled later by the media query.
	 */
	private void init() {
		vfPreview = new VFControl(this, R.id.viewFlipper2, VFControl.TYPE_TRANS_TOP_DOWN);
		gridGallery = (GridView) findViewById(R.id.gridGallery);

		llPreview = (LinearLayout) findViewById(R.id.llPreview);
		tvwMess = (TextView) findViewById(R.id.tvwMess);
		// With no caller text and a limit of 5, the message is the choicephotomes format with " 5
		// " inserted.
		if (tvwMess != null) {
			if (StrNumber != null) {
				tvwMess.setText(StrNumber);
			} else if (MAX_PHOTO != UNLIMITED) {
				tvwMess.setText(String.format(getResources().getString(R.string.choicephotomes), " " + MAX_PHOTO + " "));
			}
		}

		btnFolder = (Button) findViewById(R.id.category_btn);
		btnFolder.setText(R.string.folder_all);
		btnFolder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				showMenu(view);
			}
		});

		btnRandom = (Button) findViewById(R.id.btnRandom);
		handler = new Handler();
		// Image loads resume while the grid is idle or dragged by the finger, and pause only
		// during a fling.
		gridGallery.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				final Picasso picasso = Picasso.with(MultiPickInterface.this);
				if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					picasso.resumeTag(MultiPickInterface.this);
				} else {
					picasso.pauseTag(MultiPickInterface.this);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		gridGallery.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				NE_Item bp = photoAdapter.getItem(position);
				onGVItemLongClick(bp, position);
				return true;
			}
		});
		loadModeNew();
		vfPreview.getVfMainView().setVisibility(View.VISIBLE);
		gridGallery.setOnItemClickListener(mItemMulClickListener);
		// The adapter is not yet attached to the grid; onPostExecute or the folder popup calls
		// setAdapter.
		photoAdapter.setMultiplePick(true);
		tvwNoMedia = (TextView) findViewById(R.id.tvwNoMedia);
		btnGalleryOk = (Button) findViewById(R.id.btnGalleryOk);
		btnGalleryOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With MAX_PHOTO 3 and selection A, B the result is {A, B, X}, where X is A or B
				// at random, so the caller always receives MAX_PHOTO entries; an empty selection
				// does nothing.
				if (listPhotoSelected.size() == 0)
					return;
				String[] allPath = new String[MAX_PHOTO];
				// slots beyond the selection are filled with random picks from it
				for (int i = 0; i < MAX_PHOTO; i++) {
					if (listPhotoSelected.size() > i) {
						allPath[i] = listPhotoSelected.get(i).getSdcardPath();
					} else {
						allPath[i] = listPhotoSelected.get(new Random().nextInt(listPhotoSelected.size())).getSdcardPath();
					}
				}
				Intent data = new Intent().putExtra("all_path", allPath);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	public void showMenu(View view) {
		if (menu != null)
			menu.show(view);
	}

	/**
	 * Creates the popup once from listFolder, whose entry 0 is the "all" folder added first by
	 * onPostExecute. Picking an entry loads that folder's images, or every image for entry 0, into
	 * the adapter and rebinds the random button to the same list.
	 */
	public void setupMenu() {
		if (menu == null) {
			menu = new PopupFolder(MultiPickInterface.this, listFolder, new PopupFolder.ReadyListener() {
				@Override
				public void onItemClick(final int index, final NE_Folder folder) {
					// The reload runs 100 ms after the tap on the main looper, then the popup is
					// dismissed.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (index != 0) {
								if (photoAdapter == null) {
									photoAdapter = new MuiltiAdapter(getApplicationContext());
									gridGallery.setAdapter(photoAdapter);
								}
								ArrayList<NE_Item> temp = new ArrayList<NE_Item>();
								// Filters by bucket id, keeping listPhoto's highest-id-first
								// order.
								String fId = folder.getId();
								for (NE_Item i : listPhoto) {
									if (i.getIdFolder().equals(fId))
										temp.add(i);
								}
								photoAdapter.addAll(temp);
								initRandom(temp);
							} else {
								if (photoAdapter == null) {
									photoAdapter = new MuiltiAdapter(getApplicationContext());
									gridGallery.setAdapter(photoAdapter);
								}
								photoAdapter.addAll(listPhoto);
								initRandom(listPhoto);
								btnFolder.setText(R.string.folder_all);
							}
							GridAnim();
							// For entry 0 this is the name built from folder_all, so it matches
							// the text set just above.
							btnFolder.setText(folder.getName());
							checkFolderStatus();
							gridGallery.smoothScrollToPosition(0);
							menu.dismiss();
						}
					}, 100);
				}
			});
		}
	}

	/**
	 * Adds a thumbnail for a selected item to the preview strip and stores it in the item, so a
	 * later deselection removes that exact view. Its delete button reverses the selection as a
	 * second grid tap does; vAdapter is null when called from the random button.
	 */
	public void addPreview(final View vAdapter, final NE_Item bp, final int position) {
		final LayoutInflater mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View container = mInflater.inflate(R.layout.multichoice_item_preview, null);
		final ImageView img = (ImageView) container.findViewById(R.id.img);
		final Button del = (Button) container.findViewById(R.id.btnDelete);
		// The thumbnail is cropped to a square as tall as the bottom bar.
		int mItemSize = getResources().getDimensionPixelOffset(R.dimen.heightBottomBar);
		if (img != null)
			Picasso.with(this).load("file://" + bp.getSdcardPath()).placeholder(R.color.grey2).priority(Picasso.Priority.HIGH)
					.resize(mItemSize, mItemSize).centerCrop().into(img);
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					llPreview.removeView(container);
					listPhotoSelected.remove(bp);
					bp.setSeleted(false);
					bp.setvPreview(null);

					photoAdapter.changeSelection(vAdapter, position, false);
					photoAdapter.notifyDataSetChanged();
					updateCountPreview();
					if (listPhotoSelected.size() == 0) {
						if (vfPreview.getDisplayChild() != 0) {
							vfPreview.nextView(0);
						}
					}
				} catch (Exception e) {
				}
			}
		});
		if (bp != null && container != null) {
			bp.setvPreview(container);
			llPreview.addView(container);
		}
		img.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onGVItemLongClick(bp, position);
				return true;
			}
		});
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onGVItemLongClick(bp, position);
			}
		});
		// The 100 ms delay lets the strip lay out the new child before it jumps to its right end.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				((HorizontalScrollView) findViewById(R.id.horizontalScrollView1)).fullScroll(View.FOCUS_RIGHT);
			}
		}, 100);
	}

	/**
	 * Two of three chosen gives "NEXT" with "[2/3]" on a second line; without a caller limit only
	 * "NEXT" is shown.
	 */
	public void updateCountPreview() {
		if (MAX_PHOTO != UNLIMITED) {
			btnGalleryOk.setText("NEXT" + "\n[" + listPhotoSelected.size() + "/" + MAX_PHOTO + "]");
		} else {
			btnGalleryOk.setText("NEXT");
		}
	}

	/**
	 * Reuses an existing adapter; on the first call from init listPhoto is still empty.
	 */
	private void loadModeNew() {
		if (photoAdapter == null)
			photoAdapter = new MuiltiAdapter(getApplicationContext());

		if (listPhoto != null)
			photoAdapter.addAll(listPhoto);
	}

	private void back() {
		finish();
	}

	/**
	 * doInBackground only runs the query; reading rows and touching views happen in onPostExecute
	 * on the UI thread.
	 */
	class DownloadFileAsync extends AsyncTask<Integer, Cursor, Cursor> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Cursor doInBackground(Integer... params) {
			String id = MediaStore.Images.Media._ID;
			String data = MediaStore.Images.Media.DATA;
			String foldername = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			String folderid = MediaStore.Images.Media.BUCKET_ID;
			String[] columns = {id, data, foldername, folderid};
			// Rows arrive lowest _ID first; listPhoto is reversed after the loop to put the
			// highest ids first.
			String orderBy = MediaStore.Images.Media._ID;
			Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy);
			return imagecursor;
		}

		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onPostExecute(Cursor imagecursor) {
			// Entry 0 is always the synthetic "all" folder, which the popup in setupMenu treats
			// specially.
			listFolder.add(new NE_Folder("all", getString(R.string.folder_all), null, -1));
			String id = MediaStore.Images.Media._ID;
			String data = MediaStore.Images.Media.DATA;
			String foldername = MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
			String folderid = MediaStore.Images.Media.BUCKET_ID;
			if (imagecursor != null && imagecursor.getCount() > 0) {
				while (imagecursor.moveToNext()) {
					int idColumnIndex = imagecursor.getColumnIndex(id);
					int dataColumnIndex = imagecursor.getColumnIndex(data);
					int foldernameColumnIndex = imagecursor.getColumnIndex(foldername);
					int folderidColumnIndex = imagecursor.getColumnIndex(folderid);
					String sID = imagecursor.getString(idColumnIndex);
					String sData = imagecursor.getString(dataColumnIndex);
					String sFname = imagecursor.getString(foldernameColumnIndex);
					String sFID = imagecursor.getString(folderidColumnIndex);
					// Linear search of listFolder by bucket id. The first image of a bucket
					// creates its folder with count 1; later ones raise the count and replace its
					// photo, so three rows in one bucket give count 3 and the last row's path. A
					// NullPointerException drops only the current row.
					NE_Folder f1 = null;
					try {
						Iterator<NE_Folder> iterator = listFolder.iterator();
						while (iterator.hasNext()) {
							NE_Folder f = iterator.next();
							if (f.getId().equals(sFID)) {
								f1 = f;
								break;
							}
						}
						if (f1 == null) {
							f1 = new NE_Folder(sFID, sFname, sData, 1);
							listFolder.add(f1);
						} else {
							f1.setPhoto(sData);
							f1.setCount(f1.getCount() + 1);
						}
						NE_Item item = new NE_Item(sID, sData, sFID, sData);
						listPhoto.add(item);
						// Rebinds the random button on each row, so after the loop it holds the
						// full listPhoto.
						initRandom(listPhoto);
					} catch (NullPointerException e) {
					}

				}
				if (photoAdapter == null) {
					photoAdapter = new MuiltiAdapter(getApplicationContext());

				}
				Collections.reverse(listPhoto);
				photoAdapter.addAll(listPhoto);
				SharedPreferences mPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				// Column count saved by showMenu2, default 3.
				int colum = mPreference.getInt("ColumnPhoto", 3);
				gridGallery.setNumColumns(colum);
				photoAdapter.updateColumn(colum);
				GridAnim();

				// The adapter is attached here only when images exist; with none the grid gets no
				// adapter, and setupMenu builds the popup with just the "all" entry.
				gridGallery.setAdapter(photoAdapter);
				imagecursor.close();
			} else if (imagecursor != null) {
				imagecursor.close();
			}
			setupMenu();
			checkFolderStatus();
		}
	}

	/**
	 * Needs photoAdapter and tvwNoMedia, both set in init.
	 */
	private void checkFolderStatus() {
		if (photoAdapter.isEmpty()) {
			tvwNoMedia.setVisibility(View.VISIBLE);
		} else {
			tvwNoMedia.setVisibility(View.GONE);
		}
	}

	/**
	 * Each cell scales in, delayed by half the animation per column and row step; it plays on the
	 * grid's next layout pass.
	 */
	void GridAnim() {
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.grid_scale);
		GridLayoutAnimationController controller = new GridLayoutAnimationController(animation, 0.5f, 0.5f);
		gridGallery.setLayoutAnimation(controller);
	}

	/**
	 * Grid tap handler for multiple pick. The adapter toggles the cell and returns its item; a new
	 * selection past MAX_PHOTO is unselected again with a toast, otherwise it is added with a
	 * preview. Deselecting removes the stored preview view, and an empty selection sends the
	 * flipper back to index 0.
	 */
	android.widget.AdapterView.OnItemClickListener mItemMulClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


			NE_Item bp = photoAdapter.changeSelection(view, position);
			if (bp != null) {
				if (bp.isSeleted()) {
					if (listPhotoSelected.size() < MAX_PHOTO) {
						listPhotoSelected.add(bp);

						addPreview(view, bp, position);

						// The flipper leaves index 0 only on the first selection.
						if (vfPreview.getDisplayChild() == 0) {
							vfPreview.previousView(1);
						}
					} else {
						photoAdapter.changeSelection(view, position, false);
						Toast.makeText(getBaseContext(), R.string.msg_amount_limit, Toast.LENGTH_LONG).show();
					}
				} else {

					llPreview.removeView(bp.getvPreview());
					listPhotoSelected.remove(bp);
					bp.setSeleted(false);
					bp.setvPreview(null);

					if (listPhotoSelected.size() == 0) {
						if (vfPreview.getDisplayChild() != 0) {
							vfPreview.nextView(0);
						}
					}
				}
				updateCountPreview();
			}
		}
	};

	/**
	 * Single-pick handler: returns one path under "single_path" and closes.
	 */
	android.widget.AdapterView.OnItemClickListener mItemSingleClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			NE_Item item = photoAdapter.getItem(position);
			Intent data = new Intent().putExtra("single_path", item.getSdcardPath());
			setResult(RESULT_OK, data);
			finish();
		}
	};

	/**
	 * Hook for long presses on grid cells and preview thumbnails; its body is empty, so they have
	 * no effect.
	 */
	public void onGVItemLongClick(NE_Item item, int position) {
	}

	/**
	 * Binds the random button to the given list, whose indices are also used on the adapter, so it
	 * must be the list the adapter shows. A press first clears the current selection and its
	 * previews.
	 */
	private void initRandom(final List<NE_Item> listPhoto) {
		btnRandom.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				if (listPhotoSelected != null && listPhotoSelected.size() > 0) {
					for (NE_Item bp : listPhotoSelected) {
						llPreview.removeView(bp.getvPreview());
						bp.setSeleted(false);
						bp.setvPreview(null);
					}
					listPhotoSelected.clear();
				}
				try {
					// The count is MAX_PHOTO clamped to the list size; without FIXMAX it becomes
					// random in 1..max. With MAX_PHOTO 3 and 10 images, nextInt(4) gives 0 to 3,
					// and 0 is raised to 1.
					int max = MAX_PHOTO;
					if (listPhoto.size() < max)
						max = listPhoto.size();
					if (FIXMAX == false) {
						max = new Random().nextInt(max + 1);
						if (max == 0)
							max = 1;
					}

					final List<Integer> intRandom = new ArrayList<>();

					// An empty list yields no indices, since nextInt(0) throws inside
					// getRamdomNotDupcati and its loop stops.
					for (int i : getRamdomNotDupcati(max, listPhoto.size())) {
						photoAdapter.changeSelection(null, i, true);
						NE_Item bp = listPhoto.get(i);
						listPhotoSelected.add(bp);
						addPreview(null, bp, i);

						if (listPhotoSelected.size() == 0) {
							if (vfPreview.getDisplayChild() != 0) {
								vfPreview.nextView(0);
							}
						} else {
							if (vfPreview.getDisplayChild() != 1) {
								vfPreview.nextView(1);
							}
						}
						updateCountPreview();
					}
				} catch (IllegalArgumentException ex) {

				}
			}
		});
	}

	/**
	 * Draws count distinct indices in [0, listsize) by rejection, retrying on repeats, and returns
	 * them in draw order. A listsize of 0 or less makes nextInt throw, ending the loop with what
	 * was drawn. initRandom keeps count no larger than listsize, so enough distinct values exist.
	 */
	public List<Integer> getRamdomNotDupcati(int count, int listsize) {
		final List<Integer> generated = new ArrayList<>();
		Random rng = new Random();
		for (int i = 0; i < count; ) {
			try {
				Integer next = rng.nextInt(listsize);
				if (!generated.contains(next)) {
					generated.add(next);
					i++;
				}
			} catch (IllegalArgumentException ex) {
				break;
			}

		}
		return generated;
	}

	/**
	 * Back closes the activity without setResult, so the caller gets RESULT_CANCELED and no paths.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);

		}

		return result;
	}
}
