/*
 * Shows a grid of frame thumbnails in a dialog and reports the tapped frame to a ReadyListener.
 * The caller switches categories through setList, which refills the shared listItem and restores
 * the scroll position remembered for that category in map. The scroll listener records the first
 * visible position whenever scrolling stops, and show() restores it again. Items whose url
 * contains "tatoo" or "meme" open a promo dialog or a store page instead of being reported.
 * Thumbnails load through Picasso, and repeated load failures flip a shared server switch so rows
 * then use the alternate thumbnail URL.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.bean.NE_Photo;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_Pref;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Dialog_NE_Frames extends Dialog {
	private GridView lv;
	private ImageAdapter adapter;
	List<NE_Photo> listItem = new ArrayList<NE_Photo>();
	private Activity activity;
	/**
	 * Category name mapped to the first visible grid position saved for it.
	 */
	HashMap<String, Integer> map = new HashMap<String, Integer>();
	int w_item;
	int h_item;
	private ReadyListener readyListener;
	/**
	 * -111 means no background override; getView sets a row background only when bg differs from
	 * it.
	 */
	int bg = -111;
	/**
	 * Read in onCreate, so setDrim has to be called before the dialog is first created to change
	 * the dim.
	 */
	private float drim = 0.8f;
	/**
	 * Starts empty, so a setList call with an empty name is ignored and loads nothing.
	 */
	String curentFrameCategory = "";
	int countError = 0;

	public Dialog_NE_Frames(Activity macti, List<NE_Photo> listItem, int background, ReadyListener listener) {
		super(macti, R.style.DialogTheme);
		this.bg = background;
		this.activity = macti;
		this.listItem = listItem;
		this.readyListener = listener;
		if (listItem == null) {
			listItem = new ArrayList<NE_Photo>();
		}
	}

	public Dialog_NE_Frames(Activity macti, List<NE_Photo> listItem, ReadyListener listener) {
		super(macti, R.style.DialogTheme);
		this.bg = -111;
		this.activity = macti;
		this.listItem = listItem;
		this.readyListener = listener;
		if (listItem == null) {
			listItem = new ArrayList<NE_Photo>();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the "KEY_DialogRow" preference is true the larger layout is used; it defaults to
		// false.
		boolean showMode= new NE_Fun_Pref(activity).getBoolean("KEY_DialogRow", false);
		if (!showMode) {
			setContentView(R.layout.dialogne_framesmain);
		}else{
			setContentView(R.layout.dialogne_framesmain_big);
		}
		
		WindowManager.LayoutParams lp = getWindow().getAttributes(); 
		lp.dimAmount=drim;
		getWindow().setAttributes(lp);
		
		// Only w_item is used, as both sides of the square thumbnail resize.
		w_item = activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitem);
		h_item = activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitemh);
		initGenden();
		this.setCanceledOnTouchOutside(true);
	}

	public void setReadyListener(ReadyListener listener) {
		this.readyListener = listener;
	}

	public void setDrim(float drim) {
		this.drim=drim;
	}
	
	private void initGenden() {
		View view1 = findViewById(R.id.view1);
		if (view1!= null) {
			view1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					// Closing through view1 also resets the "LastOpen" preference to 0.
					new NE_Fun_Pref(activity).set("LastOpen", 0);
				}
			});
		}
		lv = (GridView) findViewById(R.id.lvItem);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				NE_Photo os = listItem.get(position);
                String type= os.getUrl();
				// For "tatoo" or "meme" items the dialog stays open; if appCenter is null the tap
				// does nothing.
				if (type.contains("tatoo")) {
					if (NE_Store_Common.appCenter!=null) {
						NE_AdsApps appApps=NE_Store_Common.appCenter.FindApp("tatoo");
						if (appApps!=null) {
							new Dialog_NE_EditorPlay(activity,appApps).show();
						}else{
							NE_Store_Common.gotoDetailApp(activity, NE_Common.APP_TATTOO);
						}		
					}
				}
				else if (type.contains("meme")) {
					if (NE_Store_Common.appCenter!=null) {
						NE_AdsApps appApps=NE_Store_Common.appCenter.FindApp("meme");
						if (appApps!=null) {
							new Dialog_NE_EditorPlay(activity,appApps).show();
						}else{
							NE_Store_Common.gotoDetailApp(activity, NE_Common.APP_MEME);
						}		
					}
				}else{
					 // Any other item is reported to the listener and then the dialog closes.
					 readyListener.onItemClick(os);
					 dismiss();
				}
			}
		});
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The position is saved only once scrolling settles into the idle state.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					map.put(curentFrameCategory, lv.getFirstVisiblePosition());
				}
			}			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {}
		});
	}
	
	public void setList(final String name ,final List<NE_Photo> list){
		// Reselecting the current category is a no-op, so its scroll position is not reset.
		if (!curentFrameCategory.equals(name)) {
			this.curentFrameCategory=name;
			// Runs later on the grid's UI queue; lv must already exist, so onCreate has to have
			// run before setList.
			lv.post(new Runnable() {
				@Override
				public void run() {
					if (listItem == null) { listItem = new ArrayList<NE_Photo>(); }
					listItem.clear();
					// The items are copied into listItem, which the adapter reads from.
					listItem.addAll(list);
					if(adapter == null) {
						adapter = new ImageAdapter(); }
					if (lv != null) {
						// Setting the adapter puts the grid back at the top, so the saved position
						// is applied below. Example: "A" saved at 12, then "B" opened for the
						// first time and stored as 0; returning to "A" calls setSelection(12).
						lv.setAdapter(adapter); }
					if (adapter!=null) {
						adapter.notifyDataSetChanged();
					}
					if (!map.containsKey(curentFrameCategory)) {
						map.put(curentFrameCategory, 0);
					}else{
						if (lv != null) {
							lv.setSelection(map.get(curentFrameCategory));
						}
					}
				}
			});
		}
	}

	@Override
	public void show() {
		super.show();
		// Applies the same per-category restore each time the dialog is shown.
		if (!map.containsKey(curentFrameCategory)) {
			map.put(curentFrameCategory, 0);
		}else{
			if (lv != null) {
				lv.setSelection(map.get(curentFrameCategory));
			}
		}
	}
	
	public class ImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {return listItem.size();}
		@Override
		public Object getItem(int position) {return null;}
		@Override
		public long getItemId(int position) {return position;}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final View view;
			ViewHolder holder;
			if (convertView == null) {
				view =activity.getLayoutInflater().inflate(R.layout.item_dialog_frames, parent, false);
				holder = new ViewHolder();
				assert view != null;
				holder.imageView = (ImageView) view.findViewById(R.id.img);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			if (bg!=-111) {
				view.setBackgroundResource(bg);
			}
			
			NE_Photo photo=listItem.get(position);
			String url = photo.getUrlThuml();
			// Asset thumbnails keep their path; remote ones use the alternate URL once SeverLoader
			// is 2.
			if (!url.contains("android_asset")) {
				if (NE_Common.SeverLoader == 2) {
					url =photo.getUrlThumlAT();
				}else{
					url = photo.getUrlThuml();
				}
			}
			// Loaded as a w_item square, with centerInside keeping the image's aspect ratio.
			Picasso.with(activity)
					.load(url)
					.placeholder(R.drawable.progress_animation)
					.resize(w_item, w_item)
					.centerInside()
					.into(holder.imageView, new Callback() {
						@Override
						public void onSuccess() {
						}
						@Override
						public void onError() {
							// The failure counter is static and shared; the switch fires only when
							// it reaches SeverMAXError exactly (for a max of 3, on the third
							// failure), and notifyDataSetChanged reruns getView so rows reload
							// from the alternate URL.
							NE_Common.SeverErrorCount++;
							if (NE_Common.SeverErrorCount == NE_Common.SeverMAXError) {
								NE_Common.SeverLoader=2;
								Toast.makeText(activity, R.string.SwitchServer, Toast.LENGTH_SHORT).show();
								notifyDataSetChanged();
							}
						}
					});	
			return view;
		}

		/**
		 * Caches the ImageView lookup so recycled rows skip findViewById.
		 */
		class ViewHolder {
			ImageView imageView;
		}
	}

	public interface ReadyListener{
		void onItemClick(NE_Photo photo);
	}
	
}
