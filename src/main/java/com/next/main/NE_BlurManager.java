/*
 * Builds fixed, ordered catalogues of resources: one list of NE_Layout entries tied to an
 * Activity, and two lists of NE_Sms entries that each pair a cborder drawable with a bborder
 * drawable plus two color values. Every method allocates a fresh ArrayList on each call and the
 * class keeps no static state, so a caller may reorder or edit what it gets back without changing
 * what later calls return. List position, not any id or resource number, sets the order callers
 * see.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Color;

import com.next.bean.NE_Layout;
import com.next.bean.NE_Sms;
import com.next.nextblurlib.R;

import java.util.ArrayList;
import java.util.List;

public class NE_BlurManager {

    /**
     * Returns 15 entries in the fixed order below, and each entry is handed mActivity, so the list
     * belongs to the Activity passed in.
     */
    public static List<NE_Layout> getListCollage(Activity mActivity, int numImg) {
        List<NE_Layout> listItem = new ArrayList<NE_Layout>();
        // The leading integers do not follow list order: ids 1, 6 and 7 come first, then 2 to 5,
        // then 26 to 33, so index 1 holds id 6 and an entry's position is not its id minus one.
        // Every entry passes 2 and an array starting with 1; only the second array value varies,
        // taking 6, 8, 9 or 10.
        listItem.add(new NE_Layout(1, mActivity, R.layout.blur1, R.drawable.blur1, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(6, mActivity, R.layout.blur1a, R.drawable.blur1a, 2, new int[]{1, 9}));
        listItem.add(new NE_Layout(7, mActivity, R.layout.blur1b, R.drawable.blur1b, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(2, mActivity, R.layout.blur2, R.drawable.blur2, 2, new int[]{1, 10}));
        listItem.add(new NE_Layout(3, mActivity, R.layout.blur3, R.drawable.blur3, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(4, mActivity, R.layout.blur4, R.drawable.blur4, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(5, mActivity, R.layout.blur5, R.drawable.blur5, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(26, mActivity, R.layout.blur6, R.drawable.blur6, 2, new int[]{1, 6}));
        listItem.add(new NE_Layout(27, mActivity, R.layout.blur7, R.drawable.blur7, 2, new int[]{1, 6}));
        listItem.add(new NE_Layout(28, mActivity, R.layout.blur8, R.drawable.blur8, 2, new int[]{1, 6}));
        listItem.add(new NE_Layout(29, mActivity, R.layout.blur9, R.drawable.blur9, 2, new int[]{1, 6}));
        listItem.add(new NE_Layout(30, mActivity, R.layout.blur10, R.drawable.blur10, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(31, mActivity, R.layout.blur11, R.drawable.blur11, 2, new int[]{1, 6}));
        listItem.add(new NE_Layout(32, mActivity, R.layout.blur12, R.drawable.blur12, 2, new int[]{1, 8}));
        listItem.add(new NE_Layout(33, mActivity, R.layout.blur13, R.drawable.blur13, 2, new int[]{1, 6}));
        return listItem;
    }

    /**
     * Returns 11 entries; the first pairs cborderno with bborder12, and each later entry pairs
     * cborderN with bborderN of the same number. Every entry passes parseColor("#000000") then
     * parseColor("#ffffff"), which are opaque black and opaque white.
     */
    public static List<NE_Sms> frameList() {
        List<NE_Sms> listItem = new ArrayList<NE_Sms>();
        listItem.add(new NE_Sms(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder5, R.drawable.bborder5, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), Color.parseColor("#ffffff")));

        // The blank line only splits the source into a group of five and a group of six; both
        // groups land in one list in the order written.
        listItem.add(new NE_Sms(R.drawable.cborder1, R.drawable.bborder1, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder2, R.drawable.bborder2, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder6, R.drawable.bborder6, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder7, R.drawable.bborder7, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder9, R.drawable.bborder9, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder10, R.drawable.bborder10, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        return listItem;
    }
    /**
     * Returns 10 entries, starting with the same cborderno and bborder12 pair as frameList, so
     * index 0 matches across both lists. From index 1 it runs through numbers 14 to 19, then
     * reuses 13, 11 and 8 from frameList at other positions, for example 13 sits at index 7 here
     * but index 1 there.
     */
    public static List<NE_Sms> frameList2() {
        List<NE_Sms> listItem = new ArrayList<NE_Sms>();
        listItem.add(new NE_Sms(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder14, R.drawable.bborder14, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder15, R.drawable.bborder15, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder16, R.drawable.bborder16, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder17, R.drawable.bborder17, Color.parseColor("#000000"), Color.parseColor("#ffffff")));

        listItem.add(new NE_Sms(R.drawable.cborder18, R.drawable.bborder18, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder19, R.drawable.bborder19, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        listItem.add(new NE_Sms(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        return listItem;
    }
}
