/*
 * Shows a collection of square image thumbnails, one per row, whose source depends on the type of
 * the NE_HL object passed to setList. setList copies that object's photo, SMS or string list into
 * one of three local lists and refreshes the view. getView then loads the matching URL through
 * Picasso into a recycled ImageView. Photo rows share a failure counter with the static
 * NE_Common.isLoadFromBucket flag, so enough failed loads switch every later photo row to the
 * alternate thumbnail URL.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.next.bean.NE_HL;
import com.next.bean.NE_Photo;
import com.next.bean.NE_Sms;
import com.next.collagelib.R;
import com.next.data.NE_Common;

import it.sephiroth.android.library.picasso.Callback;
import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NE_Adapter_HL2 extends BaseAdapter {

    /**
     * Only one of the three lists is filled at a time; setList empties all of them first.
     */
    private List<NE_Photo> listPhoto = new ArrayList<NE_Photo>();
    private List<String> listStr = new ArrayList<String>();
    private List<NE_Sms> listSms = new ArrayList<NE_Sms>();

    private Activity mActivity;
    private NE_HL ObjHLFuns;
    int layout_2 = R.layout.item_hl_obj;
    /**
     * -111 means no background resource has been set, and getView then uses a transparent
     * background.
     */
    int bg = -111;
    /**
     * Pixel size taken from the heightobject dimension, used as both the width and the height of
     * every thumbnail resize.
     */
    int w_item;
    /**
     * Net count of failed photo loads while the bucket flag was on; it is shared by all rows'
     * callbacks.
     */
    int countError = 0;

    public NE_Adapter_HL2(Activity mActivity) {
        this.mActivity = mActivity;
        w_item = mActivity.getResources().getDimensionPixelOffset(R.dimen.heightobject);
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getBg() {
        return bg;
    }

    public NE_HL getObjHLFuns() {
        return ObjHLFuns;
    }

    public List<NE_Sms> getListSms() {
        return listSms;
    }

    public int getType() {
        if (ObjHLFuns != null) {
            return ObjHLFuns.getType();
        } else return 0;
    }

    /**
     * Reads sizes from the held object's own lists rather than the local copies, and returns 0
     * when no object is held or its type is not listed.
     */
    @Override
    public int getCount() {
        if (ObjHLFuns != null && (ObjHLFuns.getType() == NE_HL.TYPE_PHOTO || ObjHLFuns.getType() == NE_HL.TYPE_OVERLAY || ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING || ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING_BIG))
            return ObjHLFuns.getListPhoto().size();
        else if (ObjHLFuns != null && (ObjHLFuns.getType() == NE_HL.TYPE_SMS || ObjHLFuns.getType() == NE_HL.TYPE_FREELIST))
            return ObjHLFuns.getListSms().size();
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_FREELISTPHOTO)
            return ObjHLFuns.getListPhoto().size();
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_STRING)
            return ObjHLFuns.getListStr().size();
        else
            return 0;
    }

    /**
     * Returns null for any type not listed here, including overlay and free-list; a position
     * outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public Object getItem(int position) {
        if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_FREELISTPHOTO)
            return listPhoto.get(position);
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_PHOTO)
            return listPhoto.get(position);
        else if (ObjHLFuns != null && (ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING || ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING_BIG))
            return listPhoto.get(position);
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_SMS)
            return listSms.get(position);
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_STRING)
            return listStr.get(position);
        else
            return null;
    }

    /**
     * Returns null when no object is held or the photo list is empty; otherwise the position must
     * be in range.
     */
    public NE_Photo getItemPhoto(int position) {
        if (ObjHLFuns != null && listPhoto != null && listPhoto.size() > 0)
            return listPhoto.get(position);
        else
            return null;
    }

    public String getItemStr(int position) {
        if (ObjHLFuns != null && listStr != null && listStr.size() > 0)
            return listStr.get(position);
        else
            return null;
    }

    public NE_Sms getItemSms(int position) {
        if (ObjHLFuns != null && listSms != null && listSms.size() > 0)
            return listSms.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must be called before rows are drawn; passing null clears all lists, and getCount then
     * returns 0.
     */
    public void setList(NE_HL o) {
        listPhoto.clear();
        listSms.clear();
        listStr.clear();
        ObjHLFuns = o;

        if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_PHOTO) {
            listPhoto.addAll(ObjHLFuns.getListPhoto());
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING) {
            listPhoto.addAll(ObjHLFuns.getListPhoto());
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING_BIG) {
            listPhoto.addAll(ObjHLFuns.getListPhoto());
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_OVERLAY) {
            listPhoto.addAll(ObjHLFuns.getListPhoto());
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_SMS)
            listSms.addAll(ObjHLFuns.getListSms());
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_FREELIST)
            listSms.addAll(ObjHLFuns.getListSms());
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_FREELISTPHOTO)
            listPhoto.addAll(ObjHLFuns.getListPhoto());
        else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_STRING)
            listStr.addAll(ObjHLFuns.getListStr());

        // Makes the attached view call getCount and getView again with the new data.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The holder is stored as the row's tag, so recycled rows reuse the cached ImageView
        // instead of searching the layout again.
        ViewHolder holder = null;
        if (view == null) {
            view = mActivity.getLayoutInflater().inflate(layout_2, parent, false);
            holder = new ViewHolder();
            assert view != null;
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set on every call, because a recycled row may still carry an older background.
        if (bg != -111) view.setBackgroundResource(bg);
        else view.setBackgroundColor(Color.TRANSPARENT);

        if (ObjHLFuns != null && (ObjHLFuns.getType() == NE_HL.TYPE_FREELISTPHOTO || ObjHLFuns.getType() == NE_HL.TYPE_PHOTO || ObjHLFuns.getType() == NE_HL.TYPE_OVERLAY || ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING || ObjHLFuns.getType() == NE_HL.TYPE_PHOTOSTRING_BIG)) {
            final NE_Photo photo = listPhoto.get(position);
            String url = photo.getUrlThuml();
            // When bucket loading has been turned off, the first attempt goes straight to the
            // alternate thumbnail URL.
            if (!NE_Common.isLoadFromBucket) url = photo.getUrlThumlAT();
            // Copied into a final local so the anonymous callback can reach the row's ImageView.
            final ViewHolder finalHolder = holder;
            Picasso.with(mActivity).load(url).placeholder(R.drawable.progress_animation).resize(w_item, w_item).centerInside().into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Each success while bucket loading is on cancels one earlier failure, and the
                    // counter never goes below zero.
                    if (NE_Common.isLoadFromBucket && countError > 0) {
                        countError--;
                    }
                }

                @Override
                public void onError() {
                    // after repeated failures, stop loading from the bucket
                    if (countError > 10) {
                        // The check runs before the increment: starting from 0 with no successes,
                        // eleven failures raise the counter to 11, and the twelfth sees 11 > 10
                        // and turns the flag off for all later rows.
                        NE_Common.isLoadFromBucket = false;
                    }

                    if (NE_Common.isLoadFromBucket) countError++;
                    // The retry always uses the alternate thumbnail URL, with the same placeholder
                    // and size as the first attempt.
                    Picasso.with(mActivity).load(photo.getUrlThumlAT()).placeholder(R.drawable.progress_animation).resize(w_item, w_item).centerInside().into(finalHolder.imageView);
                }
            });
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_SMS) {
            // SMS and free-list rows show the item's preview image.
            NE_Sms sms = listSms.get(position);
            Picasso.with(mActivity).load(sms.getPreview()).placeholder(R.drawable.progress_animation).resize(w_item, w_item).centerInside().into(holder.imageView);
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_FREELIST) {
            NE_Sms sms = listSms.get(position);
            Picasso.with(mActivity).load(sms.getPreview()).placeholder(R.drawable.progress_animation).resize(w_item, w_item).centerInside().into(holder.imageView);
        } else if (ObjHLFuns != null && ObjHLFuns.getType() == NE_HL.TYPE_STRING) {
            // String rows treat each string itself as the image location.
            String str = listStr.get(position);
            Picasso.with(mActivity).load(str).placeholder(R.drawable.progress_animation).resize(w_item, w_item).centerInside().into(holder.imageView);
        }
        return view;
    }

    class ViewHolder {
        ImageView imageView;
    }

}
