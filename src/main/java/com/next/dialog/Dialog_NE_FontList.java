/*
 * Shows a grid of font samples loaded from two asset folders and hands the tapped font to a
 * listener. On creation it reads a saved flag for showing font names and wires up a checkbox, the
 * grid and a click handler. It then starts a background task that lists both folders into
 * listItem, sorts the entries and refreshes the adapter. The adapter draws each cell in its own
 * font and highlights index_selected. A tap calls onOk with the Typeface and the asset path, then
 * dismisses the dialog after half a second.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Pref;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Dialog_NE_FontList extends Dialog {

	/**
	 * Entries in listItem are built as folder + "/" + file name, e.g. "fonts/abc.ttf", which is
	 * the path Typeface.createFromAsset expects.
	 */
	public static final String folder1 = "fonts";
	  public static final String folder2 = "fonts2";

	FontAdapter adapter;
	GridView gridView;
	Dialog_NE_Loading dialog_Loading;
	/**
	 * Position of the last tapped cell, used by getView for the highlight; -1 means no cell is
	 * highlighted.
	 */
	int index_selected = -1;
	int firstVisiblePosition = -1;
	/**
	 * Sample text drawn in each cell while names are hidden; if it is empty, getView replaces it
	 * with "Text Example".
	 */
	String text = "";
	boolean isShowFontName = false;
	String KeyShowFontName = "KeyShowFontName";
	/**
	 * Filled once by the background task, then read by position in both the adapter and the click
	 * handler.
	 */
	List<String> listItem = new ArrayList<String>();

	private Activity mActivity;
	private ReadyListener readyListener;

	public Dialog_NE_FontList(Activity macti, ReadyListener listener) {
		super(macti, R.style.DialogTheme);
		this.mActivity = macti;
		this.readyListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialogne_fonts);
		NE_Fun_DialogManager.screenBrightness(this);
		isShowFontName= new NE_Fun_Pref(mActivity).getBoolean(KeyShowFontName,
                false);
		// Must run after setContentView, because init looks up its views by id.
		init();
		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public void show() {
		if (gridView!=null) {
		}
		super.show();
	}

	public void setText(String text2) {
		this.text = text2;
	}

	private void init() {
		CheckBox cb = (CheckBox) findViewById(R.id.cb1);
		NE_Fun_ItemActivity.setVisiableView(cb, View.VISIBLE);
		cb.setChecked(isShowFontName);
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				new NE_Fun_Pref(mActivity).set(KeyShowFontName, isChecked);
				isShowFontName=isChecked;
				// Redraws every visible cell so it switches between the sample text and the font
				// name.
				adapter.notifyDataSetChanged();
			}
		});
		gridView = (GridView) findViewById(R.id.lv);
		adapter = new FontAdapter(mActivity);
		gridView.setAdapter(adapter);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					firstVisiblePosition = gridView.getFirstVisiblePosition();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes listItem directly, because the adapter's cells come from
				// the same list.
				Typeface font = Typeface.createFromAsset(mActivity.getAssets(),listItem.get(position));
				view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_press));
				index_selected = position;
				readyListener.onOk(font, listItem.get(position));
				// Repaints the grid so the tapped cell shows its highlight before the dialog
				// closes.
				adapter.notifyDataSetChanged();
				TimerTask tt = new TimerTask() {
					@Override
					public void run() {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								dismiss();
							}
						});
					}
				};
				// The 500 ms delay leaves the scale animation and highlight visible. Timer runs on
				// its own thread, so dismiss is posted back to the UI thread.
				Timer t = new Timer(false);
				t.schedule(tt, 500);
			}
		});
		// Started last so that gridView and adapter already exist when onPostExecute refreshes
		// them.
		new DownloadFileAsync().execute(0);
	}

	/*----------------- methods loading------------------*/
	  private String[] getList(String folder)
	  {
	    // Stays null if listing the folder throws IOException.
	    String[] s = null;
	    try {
	      s = mActivity.getAssets().list(folder);
	    } catch (IOException e) {
	      e.printStackTrace();
	    }

	    return s;
	  }

	/********************** class loading *****************/
	class DownloadFileAsync extends AsyncTask<Integer, String, String> {
		@Override
		protected void onPreExecute() {
			NE_Fun_ItemActivity.setVisiableView((RelativeLayout)findViewById(R.id.rl_Progress), View.VISIBLE);
			NE_Fun_ItemActivity.setVisiableView(gridView, View.GONE);
		}

		@Override
		protected String doInBackground(Integer... id) {
			String[] s1=  getList(folder1);
			  String[] s2=  getList(folder2);
			
			 for (int i = 0; i < s1.length; i++) {
			      String string = s1[i];
			      // Only the first folder is filtered: any file whose name contains "tahoma" is
			      // left out.
			      if (!string.contains("tahoma")) {
			    	  listItem.add(folder1+"/" + string);  
			      }
				}
			for (String string : s2) {
				listItem.add(folder2+"/" + string);
			}
			
			// Compares names with the folder prefix removed and ignoring case, so both folders
			// interleave; "fonts2/Arial.ttf" sorts before "fonts/bold.ttf".
			Collections.sort(listItem,new Comparator<String>() {
				@Override
				public int compare(String lhs, String rhs) {
	                return lhs.replace(folder1+"/","").replace(folder2+"/","")
	                		.compareToIgnoreCase(rhs.replace(folder1+"/","").replace(folder2+"/",""));
				}
	        });
			return null;
		}

		@Override
		protected void onProgressUpdate(String... values) {
		}

		@Override
		protected void onPostExecute(String unused) {
			// Runs on the UI thread once the list is complete, then swaps the progress view back
			// out for the grid.
			adapter.notifyDataSetChanged();
			NE_Fun_ItemActivity.setVisiableView((RelativeLayout)findViewById(R.id.rl_Progress), View.GONE);
			NE_Fun_ItemActivity.setVisiableView(gridView, View.VISIBLE);
		}
	}

	public class FontAdapter extends BaseAdapter {
		private LayoutInflater infalter;

		public FontAdapter(Context c) {
			infalter = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled cell reuses the TextView stored in its tag instead of inflating again.
			if (convertView == null) {
				convertView = infalter.inflate(R.layout.item_fonts, null);
				holder = new ViewHolder();
				holder.tvw = (TextView) convertView.findViewById(R.id.tvw);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			String s = listItem.get(position);
			if (text.equals("")) {
				text = "Text Example";
			}

			if (!isShowFontName) {
				holder.tvw.setText((position + 1) + " " + text);
			}else{
				// Strips the folder and the extension; for example, "fonts2/Roboto.ttf" at
				// position 2 shows "3 Roboto".
				holder.tvw.setText((position + 1) + " " + 
						s.replace(folder1+"/","").replace(folder2+"/","").replace(".ttf","").replace(".otf",""));
			}
			
			// A Typeface is built from the asset every time a cell is bound.
			Typeface font=Typeface.createFromAsset(mActivity.getAssets(),s);
			holder.tvw.setTypeface(font);
			if (index_selected == position) {
				holder.tvw.setBackgroundColor(mActivity.getResources().getColor(R.color.blue2));
			} else {
				holder.tvw.setBackgroundColor(Color.TRANSPARENT);
			}
			return convertView;
		}

		class ViewHolder {
			TextView tvw;
		}
	}
	
	/**
	 * Receives the created Typeface together with its asset path, e.g. "fonts/abc.ttf".
	 */
	public interface ReadyListener{
		void onOk(Typeface fonts, String name);
	}
}
