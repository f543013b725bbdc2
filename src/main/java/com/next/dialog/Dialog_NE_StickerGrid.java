/*
 * Shows a dialog with a grid of NE_Photo thumbnails and a SeekBar. Tapping a cell passes that
 * photo, plus the SeekBar's current progress and max, to ReadyListener, then closes the dialog.
 * Thumbnails load from getUrlThuml, and each failed load is retried from getUrlThumlAT. After
 * enough failures, cells load straight from the alternate URL. The list comes from the constructor
 * or can be replaced later with setListItem.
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
import android.widget.SeekBar;

import com.next.bean.NE_Photo;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.nextgridlib.R;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Dialog_NE_StickerGrid extends Dialog {

    private GridView lv = null;
    private ImageAdapter adapter;
    List<NE_Photo> listItem = new ArrayList<NE_Photo>();
    int w_item;
    int h_item;
    /**
     * countError rises on each failed load and falls on each success while isCountError is true.
     * Once a failure finds it above 10, isCountError turns false and the count is frozen, so
     * getView uses the alternate URL from then on.
     */
    int countError = 0;
    boolean isCountError = true;
    private Activity activity;
    private ReadyListener readyListener;
    private SeekBar size = null;
    public Dialog_NE_StickerGrid(Activity macti, List<NE_Photo> listItem,
                                 ReadyListener readyListener) {
        super(macti, R.style.DialogTheme);

        activity = macti;

        this.listItem = listItem;
        this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frames);

        // Both sides come from the same dimension, so cells are square.
        w_item = activity.getResources().getDimensionPixelOffset(R.dimen.h_itemdialogframe);
        h_item = activity.getResources().getDimensionPixelOffset(R.dimen.h_itemdialogframe);

        initGenden();

        setCanceledOnTouchOutside(true);

        NE_Fun_DialogManager.screenBrightness(this,0.9f);
    }

    /**
     * If an adapter exists the grid just refreshes. If none was made because the earlier list was
     * empty, initGenden runs again, and again builds nothing for a null or empty list. Before
     * onCreate lv is null, so the list is only stored and onCreate uses it.
     */
    public void setListItem(List<NE_Photo> listItem1) {
        this.listItem = listItem1;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else if (lv != null)
            initGenden();
    }

    public void setReadyListener(ReadyListener readyListene) {
        this.readyListener = readyListene;
    }

    private void initGenden() {
        lv = (GridView) findViewById(R.id.lvItem);
        size = (SeekBar)findViewById(R.id.seekBar2);

        // With no items, neither adapter nor tap listener is set, leaving the grid empty.
        if (listItem == null || listItem.size() == 0) {
            return;
        }

        adapter = new ImageAdapter();
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Progress and max are read when the cell is tapped, so the SeekBar position at
                // that moment is what the listener receives.
                readyListener.onItemClick(listItem.get(position),size.getProgress(),size.getMax());
                Dialog_NE_StickerGrid.this.dismiss();
            }
        });

    }

    public interface ReadyListener {
        public void onItemClick(NE_Photo mPhoto, int progress, int max);
    }

    public class ImageAdapter extends BaseAdapter {

        final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        public ImageAdapter() {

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
        public View getView(final int position, View cv, ViewGroup parent) {
            View itemLayout = cv;
            ViewHolder holder;
            if (itemLayout == null) {
                itemLayout = activity.getLayoutInflater().inflate(
                        R.layout.item_dialogframes, parent, false);
                holder = new ViewHolder();

                assert itemLayout != null;
                holder.imgIcon = (ImageView) itemLayout.findViewById(R.id.img1);
                itemLayout.setTag(holder);
            } else {
                holder = (ViewHolder) itemLayout.getTag();
            }

            final NE_Photo item = listItem.get(position);

            // after too many failures, load thumbnails from the alternate URL directly
            String link = item.getUrlThuml();
            // Example: eleven failed loads with no success leave countError at 11. The twelfth
            // failure sets isCountError false, and from then on every bound cell starts with
            // getUrlThumlAT.
            if (countError > 10 && !isCountError) {
                link = item.getUrlThumlAT();
            }

            Picasso.with(activity).load(link)
                    .placeholder(R.drawable.progress_animation)
                    .resize(w_item, h_item).centerInside()
                    .into(holder.imgIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (isCountError) {
                                if (countError > 0) {
                                    countError--;
                                }
                            }
                        }

                        @Override
                        public void onError() {
                            if (countError > 10) {
                                isCountError = false;
                            }
                            if (isCountError) {
                                countError++;
                            }
                            // Every failed thumbnail is retried once from the alternate URL into
                            // the same view, whatever the counter state.
                            Picasso.with(activity)
                                    .load(item.getUrlThumlAT())
                                    .placeholder(
                                            R.drawable.progress_animation)
                                    .resize(w_item, h_item)
                                    .centerInside()
                                    .into(holder.imgIcon);
                        }
                    });

            return itemLayout;
        }

        class ViewHolder {
            ImageView imgIcon;
        }
    }
}
