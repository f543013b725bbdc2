/*
 * Shows a grid of SMS preview images in a dialog and passes the tapped item to a ReadyListener.
 * The constructors store the list, an optional background resource and the listener. onCreate
 * reads the cell size and builds the grid adapter. setListItem swaps in a new list and either
 * refreshes the existing adapter or builds one.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Dialog_NE_SmsList extends Dialog {
    List<NE_Sms> listItem = new ArrayList<NE_Sms>();
    private Activity activity;
    private GridView lv;

    private ReadyListener readyListener;
    /**
     * -111 is the marker for no background resource; the three-argument constructor always uses
     * it.
     */
    int bg = -111;
    int indexaselected = 0;
    int countError = 0;
    boolean isCountError = true;

    public Dialog_NE_SmsList(Activity activity, List<NE_Sms> lstSms, int bg, ReadyListener readyListener) {
        super(activity, R.style.DialogTheme);
        this.bg = bg;
        this.activity = activity;
        this.listItem = lstSms;
        this.readyListener = readyListener;
    }

    public Dialog_NE_SmsList(Activity activity, List<NE_Sms> lstSms, ReadyListener readyListener) {
        super(activity, R.style.DialogTheme);
        this.bg = -111;
        this.activity = activity;
        this.listItem = lstSms;
        this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_framesmain);
        NE_Fun_DialogManager.screenBrightness(this);
        this.setCanceledOnTouchOutside(true);
        // Cell sizes are read before initGenden so the adapter's getView resizes images with them.
        w_item = (activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitem));
        h_item = (activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitemh));

        initGenden();
    }

    /**
     * Before onCreate, adapter and lv are both null, so the list is only stored and later used by
     * initGenden.
     */
    public void setListItem(List<NE_Sms> listItem) {
        this.listItem = listItem;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (lv != null) {
            initGenden();
        }
    }

    public interface ReadyListener {
        public void onItemClick(NE_Sms path);
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    private void initGenden() {
        lv = (GridView) findViewById(R.id.lvItem);
        // With a null or empty list, no adapter or click listener is attached and the grid stays
        // empty.
        if (listItem != null && listItem.size() != 0) {
            adapter = new ImageAdapter();
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes the item at the tapped position in the current listItem; the listener
                    // is called without a null check, so one must be set.
                    readyListener.onItemClick(listItem.get(position));
                }
            });
        }
    }

    ImageAdapter adapter;

    int w_item, h_item;

    public class ImageAdapter extends BaseAdapter {
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public int getCount() {
            return listItem.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        class ViewHolder {
            ImageView imageView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder holder;
            if (convertView == null) {
                view = activity.getLayoutInflater().inflate(R.layout.item_dialog_frames, parent, false);
                holder = new ViewHolder();
                assert view != null;
                holder.imageView = (ImageView) view.findViewById(R.id.img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The background is set on each bind, and only when a resource was passed to the
            // constructor.
            if (bg != -111) {
                view.setBackgroundResource(bg);
            }
            final NE_Sms item = listItem.get(position);
            // Loads the preview at high priority, resized to w_item by h_item and centered inside,
            // with a placeholder color while loading and an error drawable on failure.
            Picasso.with(getContext()).load(item.getPreview()).priority(Picasso.Priority.HIGH).error(R.drawable.bgimgloaderor2).placeholder(R.color.placeholderSialogFramesMain).resize(w_item, h_item).centerInside().into(holder.imageView);


            return view;
        }
    }
}
