/*
 * Shows the image files in the save folder as a thumbnail grid, newest first, and lets the user
 * select and delete them. Each resume runs the permission check, which starts a background task
 * that lists the folder; its onPostExecute fills listItem, sorts it with CustomComparator, and
 * then creates or refreshes the ImageAdapter. Selection mode is shared state: isRemove and
 * listChecked are read by getView on every row and changed by the toggle, a long press, the back
 * key and the delete confirmation. Tapping a thumbnail opens NE_Gallery2Activity at that position.
 */
package com.next.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.next.ads.MCNE;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.dialog.Dialog_NE_Confirm;
import com.next.dialog.Dialog_NE_GalleyChange;
import com.next.dialog.Dialog_NE_Loading;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_File;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;
import com.next.funstion.NE_Fun_Setting;

import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class NE_GalleryActivity extends Activity implements
		Animation.AnimationListener {
	
	/**
	 * Bare file names, not paths, in display order; the adapter, the delete handler and the viewer
	 * intent all read this one list.
	 */
	private ArrayList<String> listItem = new ArrayList<String>();
	public Dialog_NE_Loading mLoadingDialog;
	/**
	 * True while selection mode is on; getView shows row checkboxes only then.
	 */
	private boolean isRemove = false;
	boolean isFrist = true;
	private boolean isAskedPermission = false;
	private ToggleButton btnRemove;
	private Button benDelete;
	/**
	 * Plays when leaving selection mode; this activity is its listener, and onAnimationEnd hides
	 * benDelete.
	 */
	Animation anim_hide;
	private GridView gridView;
	private TextView imgnophoto;
	private ImageAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MCNE.init(this);
		
		NE_Fun_Setting.setFullScreen(this);
		NE_Fun_Setting.setStatusBarColor(this,
				ContextCompat.getColor(getBaseContext(), R.color.menubar));
		setContentView(R.layout.activity_gallery);
		initImage();
		anim_hide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.scale_hide);
		anim_hide.setAnimationListener(this);
		// Thumbnails are decoded at three quarters of the item dimens; multiplying before dividing
		// keeps integer precision, e.g. 201 px gives 603/4 = 150.
		w_item = getResources().getDimensionPixelOffset(R.dimen.item_gallery_w);
		w_item = w_item *3/4;
		h_item = getResources().getDimensionPixelOffset(R.dimen.item_gallery_h);
		h_item = h_item *3/4;
		
		String patch = NE_Common.getPathShort(this.getBaseContext());
		Button tvwPath = (Button) findViewById(R.id.tvwPath);
		tvwPath.setText(patch);
		init();
		initAds();
	}

	private void initImage() {
		
	}
	
	/**
	 * Built once on the first click and reused afterwards, so its listener is the one from that
	 * first creation.
	 */
	Dialog_NE_GalleyChange Dialog_NE_GalleryChange;
	public void onGalleryChangeClick(View v){
		if (Dialog_NE_GalleryChange == null) {
			Dialog_NE_GalleryChange = new Dialog_NE_GalleyChange(this,
					new Dialog_NE_GalleyChange.ReadyListener() {
						
						@Override
						public void onOk(String text) {
							// After the new folder name is stored, onCheckPermission reloads the
							// listing when permission is held, and the path label is refreshed.
							new NE_Fun_Pref(getBaseContext()).set("KEY_FOLDERNAME", text);
							onCheckPermission();
							String patch = NE_Common.getPathShort(getBaseContext());
							Button tvwPath = (Button) findViewById(R.id.tvwPath);
							tvwPath.setText(patch);
						}
					});
		}
		Dialog_NE_GalleryChange.setContent(NE_Common.getPathToSave(getBaseContext()));
		// The edit box falls back to "Sample Gallery" when no name has been stored yet.
		Dialog_NE_GalleryChange.setTextEdit(new NE_Fun_Pref(getBaseContext()).getString("KEY_FOLDERNAME", "Sample Gallery"));
		Dialog_NE_GalleryChange.show();

	
	}

	private void initAds() {
		
	}

	@Override
	protected void onResume() {
		// Resumes the Picasso requests that getView tags with this activity and that onPause
		// paused.
		Picasso.with(this).resumeTag(this);
		onCheckPermission();
		super.onResume();
	}

	/**
	 * Below Android M, storage permission is granted at install, so the listing starts straight
	 * away.
	 */
	@SuppressLint("NewApi") public void onCheckPermission(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				// asked once: a refusal must not bring the request back on every resume
				if (!isAskedPermission)
					ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
				isAskedPermission = true;
			}else{
				haveGrand();
			}
		}else {
			haveGrand();
		}
	}

	@Override
	@SuppressLint("NewApi") public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An interrupted request delivers empty result arrays, and index 0 must not be read then.
		if (grantResults == null || grantResults.length == 0) return;
		// Request code 1 matches the one sent by onCheckPermission.
		if (requestCode == 1) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				haveGrand();
			}
		}
	}

	/**
	 * A new task is created on every call because an AsyncTask instance can execute only once; the
	 * field keeps the latest task so onDestroy can cancel it.
	 */
	private void haveGrand(){
		loadimgAsync = new DownloadFileAsync();
		loadimgAsync.execute(0);
	}

	DownloadFileAsync loadimgAsync;

	@Override
	protected void onDestroy() {
		if (loadimgAsync != null)
			loadimgAsync.cancel(false);
		if (mLoadingDialog != null)
			mLoadingDialog.dismiss();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}
	
	public void showDialogProgress() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new Dialog_NE_Loading(this);
		}
		mLoadingDialog.setText(R.string.Loading);
		mLoadingDialog.show();
	}

	/**
	 * Each name appears at most once, because every add in this class first checks contains.
	 */
	private List<String> listChecked = new ArrayList<String>();

	private void init() {
		btnRemove = (ToggleButton) findViewById(R.id.tbRemove);
		benDelete = (Button) findViewById(R.id.btn_del);
		btnRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				// Turning the toggle on stops any running hide animation so the button stays
				// visible; turning it off plays the animation, which hides the button when it
				// ends, and drops the selection.
				if (isChecked) {
					benDelete.clearAnimation();
					NE_Fun_ItemActivity.setVisiableView(benDelete,View.VISIBLE);

				} else {
					benDelete.startAnimation(anim_hide);

					if (listChecked != null) {
						listChecked.clear();
					}
				}
				isRemove = isChecked;

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// The label is the Delete string, then the count in parentheses on a second line;
				// with 3 selected it ends in "(3)".
				String msg = String.format("%s\n(%s)",
						getString(R.string.Delete), listChecked.size());
				benDelete.setText(msg);
			}
		});
		benDelete.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// With nothing selected, a toast replaces the confirmation dialog.
						if (listChecked != null && listChecked.size() > 0) {
							Dialog_NE_Confirm dialog = new Dialog_NE_Confirm(
									NE_GalleryActivity.this,
									new Dialog_NE_Confirm.ReadyListener() {

										@Override
										public void onOkProgress() {
											// For each selected name, the file is deleted, the
											// name is dropped from listItem, and
											// NE_Fun_File.scanFile is passed the same path.
											for (String fileName : listChecked) {
												NE_Fun_File
														.deleteFile(NE_Common
																.getPathToSave(getBaseContext())
																+ "/"
																+ fileName);
												listItem.remove(fileName);
												NE_Fun_File
														.scanFile(
																NE_GalleryActivity.this,
																NE_Common
																		.getPathToSave(getBaseContext())
																		+ "/"
																		+ fileName);
											}
										}

										public void onOkDone() {
											// setChecked(false) fires the toggle listener, which
											// clears listChecked, plays the hide animation and
											// rewrites the label with a count of 0 after the text
											// set here.
											if (isRemove) {
												String msg = String.format(
														"%s\n(%s)",
														getString(R.string.Delete),
														listChecked.size());
												benDelete.setText(msg);
												benDelete.startAnimation(anim_hide);
												btnRemove.setChecked(false);
												isRemove = false;
												if (adapter != null) {
													adapter.notifyDataSetChanged();
												}
												// Shows the empty-state text once every file has
												// been deleted.
												if (listItem != null
														&& listItem.size() > 0) {
													NE_Fun_ItemActivity.setVisiableView(
															imgnophoto,View.GONE);
												} else if (listItem != null
														&& listItem.size() == 0) {
													NE_Fun_ItemActivity.setVisiableView(
															imgnophoto,View.VISIBLE);
												}
											}
										}

										@Override
										public void onClose() {
										}

										@Override
										public void onRememberChecked(
												boolean isCheck) {
										}

										@Override
										public void onNo() {
										}

										@Override
										public void onCancel() {
										}

									}, false, true);
							dialog.setContent(R.string.confirmdelete);
							dialog.setTitle(R.string.Delete);
							dialog.setShowClose(false);
							dialog.setNameBtnOk(R.string.Yes);
							dialog.setNameBtnNo(R.string.No);
							dialog.show();
						} else {
							Toast.makeText(getBaseContext(),
									R.string.selecttodelete, Toast.LENGTH_LONG).show();
						}
					}
				});
		gridView = (GridView) findViewById(R.id.lvItem_ItemActivity);
		imgnophoto = (TextView) findViewById(R.id.imageView1);
	}

	int w_item;
	int h_item;

	/**
	 * Rows come from listItem by position; getItem is not used to look them up.
	 */
	public class ImageAdapter extends BaseAdapter {

		private LayoutInflater infalter;
		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		public ImageAdapter(Context context) {
			infalter = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return listItem.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
							ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses the holder stored in its tag instead of inflating and looking
			// up views again.
			if (convertView == null) {
				convertView = infalter.inflate(R.layout.item_gallery, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.imageView1);
				holder.ckbCheck = (CheckBox) convertView.findViewById(R.id.ckb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String fileName = "";
			try {
				fileName = listItem.get(position);
			} catch (IndexOutOfBoundsException e) {

				e.printStackTrace();
			}

			String patchImage;
			patchImage = NE_Common.getPathToSave(getBaseContext()) + fileName;

			// The bitmap is resized to w_item x h_item and center-cropped to fill the cell; the
			// grey placeholder shows while it loads, and the tag ties the request to the pause and
			// resume calls.
			Picasso.with(getBaseContext())
					.load("file://"+patchImage)
					.tag(NE_GalleryActivity.this)
					.placeholder(R.color.grey2)
					.resize(w_item, h_item)
					.centerCrop()
					.into(holder.imageView);
			// Final copy so the listeners below act on the file this row shows now, even after the
			// row view is recycled.
			final String _fileName = fileName;

				// Listeners are replaced on every getView call; the setChecked call further down
				// fires this listener, so add and remove check contains first to keep the list
				// unchanged.
				holder.ckbCheck
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
														 boolean isChecked) {

								if (isChecked) {
									if (!listChecked.contains(_fileName)) {
										listChecked.add(_fileName);
									}
								} else {
									if (listChecked.contains(_fileName)) {
										listChecked.remove(_fileName);
									}
								}
								String msg = String.format("%s\n(%s)",
										getString(R.string.Delete),
										listChecked.size());
								benDelete.setText(msg);
							}
						});

				holder.imageView.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						// The viewer gets the whole name list, the folder path and the tapped
						// position.
						Intent myIntent = new Intent(NE_GalleryActivity.this,
								NE_Gallery2Activity.class);
						myIntent.putStringArrayListExtra("listItem", listItem);
						myIntent.putExtra("KEY_PATCH_PICTURE",
								NE_Common.getPathToSave(getBaseContext()));
						myIntent.putExtra("index", position);
						startActivity(myIntent);
					}
				});

				holder.imageView
						.setOnLongClickListener(new View.OnLongClickListener() {

							@Override
							public boolean onLongClick(View v) {
								// A long press toggles selection mode; setChecked also fires the
								// toggle listener, so leaving clears listChecked. Example:
								// long-pressing a.jpg outside selection mode turns the mode on,
								// selects a.jpg and sets the count to 1.
								if (isRemove == false) {
									btnRemove.setChecked(true);

									benDelete.clearAnimation();
									NE_Fun_ItemActivity.setVisiableView(benDelete,View.VISIBLE);
									isRemove = true;
								} else {
									btnRemove.setChecked(false);
									isRemove = false;
									NE_Fun_ItemActivity.setVisiableView(benDelete,View.GONE);

								}
								// Adds the pressed file only when entering selection mode and not
								// already selected.
								if (!isRemove || listChecked.contains(_fileName)) {

								} else {
									listChecked.add(_fileName);

								}
								if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
								String msg = String.format("%s\n(%s)",
										getString(R.string.Delete),
										listChecked.size());
								benDelete.setText(msg);

								return true;
							}
						});
				// Checkbox state is rebuilt from listChecked each time, so selections survive
				// scrolling and row reuse.
				if (isRemove) {
					NE_Fun_ItemActivity.setVisiableView(holder.ckbCheck,View.VISIBLE);
					holder.ckbCheck.setChecked((listChecked.contains(_fileName)) ? true
							: false);
				} else {
					NE_Fun_ItemActivity.setVisiableView(holder.ckbCheck, View.GONE);
				}

			return convertView;
		}

		class ViewHolder {
			ImageView imageView;
			CheckBox ckbCheck;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed: the first press leaves selection mode and clears it; a press outside
		// selection mode closes the activity.
		boolean isPreventDefault = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isRemove == true) {
				btnRemove.setChecked(false);
				if (listChecked != null) {
					listChecked.clear();
				}
				isRemove = false;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			} else {
				finish();
			}
			return isPreventDefault;
		}

		return super.onKeyDown(keyCode, event);
	}

	// Orders file names by last-modified time, newest first.
	public class CustomComparator implements Comparator<String> {

		@Override
		public int compare(String arg0, String arg1) {
			// Both names are resolved inside the save folder so their modification times can be
			// read.
			String pathFile1 = NE_Common.getPathToSave(getBaseContext()) + "/"
					+ arg0;

			String path2 = NE_Common.getPathToSave(getBaseContext()) + "/"
					+ arg1;
			int rs = 0;
			if (pathFile1 != null && path2 != null && !pathFile1.equals("")
					&& !path2.equals("")) {
				try {

					File file1 = new File(pathFile1);
					Date lastModDate = new Date(file1.lastModified());
					File file2 = new File(path2);
					Date lastModDate2 = new Date(file2.lastModified());
					// Comparing the second date to the first sorts newest first: A at 1000 ms and
					// B at 2000 ms give compare(A, B) = 1, so B comes first. A missing file
					// reports 0 and sorts last; any exception leaves the result at 0, meaning
					// equal.
					rs = lastModDate2.compareTo(lastModDate);
				} catch (Exception e) {

				}

			}
			return rs;
		}

	}

	/**
	 * Lists the save folder off the UI thread and collects only names, which are handed to
	 * listItem on the UI thread.
	 */
	class DownloadFileAsync extends AsyncTask<Integer, Integer, Integer> {
		// names found in the background; the adapter's list takes them on the UI thread
		final ArrayList<String> found = new ArrayList<String>();

		@Override
		protected void onPreExecute() {
			showDialogProgress();
			if (listItem != null) {
				listItem.clear();
			}
		}

		protected Integer doInBackground(Integer... _item) {

			try {
				File file = new File(NE_Common.getPathToSave(getBaseContext()));
				// mkdir creates the folder if it is missing, one level only; if listFiles returns
				// null, the resulting NullPointerException is caught and the result is an empty
				// list.
				file.mkdir();
				File[] listFiles = file.listFiles();
				for (int i = 0; i < listFiles.length; i++) {
					String fileName = listFiles[i].getName();
					// The extension test is a case-sensitive substring match anywhere in the name,
					// so "x.jpg.txt" passes and "X.JPG" does not.
					if (fileName.contains(".jpg")
							|| fileName.contains(".jpeg")
							|| fileName.contains(".png")
							|| fileName.contains(".bmp")) {
						found.add(fileName);
					}
				}

			} catch (java.lang.NullPointerException e) {
				found.clear();
			}

			return null;

		}

		protected void onProgressUpdate(Integer... progress) {

		}

		@Override
		protected void onPostExecute(Integer dummy) {

			// Swaps in the scan result on the UI thread, then sorts it by CustomComparator before
			// any redraw.
			listItem.clear();
			listItem.addAll(found);
			if (gridView == null) {
				gridView = (GridView) findViewById(R.id.lvItem_ItemActivity);
			}
			if (listItem != null && listItem.size() > 0) {
				Collections.sort(listItem, new CustomComparator());
				NE_Fun_ItemActivity.setVisiableView(gridView,View.VISIBLE);
				// The adapter is created on the first non-empty load; later loads only notify it.
				if (gridView.getAdapter() == null) {
					adapter = new ImageAdapter(NE_GalleryActivity.this);
					gridView.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				NE_Fun_ItemActivity.setVisiableView(imgnophoto,View.GONE);
			} else {
				NE_Fun_ItemActivity.setVisiableView(imgnophoto,View.VISIBLE);
				// INVISIBLE rather than GONE keeps the grid's layout space while the empty-state
				// text shows.
				NE_Fun_ItemActivity.setVisiableView(gridView, View.INVISIBLE);
			}
			// The loading dialog is dismissed whether or not any images were found.
			NE_Fun_DialogManager.dismissDialog(mLoadingDialog);
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Blocks taps on the delete button while it animates out; onAnimationEnd makes it
		// clickable again and hides it.
		benDelete.setClickable(false);

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		benDelete.setClickable(true);
		NE_Fun_ItemActivity.setVisiableView(benDelete, View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
