/*
 * Shows a dropdown list of folders below an anchor, each row with a cover thumbnail, a name and an
 * item count, and passes the tapped position and folder to the listener. The list is kept by
 * reference, so rows show whatever it holds when they are drawn. A tap does not close the popup;
 * callers must call dismiss.
 */
package com.next.quickaction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.next.bean.NE_Folder;
import com.next.muiltipicklib.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;

public class PopupFolder {

	public interface ReadyListener {
		void onItemClick(int index, NE_Folder folder);
	}

	private Activity mActivity;
	private ArrayList<NE_Folder> listFolder;
	private PopupWindow mWindow;

	public PopupFolder(Activity activity, ArrayList<NE_Folder> list, final ReadyListener readyListener) {
		mActivity = activity;
		listFolder = list;
		View root = LayoutInflater.from(activity).inflate(R.layout.popup_folder, null);
		ListView lvItem = (ListView) root.findViewById(R.id.lvItem);
		lvItem.setAdapter(new FolderAdapter());
		lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Looks up the folder in the shared list at tap time.
				readyListener.onItemClick(position, listFolder.get(position));
			}
		});
		mWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mWindow.setOutsideTouchable(true);
	}

	public void show(View anchor) {
		mWindow.showAsDropDown(anchor);
	}

	public void dismiss() {
		mWindow.dismiss();
	}

	private class FolderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listFolder.size();
		}

		@Override
		public NE_Folder getItem(int position) {
			return listFolder.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused, so every field below is reset on each bind.
			if (convertView == null) {
				convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_popupfolder, parent, false);
			}
			// A negative count shows a blank label, while 0 shows "0".
			NE_Folder f = listFolder.get(position);
			ImageView img = (ImageView) convertView.findViewById(R.id.img);
			// Cover size comes from folder_cover_size, so Picasso decodes a thumbnail-sized image
			// instead of the full photo.
			int size = mActivity.getResources().getDimensionPixelSize(R.dimen.folder_cover_size);
			if (f.getPhoto() != null) {
				Picasso.with(mActivity).load("file://" + f.getPhoto()).placeholder(R.color.grey2).resize(size, size).centerCrop().into(img);
			} else {
				// The grey fill replaces any cover left on a reused row.
				img.setImageResource(R.color.grey2);
			}
			((TextView) convertView.findViewById(R.id.textView1)).setText(f.getName());
			((TextView) convertView.findViewById(R.id.textView2)).setText(f.getCount() < 0 ? "" : String.valueOf(f.getCount()));
			return convertView;
		}
	}
}
