/*
 * Builds the tattoo editor's function menu and turns a chosen tattoo image or rendered text into a
 * movable layer on the canvas. initView fills listFuntions with entries whose click handlers open
 * a category picker (Dialog_NE_Frames), the text dialog, a random pick or the recent list, then
 * passes the list to MenuBarManager. A picked image goes through the shared edit dialog, whose OK
 * callback calls addImage and records the source photo in listRecent. canBackToDialogFont decides
 * which dialog comes back when the edit dialog closes. Each dialog is built on first use and
 * reused afterwards.
 */
package com.next.main;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Mana_Border;
import com.next.data.NE_Mana_Comic;
import com.next.data.NE_Mana_Sms;
import com.next.dialog.Dialog_NE_Edit;
import com.next.dialog.Dialog_NE_Frames;
import com.next.dialog.Dialog_NE_SMS;
import com.next.dialog.Dialog_NE_Setup;
import com.next.dialog.Dialog_NE_SmsList;
import com.next.view.SuperPhoto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NE_ItemActivity extends NE_IItemActivity {
	/**
	 * Shared edit dialog, created by the first showDialogEdit call; callers run showDialogEdit
	 * before setImage so this is non-null by then.
	 */
	Dialog_NE_Edit dialog_edit;
	boolean isFrist = true;
	Dialog_NE_SMS dialogMess;
	/**
	 * True when the edit dialog was opened from the text dialog, false when opened from the picker
	 * or Random; read in the edit dialog's onDismis.
	 */
	boolean canBackToDialogFont = true;
	Dialog_NE_SmsList Dialog_NE_SmsList;
	Dialog_NE_Frames Dialog_NE_Frames;
	Dialog_NE_Tattoo dialog_TattooText;
	/**
	 * Pool for the Random entry; initView replaces it, and checkActive may grow it later.
	 */
	List<NE_Photo> listRandom = new ArrayList<NE_Photo>();

	
	@Override
	public void initExtra() {

		// Sticker width defaults to two fifths of the screen width, e.g. 1080 px gives 432.
		getExtraFillFrame();
		widthSticker = screen_w * 2 / 5;
		
		try {
			Configuration conf = getResources().getConfiguration();
			// Extra-large screens use a third instead, e.g. 1080 px gives 360; if reading the
			// configuration throws, the two-fifths value stays.
			if ((conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				widthSticker = screen_w / 3;
			}
		} catch (Exception e) {
		}
		// widthSticker is set before the superclass's initExtra runs.
		super.initExtra();
	}

	@Override
	public void initOnCreate() {
		super.initOnCreate();
	}

	@Override
	public void initView() {
		// The pool starts from the anchor list and grows with each category that is always
		// included.
		listRandom = Data_NE_Tattoo.initAnchor();
		listRandom.addAll(Data_NE_Tattoo.initAnimal());
		listRandom.addAll(Data_NE_Tattoo.initCross());
		listRandom.addAll(Data_NE_Tattoo.initDragon());
		listRandom.addAll(Data_NE_Tattoo.initFlower());
		listRandom.addAll(Data_NE_Tattoo.initKanj());
		listRandom.addAll(Data_NE_Tattoo.initLove());
		listRandom.addAll(Data_NE_Tattoo.initMan());

		// These three categories join the pool at start only when their preference flag is true;
		// the default is false.
		if (preManager.getBoolean("Patternsticker", false)) {
			listRandom.addAll(Data_NE_Tattoo.initPattern());
		}
		if (preManager.getBoolean("Phoenixsticker", false)) {
			listRandom.addAll(Data_NE_Tattoo.initPhoenix());
		}
		if (preManager.getBoolean("Devilsticker", false)) {
			listRandom.addAll(Data_NE_Tattoo.initSkull());
		}

		listFuntions.add(new NE_HL(R.drawable.menu_text));
		listFuntions.add(new NE_HL("Text", com.next.tattoomyname.R.drawable.ico_ftext,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						// The text dialog is built once; its onOk sets canBackToDialogFont so that
						// closing the edit dialog brings the text dialog back.
						if (dialog_TattooText == null) {
							dialog_TattooText = new Dialog_NE_Tattoo(
									NE_ItemActivity.this,
									new Dialog_NE_Tattoo.ReadyListener() {
										@Override
										public void onOk(
												Bitmap text_Img) {
											canBackToDialogFont = true;
											// showDialogEdit must run first because it creates
											// dialog_edit, which setImage needs.
											showDialogEdit(null);
											dialog_edit.setImage(text_Img);
										}

										@Override
										public void onDismis() {
										}
									});
						}

						dialog_TattooText.show();
					}
				}, this, true));
		listFuntions.add(new NE_HL(R.drawable.menu_tattoo));
		listFuntions.add(new NE_HL(getString(R.string.Random),
				R.drawable.hl_random, new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						// False here, so closing the edit dialog reopens the frames picker instead
						// of the text dialog.
						canBackToDialogFont = false;
						showDialogEdit("");

						// The guard keeps nextInt from getting 0, which throws; with an empty pool
						// the edit dialog opens with no new image.
						if (listRandom != null && listRandom.size() > 0) {
							Random random = new Random();
							// nextInt(size) yields 0 to size-1, e.g. a pool of 120 gives an index
							// from 0 to 119.
							int indexrandom = random.nextInt(listRandom.size());
							dialog_edit.setImage(listRandom.get(indexrandom));
						}
					}
				}));
		listFuntions.add(new NE_HL(getString(R.string.Recent),
				R.drawable.hl_recent, new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						// An empty recent list only shows a toast; otherwise the picker opens with
						// the recent photos.
						if (listRecent == null || listRecent.size() == 0) {
							Toast.makeText(getBaseContext(), "List recent is empty.", Toast.LENGTH_LONG).show();
						} else {
							callDialog(getString(R.string.Recent), listRecent);
						}
					}
				}, this, true));

		listFuntions.add(new NE_HL("Anchor", com.next.tattoomyname.R.drawable.ico_facchor,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						// Each category entry routes through checkActive, which opens the picker
						// or first asks to unlock the category.
						checkActive("Anchor", Data_NE_Tattoo.initAnchor(), obj);
					}

				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Animal", com.next.tattoomyname.R.drawable.ico_fanima,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Animal", Data_NE_Tattoo.initAnimal(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Cross", com.next.tattoomyname.R.drawable.ico_fcross,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Cross", Data_NE_Tattoo.initCross(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Dragon", com.next.tattoomyname.R.drawable.ico_fdra,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Dragon", Data_NE_Tattoo.initDragon(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Flower", com.next.tattoomyname.R.drawable.ico_fflow,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Flower", Data_NE_Tattoo.initFlower(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Kanj", com.next.tattoomyname.R.drawable.ico_fkanj,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Kanj", Data_NE_Tattoo.initKanj(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Love", com.next.tattoomyname.R.drawable.ico_flove,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Love", Data_NE_Tattoo.initLove(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Man", com.next.tattoomyname.R.drawable.ico_fman,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Man", Data_NE_Tattoo.initMan(), obj);
					}
				}, NE_ItemActivity.this, true));
		listFuntions.add(new NE_HL("Other", com.next.tattoomyname.R.drawable.ico_fother,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Other", Data_NE_Tattoo.initOther(), obj);
					}
				}, NE_ItemActivity.this, true));

		listFuntions.add(new NE_HL("Pattern", com.next.tattoomyname.R.drawable.ico_fpatren,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Pattern", Data_NE_Tattoo.initPattern(),
								obj);
					}
				}, NE_ItemActivity.this, false));
		listFuntions.add(new NE_HL("Phoenix", com.next.tattoomyname.R.drawable.ico_fphonix,
				new NE_HL.ReadyListener() {
					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Phoenix", Data_NE_Tattoo.initPhoenix(),
								obj);
					}
				}, NE_ItemActivity.this, false));
		listFuntions.add(new NE_HL("Devil", com.next.tattoomyname.R.drawable.ico_fsu,
				new NE_HL.ReadyListener() {

					@Override
					public void onItemClick(View v, int index, NE_HL obj) {
					}

					@Override
					public void onClick(View v, NE_HL obj) {
						checkActive("Devil", Data_NE_Tattoo.initSkull(), obj);
					}
				}, NE_ItemActivity.this, false));
		listFuntions.add(new NE_HL(R.drawable.menu_tool));
		initOverlay();

		// Comic entries take their images from NE_Mana_Comic and use the big photo-string type.
		listFuntions.add(new NE_HL("Comic", R.drawable.hl_comic, NE_Mana_Comic.getList(), NE_HL.TYPE_PHOTOSTRING_BIG));

		initFunsPainting();

		listFuntions.add(new NE_HL(getString(R.string.AddPhoto), R.drawable.menu_addphoto, NE_HL.TYPE_ADDPHOTO));

		listFuntions.add(new NE_HL(getString(R.string.Text), R.drawable.hl_sms,
				null, null, NE_Mana_Sms.listMessage()));
		List<NE_Sms> listBorder = NE_Mana_Border.frameList();
		// Both border listener callbacks do nothing.
		listFuntions.add(new NE_HL(getString(R.string.Border), R.drawable.menu_borderchange, listBorder, NE_HL.TYPE_FREELIST, new NE_HL.ReadyListener() {

			@Override
			public void onItemClick(View v, int index, NE_HL obj) {
			}

			@Override
			public void onClick(View v, NE_HL obj) {
			}	
		}));
		
		// The menu bar is built from the finished list, so every entry must be added above this
		// call.
		MenuBarManager.initMenubar(this, listFuntions, MenuBarManager.TYPE_PHOTO);

		super.initView();
	}

	/**
	 * Opens the picker for an active category and adds it to the random pool; an inactive one
	 * shows the setup dialog. Expects a non-empty list, since list.get(0) throws on an empty one.
	 */
	private void checkActive(String nameCategory, List<NE_Photo> list,
			NE_HL obj) {
		if (obj.isActive()) {
			callDialog(nameCategory, list);
			// a category joins the random pool once
			boolean inRandom = false;
			// A category counts as already pooled when any pooled photo has the same URL as the
			// category's first photo; the loop scans the whole pool.
			for (NE_Photo p : listRandom)
				inRandom |= p.getUrl().equals(list.get(0).getUrl());
			if (!inRandom)
				listRandom.addAll(list);
		} else {
			Dialog_NE_Setup dialog = new Dialog_NE_Setup(this,
					new Dialog_NE_Setup.ReadyListener() {

						@Override
						public void onLoadDone() {
							// After the load finishes, the entry is marked active and the menu
							// adapter refreshes so the entry redraws.
							obj.setActive(getBaseContext(), true);
							((NE_Adapter_HL1) hlFuntion.getAdapter())
									.notifyDataSetChanged();
						}

						@Override
						public void onClose() {
							// Closing or cancelling opens the picker only if the entry became
							// active meanwhile.
							if (obj.isActive()) {
								callDialog(nameCategory, list);
							}
						}

						@Override
						public void onCancel() {
							if (obj.isActive()) {
								callDialog(nameCategory, list);
							}
						}

						@Override
						public void onActive() {
						}
					});
			dialog.setTextMessLoadDone(getString(R.string.done));
			dialog.show();
			dialog.setTextLoad(R.string.PleaseWait);
			// The message formats the unlockpackage string with the entry name plus " Photo
			// Frames", e.g. "Dragon Photo Frames".
			dialog.setTextMess(String.format(
					getResources().getString(R.string.unlockpackage),
					obj.getName() + " Photo Frames"));
		}
	}

	/**
	 * Builds the picker once and shows it at creation; each call then swaps in the category and
	 * list and shows it again if hidden.
	 */
	private void callDialog(final String nameCategory, List<NE_Photo> list) {
		if (Dialog_NE_Frames == null) {
			Dialog_NE_Frames = new Dialog_NE_Frames(this, null,
					new Dialog_NE_Frames.ReadyListener() {

						@Override
						public void onItemClick(NE_Photo obj) {
							// When isFIllFrames is false the photo goes straight to setFrames;
							// otherwise it opens the edit dialog, which returns to the picker on
							// dismiss.
							if (!isFIllFrames) {
								setFrames(obj, false);
							} else {
								canBackToDialogFont = false;
								showDialogEdit(nameCategory);
								dialog_edit.setImage(obj);
							}
						}
					});
			Dialog_NE_Frames.show();
		}
		Dialog_NE_Frames.setList(nameCategory, list);

		if (Dialog_NE_Frames != null && !Dialog_NE_Frames.isShowing())
			Dialog_NE_Frames.show();
	}

	/**
	 * The edit dialog and its listener are built once, so onOk and onDismis read the current field
	 * values on every use.
	 */
	private void showDialogEdit(String nameCategory) {
		if (dialog_edit == null) {
			dialog_edit = new Dialog_NE_Edit(NE_ItemActivity.this,
					Dialog_NE_Edit.corlorFilterMODEBLACK, new Dialog_NE_Edit.ReadyListener() {

						@Override
						public void onOk(Bitmap bitmap, int alpha,
								NE_Photo obj) {
							// Confirming closes the text dialog if it is open, then places the
							// bitmap on the canvas.
							if (dialog_TattooText != null && dialog_TattooText.isShowing()) {
								dialog_TattooText.dismiss();
							}
							addImage(bitmap, alpha);
							if (obj != null) {

								// The recent list keeps one entry per thumbnail URL: an existing
								// match is removed before the photo is put in front.
								for (int i = 0; i < listRecent.size(); i++) {
									if (listRecent
											.get(i)
											.getUrlThuml()
											.equals(obj
													.getUrlThuml())) {
										listRecent.remove(i);
										break;
									}
								}
								listRecent.add(0, obj);
								// keep at most limitTemp recent items
								int limitTemp = 50;
								// total is taken before trimming because the size shrinks with
								// each removal; removing at index limitTemp repeatedly drops the
								// tail, e.g. 51 items lose one and end at 50.
								int total = listRecent.size();
								if (listRecent.size() > limitTemp) {
									for (int i = limitTemp; i < total; i++) {
										listRecent.remove(limitTemp);
									}
								}
							}
						}

						@Override
						public void onDismis() {
							// canBackToDialogFont picks which dialog reappears; nothing reopens if
							// that dialog was never created.
							if (canBackToDialogFont) {
								if (dialog_TattooText != null && !dialog_TattooText.isShowing()) {
									dialog_TattooText.show();
								}
							} else {
								if (Dialog_NE_Frames != null && !Dialog_NE_Frames.isShowing()) {
									Dialog_NE_Frames.show();
								}
							}
						}
					});
		}
		dialog_edit.show();
		// Panel colours are set after show on each call.
		dialog_edit.setPanelCOlor(R.color.white2, com.next.nextblurlib.R.color.black);
	}

	public void addImage(Bitmap bitmap, int alpha) {
		// A null bitmap only shows the getphotofail toast and adds no layer.
		if (bitmap == null) {
			Toast.makeText(getBaseContext(), com.next.languagelib.R.string.getphotofail,
					Toast.LENGTH_LONG).show();
			return;
		}
		try {
			SuperPhoto img = new SuperPhoto(getBaseContext());
			img.setImageBitmap(bitmap);
			img.setAlpha(alpha);
			img.setScaleType(ImageView.ScaleType.MATRIX);

			// The activity handles touches on every layer it adds.
			img.setOnTouchListener(this);
			// Scaling comes before translating, so the focus offset is not scaled: with scale 2
			// and focus (100, 50), the point (10, 10) goes to (20, 20), then to (120, 70).
			img.getmMatrix().postScale(img.getmScaleFactor(),
					img.getmScaleFactor());

			img.getmMatrix()
					.postTranslate(img.getmFocusX(), img.getmFocusY());

			img.setImageMatrix(img.getmMatrix());

			// Each layer fills the whole panel; the matrix alone sets where the image appears.
			FrameLayout.LayoutParams magicViewParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

			img.setLayoutParams(magicViewParams);

			// The new layer becomes the current image and is appended to listItem and to the
			// panel.
			curentImg = img;
			adapterLayer.notifyDataSetChanged();
			listItem.add(img);

			panel.addView(img);

			// Adding a layer marks the work as unsaved.
			setIsSave(false);

		} catch (NullPointerException e) {
			// An out-of-memory error shows its own toast; any other exception is swallowed and
			// nothing is added.
			Toast.makeText(getBaseContext(), "NullPointerException",
					Toast.LENGTH_LONG).show();
		} catch (OutOfMemoryError e) {
			Toast.makeText(getBaseContext(), com.next.languagelib.R.string.OutOfMemoryError,
					Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}
	}
}
