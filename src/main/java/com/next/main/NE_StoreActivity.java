/*
 * Lists promoted apps from the shared app center in a grid. If no app center is loaded yet, a
 * background task fetches it, stores it in NE_Store_Common.appCenter and then builds the grid;
 * otherwise the grid is built at once. Tapping an app downloads an .apk link into external storage
 * or opens the app's store page. Row icons load through Picasso tagged with this activity, so
 * onPause and onResume pause and resume them. Icon errors raise a shared counter that can switch
 * icons to another server.
 */
package com.next.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_Dls_Control;
import com.next.funstion.NE_Fun_ItemActivity;
import com.next.funstion.NE_Fun_Setting;
import com.next.store.NE_Installer;
import com.next.store.NE_Store_Common;
import com.next.store.NE_Store_Main;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.io.File;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.telrario.advancedasynctask.AdvancedAsyncTask;
import net.telrario.advancedasynctask.AdvancedAsyncTaskCancelTimer;
import net.telrario.advancedasynctask.QueuePriority;
import net.telrario.advancedasynctask.ThreadPriority;

public class NE_StoreActivity extends Activity {

	private ProgressBar prbLoad;
	private GridView lv;
	/**
	 * Filled by init from appCenter and read by the adapter and the click listener; it stays null
	 * until an app center exists.
	 */
	private List<NE_AdsApps> list;
	private LEAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NE_Fun_Setting.setFullScreen(this);
		NE_Fun_Setting.setStatusBarColor(this, getResources().getColor(R.color.marketcolor));
		setContentView(R.layout.activity_store);
		
		prbLoad = (ProgressBar) findViewById(R.id.progressBar1);

		NE_Fun_ItemActivity.setVisiableView(prbLoad, View.VISIBLE);
		
