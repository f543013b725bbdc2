/*
 * Feeds a square-cell photo grid from a list of NE_Item, loading each thumbnail from its sdcard
 * path with Picasso and drawing a selection mark when multiple-pick mode is on. Cell size comes
 * from the screen width and the column count. Selection state lives on the items, and
 * changeSelection either updates a visible cell directly or asks the grid to rebind.
 */
package com.next.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.next.bean.NE_Item;
import com.next.muiltipicklib.R;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MuiltiAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater infalter;
	private ArrayList<NE_Item> data = new ArrayList<NE_Item>();
	private boolean isActionMultiplePick;
	private int mItemSize;

	public MuiltiAdapter(Context c) {
		mContext = c;
		infalter = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Three columns by default until a caller sets another count.
		updateColumn(3);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public NE_Item getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setMultiplePick(boolean isMultiplePick) {
		this.isActionMultiplePick = isMultiplePick;
	}

	/**
	 * Cell side = (screen width − spacing × (columns − 1)) / columns, e.g. 1080 px, 6 px spacing
	 * and 3 columns give (1080 − 12) / 3 = 356. The grid is not notified, so callers must refresh
	 * it afterwards.
	 */
	public void updateColumn(int columns) {
		int space = mContext.getResources().getDimensionPixelSize(R.dimen.space_size);
		mItemSize = (mContext.getResources().getDisplayMetrics().widthPixels - space * (columns - 1)) / columns;
	}

	/**
	 * Replaces the whole content instead of appending to it.
	 */
	public void addAll(List<NE_Item> files) {
		data.clear();
		data.addAll(files);
		notifyDataSetChanged();
	}

	public void remove(int position) {
		data.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Flips the item's flag and returns the item so the caller can track the pick.
	 */
	public NE_Item changeSelection(View v, int position) {
		NE_Item item = data.get(position);
		changeSelection(v, position, !item.isSeleted());
		return item;
	}

	/**
	 * With a view, only its mark icon is updated, so the view must come from getView with a
	 * ViewHolder tag; with null, the whole grid rebinds.
	 */
	public void changeSelection(View v, int position, boolean selected) {
		data.get(position).setSeleted(selected);
		if (v != null) {
			((ViewHolder) v.getTag()).imgQueueMultiSelected.setImageResource(selected ? R.drawable.photoselect_pres : R.drawable.photoselect);
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = infalter.inflate(R.layout.multichoice_item_gallery, null);
			holder = new ViewHolder();
			holder.imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
			holder.imgQueueMultiSelected = (ImageView) convertView.findViewById(R.id.imgQueueMultiSelected);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, because mItemSize can change after a view was created.
		convertView.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
		NE_Item item = data.get(position);
		// Mark visibility follows the pick mode, and the mark icon follows the item's flag.
		holder.imgQueueMultiSelected.setVisibility(isActionMultiplePick ? View.VISIBLE : View.GONE);
		holder.imgQueueMultiSelected.setImageResource(item.isSeleted() ? R.drawable.photoselect_pres : R.drawable.photoselect);
		Picasso.with(mContext).load("file://" + item.getSdcardPath()).placeholder(R.color.grey2)
				.resize(mItemSize, mItemSize).centerCrop().into(holder.imgQueue);
		return convertView;
	}

	class ViewHolder {
		ImageView imgQueue;
		ImageView imgQueueMultiSelected;
	}
}
