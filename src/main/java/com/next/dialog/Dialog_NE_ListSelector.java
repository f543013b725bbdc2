/*
 * Shows a single-choice list of strings in a dialog, reports the tapped position to the listener
 * and then closes. A preselected index can be set before or after showing; it is stored and
 * applied once the list exists.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class Dialog_NE_ListSelector extends Dialog {
	public interface ReadyListener {
		public void onOk(int index);
	}

	private ReadyListener readyListener;
	private Activity mActivity;
	private List<String> listItem;
	private ListView lv;
	/**
	 * -1 means nothing is preselected; negative values are stored but never checked in the list.
	 */
	private int index_selected = -1;

	public Dialog_NE_ListSelector(Activity macti, List<String> listItem, ReadyListener readyListener) {
		super(macti);
		this.mActivity = macti;
		this.listItem = listItem;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lv = new ListView(mActivity);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_single_choice, listItem));
		// A tap reports the position and closes the dialog at once, so there is no separate OK
		// step.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				index_selected = position;
				readyListener.onOk(position);
				dismiss();
			}
		});
		setContentView(lv);
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reapplies the stored index, because a call made before onCreate had no ListView to
		// check.
		setIndex_selected(index_selected);
	}

	public void setIndex_selected(int index) {
		index_selected = index;
		// This guard lets setIndex_selected run safely before onCreate, when only the stored value
		// is kept.
		if (lv != null && index >= 0) {
			lv.setItemChecked(index, true);
			lv.setSelection(index);
		}
	}
}