		// Fetches the app center in the background only the first time; later visits reuse the
		// loaded one and hide the progress bar at once.
		if(NE_Store_Common.appCenter == null){
		AdvandAsync async = new AdvandAsync(this,new AdvancedAsyncTaskCancelTimer(5000L, 5000L));
		async.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
		}else
		{
			init();
			NE_Fun_ItemActivity.setVisiableView(prbLoad, View.GONE);
		}
	}
	
	@Override
	protected void onResume() {
		// Redraws the rows on return, because each row checks whether its app is installed, and
		// the user may have just installed one.
		if(adapter != null)
			adapter.notifyDataSetChanged();
		Picasso.with(this).resumeTag(this);
		super.onResume();
		
	}
	
	@Override
	protected void onPause() {
		Picasso.with(this).pauseTag(this);
		super.onPause();
	}
	
	/**
	 * Builds the adapter and click listener only when the list is non-empty; an empty or missing
	 * list leaves the grid blank.
	 */
	private void init() {

		if (NE_Store_Common.appCenter != null) {

			list = NE_Store_Common.appCenter.getListAdsAppFull(this);

		}

		lv = (GridView) findViewById(R.id.lvItem);

		if (list != null && list.size() != 0) {

			adapter = new LEAdapter(this);
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					NE_AdsApps app = list.get(position);
					// direct .apk links are downloaded, everything else opens in the store
					if (app.getPackageName().contains(".apk")) {
						// Download target: the Android/files folder under external storage.
						String folderPath = Environment
								.getExternalStorageDirectory()
								+ "/Android/files/";
						new NE_Fun_Dls_Control().startDownload(
								NE_StoreActivity.this, app.getPackageName(),
								folderPath,
								NE_StoreActivity.class.getCanonicalName());
					} else
						new NE_Installer(NE_StoreActivity.this)
								.goTOAppGP(app.getPackageName());

				}
			});

		}

	}

	/**
	 * Runs getMenuAppCenter on the library's thread pool. Normal completion and cancellation with
	 * a result both go through onPostExecute, so the result is always published. A null result
	 * leaves appCenter null, and init then builds no grid.
	 */
	public class AdvandAsync extends
			AdvancedAsyncTask<String, NE_Store_Main, NE_Store_Main> {
		Activity mActivity;

		public AdvandAsync(Activity activity,
				AdvancedAsyncTaskCancelTimer timerService) {
			super(QueuePriority.HIGH, ThreadPriority.HIGH, timerService);
			mActivity = activity;

		}

		@Override
		protected NE_Store_Main doInBackground(String... params) {

			NE_Store_Main objAppMain = new NE_Store_Common()
					.getMenuAppCenter(mActivity);

			return objAppMain;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onCancelled(NE_Store_Main result) {
			super.onCancelled(result);
			// the fetch outlived the cancel timer: show what it brought
			onPostExecute(result);
		}

		@Override
		protected void onPostExecute(NE_Store_Main objAppMain) {
			NE_Store_Common.appCenter = objAppMain;
			init();
			// The progress bar is hidden even when the fetch returned nothing.
			NE_Fun_ItemActivity.setVisiableView(prbLoad, View.GONE);

		}
	}

	public void onBackClick(View v) {
		finish();
	}

	public class LEAdapter extends BaseAdapter {

		private LayoutInflater mInflater = null;
		private ViewHolder mViewHolder;

		public LEAdapter(Context mContext) {
			mInflater = LayoutInflater.from(mContext);

		}

		/**
		 * Returns 0 for a null or empty list, so the grid shows no rows.
		 */
		@Override
		public int getCount() {
			return list != null && list.size() != 0 ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// Returns null; the click listener and getView read from list by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses rows through a ViewHolder kept in the view's tag; mViewHolder only points at the
		 * holder of the row being bound right now.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {

				convertView = mInflater.inflate(R.layout.item_maket, null);
				mViewHolder = new ViewHolder();

					mViewHolder.imgIcon = (ImageView) convertView
							.findViewById(R.id.img);
					mViewHolder.imgSTT = (ImageView) convertView
							.findViewById(R.id.imageView1);

					mViewHolder.tvwName = (TextView) convertView
							.findViewById(R.id.name);

					mViewHolder.view = convertView.findViewById(R.id.view1);

					convertView.setTag(mViewHolder);
				

			} else {

					mViewHolder = (ViewHolder) convertView.getTag();
				

			}

			final NE_AdsApps item = list.get(position);
			
			
			String url = item.getIconUrl();

			// Only URLs containing http are changed: after the switch to server 2 they go through
			// the other icon server, and before it they stay as stored.
			if ((url.contains("http"))) {
            if(NE_Common.SeverLoader == 2)
	            url =  NE_Common.getIconAppFromATServer(item.getIconUrl());
            else
            	url = item.getIconUrl();
	            
			}

			Picasso.with(getBaseContext())
					.load(url)
					.tag(NE_StoreActivity.this)
					.placeholder(R.drawable.icon_load_android)
					.into(mViewHolder.imgIcon, new Callback() {

						@Override
						public void onSuccess() {

						}

						@Override
						public void onError() {
							// switch to the backup icon server after too many failures
							NE_Common.SeverErrorCount++;
							// Uses == so the server switch and its toast happen once, on the
							// failure that reaches the limit exactly; later failures only raise
							// the counter.
							if(NE_Common.SeverErrorCount == NE_Common.SeverMAXError)
							{
								NE_Common.SeverLoader = 2;
								Toast.makeText(getBaseContext(),
										R.string.SwitchServer,
										Toast.LENGTH_SHORT).show();
								// Redrawing the rows reloads every icon through the server just
								// chosen.
								notifyDataSetChanged();
							}
						}
					});
			
			mViewHolder.tvwName.setText(item.getName1());

			boolean isInstall = NE_Installer
					.isInstalled(NE_StoreActivity.this, item.getPackageName());
			// Highlights apps with priority 2 or higher that aren't installed yet. For example,
			// priority 2 and not installed is highlighted, while priority 3 and installed shows
			// normally.
			if (item.getPriority() >= 2 && !isInstall) {
				NE_Fun_ItemActivity.setVisiableView(mViewHolder.view,
						View.VISIBLE);
				mViewHolder.tvwName.setTextColor(Color.parseColor("#3060b3"));

				mViewHolder.imgSTT.setBackgroundResource(R.drawable.ico_hotapp);
			} else {
				NE_Fun_ItemActivity.setVisiableView(mViewHolder.view,
						View.INVISIBLE);
				mViewHolder.tvwName.setTextColor(getResources().getColor(
						R.color.black2));
				mViewHolder.imgSTT.setBackgroundResource(R.drawable.none);
			}

			
			return convertView;
		}

		class ViewHolder {
			ImageView imgIcon;
			ImageView imgSTT;
			TextView tvwName;
			View view;
		}
	}

	/**
	 * Orders file paths newest-modified first: if f2 changed later than f1, the result is positive
	 * and f1 sorts after f2. A null or empty path, or any exception, makes the two count as equal.
	 */
	public class CustomComparator implements Comparator<String> {
		@Override
		public int compare(String f1, String f2) {
			int return_ = 0;
			if (f1 != null && f2 != null && !f1.equals("") && !f2.equals("")) {

				try {
					File file1 = new File(f1);
					Date date1 = new Date(file1.lastModified());
					File file2 = new File(f2);
					Date date2 = new Date(file2.lastModified());
					return_ = date2.compareTo(date1);
				} catch (Exception e) {
				}

			}

			return return_;
		}
	}

}
