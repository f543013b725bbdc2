/*
 * Shows a dialog with a grid of thumbnails built from an NE_HL passed to setList, and reports taps
 * back through ReadyListener. setList records the tab. Only when the NE_HL name changes does it
 * copy that source's photos, strings or NE_Sms items into one of three lists, chosen by type.
 * ImageAdapter and the tap handler switch on the same type to read the matching list. Scroll
 * positions are saved per tab when scrolling stops and restored by fill. setList needs onCreate to
 * have run first, since fill and setList use the GridView that initGenden looks up.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.next.bean.NE_AdsApps;
import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Common;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.funstion.NE_Fun_Pref;
import com.next.store.NE_Store_Common;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class Dialog_NE_Sticker extends Dialog {

    /**
     * Looked up in initGenden, so it stays null until onCreate has run.
     */
    private GridView lv = null;
    private ImageAdapter adapter;
    /**
     * Only one of these three lists is filled per NE_HL: photo-like types use listPhoto,
     * TYPE_STRING uses listStr, and every other type uses listSms.
     */
    private List<NE_Photo> listPhoto = new ArrayList<NE_Photo>();
    private List<String> listStr = new ArrayList<String>();
    private List<NE_Sms> listSms = new ArrayList<NE_Sms>();
    private Activity activity;
    /**
     * Thumbnail edge in pixels; getView passes it as both width and height when resizing images.
     */
    int w_item;
    int h_item;
    private ReadyListener readyListener;
    /**
     * Current content source. It is null until setList, and while null getCount returns 0 and taps
     * do nothing.
     */
    NE_HL hl;
    /**
     * -111 marks that no background resource was given; getView only calls setBackgroundResource
     * when bg differs from it.
     */
    int bg = -111;

    public Dialog_NE_Sticker(Activity macti, int bgsticker, ReadyListener readyListener1) {
        super(macti, R.style.DialogTheme);
        bg = bgsticker;

        activity = macti;
        readyListener = readyListener1;
    }

    /**
     * Leaves bg at -111, so grid cells keep the background from their own layout.
     */
    public Dialog_NE_Sticker(Activity macti, ReadyListener readyListener1) {
        super(macti, R.style.DialogTheme);

        activity = macti;
        readyListener = readyListener1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NE_Fun_Pref preferences = new NE_Fun_Pref(activity);

        // The stored preference picks the normal or the big layout; either one has to hold lvItem,
        // which initGenden casts to GridView.
        boolean showMode = preferences.getBoolean("KEY_DialogRow", false);
        if (!showMode) {
            setContentView(R.layout.dialogne_sticker);
        } else {
            setContentView(R.layout.dialogne_sticker_big);
        }

        NE_Fun_DialogManager.screenNoBrightness(this);
        // Read before initGenden so the adapter has its sizes when the first cells are built.
        w_item = activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitem);
        h_item = activity.getResources().getDimensionPixelOffset(R.dimen.whframetabitemh);

        initGenden();

        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces the listener for every tap callback; the tap handler calls it directly, so it has
     * to be set before a cell that reports to it is tapped.
     */
    public void setReadyListener(ReadyListener readyListene) {
        this.readyListener = readyListene;
    }

    private void initGenden() {
        // view1 may be absent from the layout; when present, tapping it dismisses the dialog.
        View bg = findViewById(R.id.view1);
        if (bg != null)
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Dialog_NE_Sticker.this.dismiss();
                }
            });

        lv = (GridView) findViewById(R.id.lvItem);
        adapter = new ImageAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // TYPE_GRIDFRAMES also reads listPhoto but is left out of this group; it is
                // handled by its own branch below.
                if (hl != null
                        && (hl.getType() == NE_HL.TYPE_PHOTO || hl.getType() == NE_HL.TYPE_OVERLAY
                        || hl.getType() == NE_HL.TYPE_PHOTOSTRING || hl.getType() == NE_HL.TYPE_PHOTOSTRING_BIG || hl
                        .getType() == NE_HL.TYPE_FREELISTPHOTO)) {
                    NE_Photo obj = listPhoto.get(position);

                    // Overlays go straight to the effect callback without the URL checks.
                    if (hl.getType() == NE_HL.TYPE_OVERLAY) {
                        readyListener.onItemClickEffect(Dialog_NE_Sticker.this,
                                obj, position);
                    } else {
                        String UrlName = obj.getUrl();
                        // A photo whose URL contains "tatoo" or "meme" is not reported. Instead
                        // the matching app entry is looked up in appCenter and shown in
                        // Dialog_NE_EditorPlay, and nothing happens if appCenter or the entry is
                        // missing.
                        if (UrlName.contains("tatoo")) {
                            if (NE_Store_Common.appCenter != null) {
                                NE_AdsApps dvh = NE_Store_Common.appCenter
                                        .FindApp("tatoo");
                                if (dvh != null) {
                                    new Dialog_NE_EditorPlay(activity,dvh).show();
                                }
                            }
                        } else if (UrlName.contains("meme")) {
                            if (NE_Store_Common.appCenter != null) {
                                NE_AdsApps dvh = NE_Store_Common.appCenter
                                        .FindApp("meme");
                                if (dvh != null) {
                                    new Dialog_NE_EditorPlay(activity,dvh).show();
                                }
                            }
                        } else {
                            readyListener.onItemClickPHO(
                                    Dialog_NE_Sticker.this, obj, position,
                                    hl.getType());
                        }
                    }
                } else if (hl != null && hl.getType() == NE_HL.TYPE_SMS) {
                    NE_Sms smsItem = listSms.get(position);
                    // A res value of 1000 makes the item open the "sms" app entry instead of being
                    // reported to the listener.
                    if (smsItem.getRes() == 1000) {
                        if (NE_Store_Common.appCenter != null) {
                            NE_AdsApps dvh = NE_Store_Common.appCenter
                                    .FindApp("sms");
                            if (dvh != null) {
                                new Dialog_NE_EditorPlay(activity,dvh).show();
                            }
                        }
                    } else {
                        readyListener.onItemClickSMS(Dialog_NE_Sticker.this,
                                listSms.get(position), position);
                    }
                } else if (hl != null && hl.getType() == NE_HL.TYPE_STRING) {
                    readyListener.onItemClickSTR(Dialog_NE_Sticker.this,
                            listStr.get(position), position);
                } else if (hl != null && hl.getType() == NE_HL.TYPE_GRIDFRAMES) {
                    readyListener.onItemClickGridFrame(Dialog_NE_Sticker.this,
                            listPhoto.get(position), position);
                } else if (hl != null) {
                    readyListener
                            .onItemClickFreeList(Dialog_NE_Sticker.this,
                                    listSms.get(position), position,
                                    hl.getType());
                }
            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView aview, int scrollState) {
                try {
                    // remember the scroll position of the current tab
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        for (Obj_TabSelect i : listTabSelect) {
                            if (i.getNameTab() != null) {
                                if (i.getNameTab().equals(tabSelected)) {
                                    i.setSelectIndex(lv
                                            .getFirstVisiblePosition());
                                    break;
                                }
                            }
                        }
                    }
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onScroll(AbsListView lw, final int firstVisibleItem,
                                 final int visibleItemCount,
                                 final int totalItemCount) {
            }
        });

    }

    /**
     * Example: setList("A", x) followed by setList("B", y), where y has the same name as x, tracks
     * both tabs but keeps the grid content, because the lists are rebuilt only when the name
     * differs. A null hlp does nothing, not even tab tracking.
     */
    public void setList(String tab, NE_HL hlp) {
        if (hlp != null) {

            // Called before the name check so tab tracking and scroll restore happen even when the
            // content is unchanged.
            fill(tab);

            if (hl == null || !hl.getName().equals(hlp.getName())) {
                hl = hlp;

                if (hlp.getType() == NE_HL.TYPE_PHOTO || hlp.getType() == NE_HL.TYPE_OVERLAY
                        || hlp.getType() == NE_HL.TYPE_GRIDFRAMES || hlp.getType() == NE_HL.TYPE_PHOTOSTRING
                        || hlp.getType() == NE_HL.TYPE_PHOTOSTRING_BIG || hlp.getType() == NE_HL.TYPE_FREELISTPHOTO) {
                    if (listPhoto == null) {
                        listPhoto = new ArrayList<NE_Photo>();
                    }
                    // Cleared and refilled in place, so the adapter keeps reading the same list
                    // object; a null or empty source leaves the grid empty.
                    listPhoto.clear();
                    List<NE_Photo> list = hlp.getListPhoto();
                    if (list != null) {
                        if (list.size() > 0) {
                            listPhoto.addAll(list);
                        }
                    }

                } else if (hlp.getType() == NE_HL.TYPE_STRING) {
                    if (listStr == null) {
                        listStr = new ArrayList<String>();
                    }
                    listStr.clear();
                    List<String> list = hlp.getListStr();
                    if (list != null) {
                        if (list.size() > 0) {
                            listStr.addAll(list);
                        }
                    }
                } else {
                    if (listSms == null) {
                        listSms = new ArrayList<NE_Sms>();
                    }

                    listSms.clear();
                    List<NE_Sms> list = hlp.getListSms();
                    if (list != null) {
                        if (list.size() > 0) {
                            listSms.addAll(list);
                        }
                    }
                }

                if (adapter == null) {
                    adapter = new ImageAdapter();
                }
                // Setting the adapter again makes the GridView rebind all cells against the
                // refilled list.
                lv.setAdapter(adapter);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Holds one entry per tab name seen by fill, each with that tab's last saved first-visible
     * position.
     */
    private List<Obj_TabSelect> listTabSelect = new ArrayList<Obj_TabSelect>();
    int indexaselected = 0;
    int countError = 0;
    String tabSelected = "";

    /**
     * The posted Runnable runs later on the UI thread, after tabSelected has been set to Atab
     * below, so it restores the new tab's position, not the previous one. A tab seen for the first
     * time gets an entry with index 0 before the Runnable runs, so its grid scrolls to the top.
     */
    private void fill(String Atab) {

        lv.post(new Runnable() {
            @Override
            public void run() {
                for (Obj_TabSelect i : listTabSelect) {
                    if (i.getNameTab().equals(tabSelected)) {
                        lv.setSelection(i.getSelectIndex());
                        return;
                    }
                }
            }
        });
        tabSelected = Atab;

        boolean isHave = false;
        for (Obj_TabSelect i : listTabSelect) {
            if (i.getNameTab().equals(tabSelected)) {
                isHave = true;
                break;
            }
        }

        if (!isHave) {
            listTabSelect.add(new Obj_TabSelect(tabSelected));
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Pairs a tab name with the first visible grid position saved for it; selectIndex starts at 0.
     */
    class Obj_TabSelect {
        public Obj_TabSelect(String tab) {
            nameTab = tab;
        }

        private int selectIndex = 0;

        public String getNameTab() {
            return nameTab;
        }

        private String nameTab;

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

    /**
     * One tap callback per content kind, each given this dialog as its first argument; the tap
     * handler never dismisses the dialog itself.
     */
    public interface ReadyListener {
        public void onItemClickPHO(Dialog dialog, NE_Photo mPhoto, int poss,
                                   int type);

        public void onItemClickEffect(Dialog dialog, NE_Photo mPhoto, int poss);

        public void onItemClickSMS(Dialog dialog, NE_Sms mPhoto, int poss);

        public void onItemClickSTR(Dialog dialog, String mPhoto, int poss);

        public void onItemClickGridFrame(Dialog dialog, NE_Photo mPhoto,
                                         int poss);

        public void onItemClickFreeList(Dialog dialog, NE_Sms mPhoto,
                                        int poss, int type);
    }

    public class ImageAdapter extends BaseAdapter {

        final List<String> displayedImages = Collections
                .synchronizedList(new LinkedList<String>());

        public ImageAdapter() {

        }

        @Override
        public int getCount() {
            // Uses the same type grouping as setList, so the count always comes from the list that
            // setList filled for hl.
            if (hl == null) {
                return 0;
            } else {
                if (hl.getType() != NE_HL.TYPE_PHOTO && hl.getType() != NE_HL.TYPE_OVERLAY && hl.getType() != NE_HL.TYPE_GRIDFRAMES && hl.getType() != NE_HL.TYPE_PHOTOSTRING
                        && hl.getType() != NE_HL.TYPE_PHOTOSTRING_BIG && hl.getType() != NE_HL.TYPE_FREELISTPHOTO ) {
                    if(hl.getType() == NE_HL.TYPE_STRING){
                        return listStr.size();
                    }
                    else
                    return listSms.size();
                } else {
                    return listPhoto.size();
                }
            }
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
                        R.layout.item_dialog_sticker, parent, false);
                holder = new ViewHolder();

                assert itemLayout != null;
                holder.imageView = (ImageView) itemLayout.findViewById(R.id.img);
                itemLayout.setTag(holder);
            } else {
                holder = (ViewHolder) itemLayout.getTag();
            }

            // Applied on every bind, recycled views included, so each cell gets the chosen
            // background.
            if (bg != -111) {
                itemLayout.setBackgroundResource(bg);
            }

            if (hl.getType() == NE_HL.TYPE_FREELISTPHOTO || hl.getType() == NE_HL.TYPE_PHOTO || hl.getType() == NE_HL.TYPE_OVERLAY
                    || hl.getType() == NE_HL.TYPE_GRIDFRAMES || hl.getType() == NE_HL.TYPE_PHOTOSTRING
                    || hl.getType() == NE_HL.TYPE_PHOTOSTRING_BIG) {
                NE_Photo obj = listPhoto.get(position);

                // A thumbnail URL containing android_asset points to a bundled file and is loaded
                // as is. Any other URL is swapped for getUrlThumlAT once SeverLoader is 2.
                String url = obj.getUrlThuml();

                if(!url.contains("android_asset"))
                {
                    if (NE_Common.SeverLoader == 2) {
                        url = obj.getUrlThumlAT();
                    } else {
                        url = obj.getUrlThuml();
                    }
                }

                Picasso.with(activity).load(url)
                        .placeholder(R.drawable.progress_animation)
                        .resize(w_item, w_item).centerInside()
                        .into(holder.imageView, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // switch to the alternate server after too many failures
                                NE_Common.SeverErrorCount++;
                                // The check is equality, so the switch, toast and refresh happen
                                // once, on the failure that brings the static shared count exactly
                                // to SeverMAXError; later failures only keep raising it.
                                if (NE_Common.SeverErrorCount == NE_Common.SeverMAXError) {
                                    NE_Common.SeverLoader = 2;
                                    Toast.makeText(activity, R.string.SwitchServer, Toast.LENGTH_SHORT).show();
                                    // Rebinding makes the visible cells reload, now taking their
                                    // URLs from getUrlThumlAT.
                                    notifyDataSetChanged();
                                }
                            }
                        });
            } else if (hl.getType() == NE_HL.TYPE_STRING) {
                String link = listStr.get(position);
                // For TYPE_STRING each string is itself the image address.
                Picasso.with(activity).load(link)
                        .placeholder(R.drawable.progress_animation)
                        .resize(w_item, w_item).centerInside()
                        .into(holder.imageView);
            } else {
                // Every other type shows the preview image of its NE_Sms item, matching how
                // setList stored it.
                NE_Sms link = listSms.get(position);
                Picasso.with(activity).load(link.getPreview())
                        .placeholder(R.drawable.progress_animation)
                        .resize(w_item, w_item).centerInside()
                        .into(holder.imageView);
            }

            return itemLayout;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }
}
