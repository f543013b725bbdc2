/*
 * Builds fixed catalogues of entries from compiled-in resources: one method returns the collage
 * templates for a given picture count, and the other returns a list of frame choices. Both methods
 * are static, share no fields and keep no state. Each call therefore allocates a brand-new list
 * and new entry objects, so a caller may change the result without affecting later calls.
 * getListCollage forwards the caller's Activity unchanged to every NE_Layout it creates, while
 * frameList needs no arguments. The returned content depends only on the integer passed in and on
 * the resource ids compiled into the library.
 */
package com.next.main;

import android.app.Activity;
import android.graphics.Color;

import com.next.bean.NE_Layout;
import com.next.bean.NE_Sms;
import com.next.nextgridlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only holder with no fields. Its methods can be called without creating an instance, and
 * nothing links one call to another, so calls may come in any order.
 */
public class NE_Layout_Manager {

    /**
     * Picks the template set by exact match on numImg, from 1 through 9, and returns the entries
     * in insertion order. Each entry gets a numeric first argument, the caller's Activity, a
     * layout resource, a drawable resource, a count equal to numImg, and an int array. In every
     * entry shown, the array's length equals numImg and each element is 1, 2 or 3. Any other
     * numImg, such as 0, 10 or a negative value, matches no block and yields an empty, non-null
     * list.
     */
    public static List<NE_Layout> getListCollage(Activity mActivity, int numImg) {
        // A new ArrayList is created on each call, so returning it hands ownership to the caller.
        // The blocks below only append to it and never remove or reorder entries.
        List<NE_Layout> listItem = new ArrayList<>();
        // The blocks are separate ifs rather than else-if, but at most one can run because each
        // tests numImg for equality with a different constant. For numImg 1, this block appends 29
        // entries and every later test fails, so the method falls through to the return.
        if (numImg == 1) {
            // For a single picture, the count argument is 1 and the array is always {1}. The
            // layout and drawable resources are what tell these entries apart.
            listItem.add(new NE_Layout(0, mActivity, R.layout.collage1, R.drawable.collage1_1, 1,
                    new int[]{1}));
            // The first arguments in this block start with 0 and 63 to 65, then 120, then 134
            // onward. Adjacent list items therefore often carry non-adjacent numbers.
            listItem.add(new NE_Layout(63, mActivity, R.layout.collage1a, R.drawable.collage1_2, 1,
                    new int[]{1}));
            listItem.add(new NE_Layout(64, mActivity, R.layout.collage1b, R.drawable.collage1_3, 1,
                    new int[]{1}));
            listItem.add(new NE_Layout(65, mActivity, R.layout.collage1c, R.drawable.collage1_4, 1,
                    new int[]{1}));
            listItem.add(new NE_Layout(120, mActivity, R.layout.collage1d, R.drawable.collage1_5, 1,
                    new int[]{1}));
            // The first arguments here run from 134 to 147 without a gap, then skip 148, 153 and
            // 157 further down. No first-argument value repeats anywhere in this method, across
            // all nine blocks. A new entry that keeps that property must use a value not taken in
            // any block, not just in its own.
            listItem.add(new NE_Layout(134, mActivity, R.layout.collage1g_1,
                    R.drawable.collage1g_1, 1, new int[]{1}));
            listItem.add(new NE_Layout(135, mActivity, R.layout.collage1g_2,
                    R.drawable.collage1g_2, 1, new int[]{1}));
            listItem.add(new NE_Layout(136, mActivity, R.layout.collage1g_3,
                    R.drawable.collage1g_3, 1, new int[]{1}));
            listItem.add(new NE_Layout(137, mActivity, R.layout.collage1g_4,
                    R.drawable.collage1g_4, 1, new int[]{1}));
            listItem.add(new NE_Layout(138, mActivity, R.layout.collage1g_5,
                    R.drawable.collage1g_5, 1, new int[]{1}));
            listItem.add(new NE_Layout(139, mActivity, R.layout.collage1g_6,
                    R.drawable.collage1g_6, 1, new int[]{1}));
            listItem.add(new NE_Layout(140, mActivity, R.layout.collage1g_7,
                    R.drawable.collage1g_7, 1, new int[]{1}));
            listItem.add(new NE_Layout(141, mActivity, R.layout.collage1g_8,
                    R.drawable.collage1g_8, 1, new int[]{1}));
            listItem.add(new NE_Layout(142, mActivity, R.layout.collage1g_9,
                    R.drawable.collage1g_9, 1, new int[]{1}));
            listItem.add(new NE_Layout(143, mActivity, R.layout.collage1g_10,
                    R.drawable.collage1g_10, 1, new int[]{1}));
            listItem.add(new NE_Layout(144, mActivity, R.layout.collage1g_11,
                    R.drawable.collage1g_11, 1, new int[]{1}));
            listItem.add(new NE_Layout(145, mActivity, R.layout.collage1g_12,
                    R.drawable.collage1g_12, 1, new int[]{1}));
            listItem.add(new NE_Layout(146, mActivity, R.layout.collage1g_13,
                    R.drawable.collage1g_13, 1, new int[]{1}));
            listItem.add(new NE_Layout(147, mActivity, R.layout.collage1g_14,
                    R.drawable.collage1g_14, 1, new int[]{1}));
            listItem.add(new NE_Layout(149, mActivity, R.layout.collage1g_16,
                    R.drawable.collage1g_16, 1, new int[]{1}));
            listItem.add(new NE_Layout(150, mActivity, R.layout.collage1g_17,
                    R.drawable.collage1g_17, 1, new int[]{1}));
            listItem.add(new NE_Layout(151, mActivity, R.layout.collage1g_18,
                    R.drawable.collage1g_18, 1, new int[]{1}));
            listItem.add(new NE_Layout(152, mActivity, R.layout.collage1g_19,
                    R.drawable.collage1g_19, 1, new int[]{1}));
            listItem.add(new NE_Layout(154, mActivity, R.layout.collage1g_21,
                    R.drawable.collage1g_21, 1, new int[]{1}));
            listItem.add(new NE_Layout(155, mActivity, R.layout.collage1g_22,
                    R.drawable.collage1g_22, 1, new int[]{1}));
            listItem.add(new NE_Layout(156, mActivity, R.layout.collage1g_23,
                    R.drawable.collage1g_23, 1, new int[]{1}));
            listItem.add(new NE_Layout(158, mActivity, R.layout.collage1g_25,
                    R.drawable.collage1g_25, 1, new int[]{1}));
            listItem.add(new NE_Layout(159, mActivity, R.layout.collage1g_26,
                    R.drawable.collage1g_26, 1, new int[]{1}));
            listItem.add(new NE_Layout(160, mActivity, R.layout.collage1g_27,
                    R.drawable.collage1g_27, 1, new int[]{1}));
        }
        // The two-picture block appends 23 entries. Every array has two elements, each 1, 2 or 3,
        // such as {3, 1} in the first entry and {1, 3} for most entries from 1001 onwards.
        if (numImg == 2) {
            listItem.add(new NE_Layout(66, mActivity, R.layout.collage2a, R.drawable.collage2_1, 2,
                    new int[]{3, 1}));
            listItem.add(new NE_Layout(67, mActivity, R.layout.collage2b, R.drawable.collage2_2, 2,
                    new int[]{3, 1}));
            listItem.add(new NE_Layout(68, mActivity, R.layout.collage2c, R.drawable.collage2_3, 2,
                    new int[]{3, 1}));
            listItem.add(new NE_Layout(69, mActivity, R.layout.collage2d, R.drawable.collage2_4, 2,
                    new int[]{1, 2}));
            listItem.add(new NE_Layout(70, mActivity, R.layout.collage2e, R.drawable.collage2_5, 2,
                    new int[]{1, 2}));
            listItem.add(new NE_Layout(71, mActivity, R.layout.collage2f, R.drawable.collage2_6, 2,
                    new int[]{3, 1}));
            listItem.add(new NE_Layout(78, mActivity, R.layout.collage2g, R.drawable.collage2_7, 2,
                    new int[]{2, 1}));
            // List position comes from the order of these add calls, not from the first argument.
            // Here 1 is appended after 78, so the numbers do not imply sorting. For numImg 2,
            // index 0 holds 66 and index 7 holds 1.
            listItem.add(new NE_Layout(1, mActivity, R.layout.collage2, R.drawable.collage2_8, 2,
                    new int[]{2, 2}));
            listItem.add(new NE_Layout(11, mActivity, R.layout.collage12, R.drawable.collage2_9, 2,
                    new int[]{2, 1}));
            listItem.add(new NE_Layout(12, mActivity, R.layout.collage13, R.drawable.collage2_10, 2,
                    new int[]{1, 2}));
            // Entries 15, 24 and 25 are the only two-picture entries whose arrays contain nothing
            // but 1s, {1, 1}.
            listItem.add(new NE_Layout(15, mActivity, R.layout.collage16, R.drawable.collage2_11, 2,
                    new int[]{1, 1}));
            listItem.add(new NE_Layout(24, mActivity, R.layout.collage25, R.drawable.collage2_12, 2,
                    new int[]{1, 1}));
            listItem.add(new NE_Layout(25, mActivity, R.layout.collage26, R.drawable.collage2_13, 2,
                    new int[]{1, 1}));

            // From here the first arguments jump to the range 1001 to 1010, separate from the
            // small values used in every other block. They still collide with no other value in
            // the method.
            listItem.add(new NE_Layout(1001, mActivity, R.layout.collage27, R.drawable.collage2_14, 2,
                    new int[]{1, 3}));
            listItem.add(new NE_Layout(1002, mActivity, R.layout.collage28, R.drawable.collage2_15, 2,
                    new int[]{1, 3}));
            listItem.add(new NE_Layout(1003, mActivity, R.layout.collage29, R.drawable.collage2_16, 2,
                    new int[]{1, 3}));
            listItem.add(new NE_Layout(1004, mActivity, R.layout.collage30, R.drawable.collage2_17, 2,
                    new int[]{1, 3}));
            listItem.add(new NE_Layout(1005, mActivity, R.layout.collage31, R.drawable.collage2_18, 2,
                    new int[]{1, 2}));
            listItem.add(new NE_Layout(1006, mActivity, R.layout.collage32, R.drawable.collage2_19, 2,
                    new int[]{1, 3}));
            listItem.add(new NE_Layout(1007, mActivity, R.layout.collage33, R.drawable.collage2_20, 2,
                    new int[]{1, 2}));
            listItem.add(new NE_Layout(1008, mActivity, R.layout.collage34, R.drawable.collage2_21, 2,
                    new int[]{1, 3}));
            // 1010 is appended before 1009, so the numeric value and the list index disagree
            // within this run as well. In the two-picture list, 1010 sits at index 21 and 1009 at
            // index 22.
            listItem.add(new NE_Layout(1010, mActivity, R.layout.collage34b, R.drawable.collage2_22,
                    2, new int[]{1, 3}));
            listItem.add(new NE_Layout(1009, mActivity, R.layout.collage34a, R.drawable.collage2_23,
                    2, new int[]{1, 3}));

        }
        // The three-picture block appends 29 entries. The values 122 to 130 are spread among
        // smaller values rather than grouped at the end, so index positions do not follow the
        // numbers.
        if (numImg == 3) {
            listItem.add(new NE_Layout(72, mActivity, R.layout.collage3a, R.drawable.collage3_1, 3,
                    new int[]{3, 3, 1}));
            listItem.add(new NE_Layout(73, mActivity, R.layout.collage3b, R.drawable.collage3_2, 3,
                    new int[]{1, 3, 3}));
            listItem.add(new NE_Layout(74, mActivity, R.layout.collage3c, R.drawable.collage3_3, 3,
                    new int[]{2, 2, 2}));
            listItem.add(new NE_Layout(75, mActivity, R.layout.collage3d, R.drawable.collage3_4, 3,
                    new int[]{1, 1, 1}));
            listItem.add(new NE_Layout(76, mActivity, R.layout.collage3e, R.drawable.collage3_5, 3,
                    new int[]{2, 2, 2}));
            listItem.add(new NE_Layout(77, mActivity, R.layout.collage3f, R.drawable.collage3_6, 3,
                    new int[]{2, 2, 2}));
            // Arrays with identical elements, such as {2, 2, 2} here, sit next to mixed ones such
            // as {3, 3, 1} above. Every array in this block has exactly three elements.
            listItem.add(new NE_Layout(2, mActivity, R.layout.collage3, R.drawable.collage3_7, 3,
                    new int[]{2, 2, 2}));


            listItem.add(new NE_Layout(125, mActivity, R.layout.collage3a1, R.drawable.collage3_21, 3,
                    new int[]{2, 2, 2}));
            listItem.add(new NE_Layout(126, mActivity, R.layout.collage3a2, R.drawable.collage3_22, 3,
                    new int[]{2, 2, 2}));
            listItem.add(new NE_Layout(127, mActivity, R.layout.collage3a3, R.drawable.collage3_23, 3,
                    new int[]{2, 2, 2}));

            listItem.add(new NE_Layout(4, mActivity, R.layout.collage5, R.drawable.collage3_8, 3,
                    new int[]{2, 2, 1}));
            listItem.add(new NE_Layout(6, mActivity, R.layout.collage7, R.drawable.collage3_9, 3,
                    new int[]{1, 2, 2}));
            listItem.add(new NE_Layout(129, mActivity, R.layout.collage7a, R.drawable.collage3_28, 3,
                    new int[]{1, 2, 2}));

            listItem.add(new NE_Layout(16, mActivity, R.layout.collage17, R.drawable.collage3_10, 3,
                    new int[]{1, 1, 1}));

            // The array {1, 1, 1} is shared by 75, 16, 122, 123, 124 and 128. Equal arrays across
            // entries are allowed, since each entry still differs in its layout and drawable
            // resources.
            listItem.add(new NE_Layout(122, mActivity, R.layout.collage17a, R.drawable.collage3_24, 3,
                    new int[]{1, 1, 1}));
            listItem.add(new NE_Layout(123, mActivity, R.layout.collage17b, R.drawable.collage3_25, 3,
                    new int[]{1, 1, 1}));
            listItem.add(new NE_Layout(124, mActivity, R.layout.collage17c, R.drawable.collage3_26, 3,
                    new int[]{1, 1, 1}));
            listItem.add(new NE_Layout(128, mActivity, R.layout.collage17d, R.drawable.collage3_27, 3,
                    new int[]{1, 1, 1}));

            listItem.add(new NE_Layout(18, mActivity, R.layout.collage19, R.drawable.collage3_11, 3,
                    new int[]{1, 2, 2}));
            listItem.add(new NE_Layout(19, mActivity, R.layout.collage20, R.drawable.collage3_12, 3,
                    new int[]{2, 2, 1}));
            listItem.add(new NE_Layout(34, mActivity, R.layout.collage35, R.drawable.collage3_13, 3,
                    new int[]{1, 2, 2}));
            listItem.add(new NE_Layout(35, mActivity, R.layout.collage36, R.drawable.collage3_14, 3,
                    new int[]{2, 2, 1}));
            listItem.add(new NE_Layout(36, mActivity, R.layout.collage37, R.drawable.collage3_15, 3,
                    new int[]{1, 2, 2}));
            listItem.add(new NE_Layout(37, mActivity, R.layout.collage38, R.drawable.collage3_16, 3,
                    new int[]{2, 2, 1}));
            listItem.add(new NE_Layout(38, mActivity, R.layout.collage39, R.drawable.collage3_17, 3,
                    new int[]{1, 2, 2}));

            listItem.add(new NE_Layout(62, mActivity, R.layout.collage63, R.drawable.collage3_20, 3,
                    new int[]{1, 2, 2}));

            listItem.add(new NE_Layout(130, mActivity, R.layout.collage63a, R.drawable.collage3_29, 3,
                    new int[]{1, 2, 2}));
            // The last two three-picture entries are the only ones in this block whose arrays are
            // all 3s, {3, 3, 3}.
            listItem.add(new NE_Layout(60, mActivity, R.layout.collage61, R.drawable.collage3_18, 3,
                    new int[]{3, 3, 3}));
            listItem.add(new NE_Layout(61, mActivity, R.layout.collage62, R.drawable.collage3_19, 3,
                    new int[]{3, 3, 3}));
        }

        // The four-picture block appends 20 entries, each with an array of length 4. Entry 131
        // sits at index 3, between 8 and 20, rather than after the smaller values.
        if (numImg == 4) {
            listItem.add(new NE_Layout(5, mActivity, R.layout.collage6, R.drawable.collage4_2, 4,
                    new int[]{2, 2, 2, 2}));
            listItem.add(new NE_Layout(7, mActivity, R.layout.collage8, R.drawable.collage4_3, 4,
                    new int[]{3, 3, 3, 2}));
            listItem.add(new NE_Layout(8, mActivity, R.layout.collage9, R.drawable.collage4_4, 4,
                    new int[]{2, 3, 3, 3}));
            listItem.add(new NE_Layout(131, mActivity, R.layout.collage9a, R.drawable.collage4_20, 4,
                    new int[]{2, 3, 3, 3}));
            listItem.add(new NE_Layout(20, mActivity, R.layout.collage21, R.drawable.collage4_6, 4,
                    new int[]{1, 3, 3, 3}));
            listItem.add(new NE_Layout(21, mActivity, R.layout.collage22, R.drawable.collage4_7, 4,
                    new int[]{3, 3, 3, 1}));
            listItem.add(new NE_Layout(3, mActivity, R.layout.collage4, R.drawable.collage4_1, 4,
                    new int[]{2, 2, 2, 2}));
            // Entry 17's {1, 1, 1, 1} is the only four-picture array made entirely of 1s. Every
            // other array in this block contains a 2 or a 3.
            listItem.add(new NE_Layout(17, mActivity, R.layout.collage18, R.drawable.collage4_5, 4,
                    new int[]{1, 1, 1, 1}));
            listItem.add(new NE_Layout(39, mActivity, R.layout.collage40, R.drawable.collage4_8, 4,
                    new int[]{1, 3, 3, 1}));
            listItem.add(new NE_Layout(40, mActivity, R.layout.collage41, R.drawable.collage4_9, 4,
                    new int[]{2, 3, 3, 1}));
            listItem.add(new NE_Layout(42, mActivity, R.layout.collage43, R.drawable.collage4_10, 4,
                    new int[]{3, 2, 2, 3}));
            listItem.add(new NE_Layout(43, mActivity, R.layout.collage44, R.drawable.collage4_11, 4,
                    new int[]{2, 3, 3, 2}));

            listItem.add(new NE_Layout(48, mActivity, R.layout.collage49, R.drawable.collage4_12, 4,
                    new int[]{2, 2, 3, 3}));
            listItem.add(new NE_Layout(49, mActivity, R.layout.collage50, R.drawable.collage4_13, 4,
                    new int[]{2, 3, 3, 2}));
            listItem.add(new NE_Layout(50, mActivity, R.layout.collage51, R.drawable.collage4_14, 4,
                    new int[]{3, 3, 2, 2}));
            listItem.add(new NE_Layout(51, mActivity, R.layout.collage52, R.drawable.collage4_15, 4,
                    new int[]{2, 3, 2, 1}));

            listItem.add(new NE_Layout(56, mActivity, R.layout.collage57, R.drawable.collage4_16, 4,
                    new int[]{3, 2, 2, 1}));
            listItem.add(new NE_Layout(57, mActivity, R.layout.collage58, R.drawable.collage4_17, 4,
                    new int[]{2, 1, 3, 2}));
            listItem.add(new NE_Layout(58, mActivity, R.layout.collage59, R.drawable.collage4_18, 4,
                    new int[]{1, 2, 2, 3}));
            listItem.add(new NE_Layout(59, mActivity, R.layout.collage60, R.drawable.collage4_19, 4,
                    new int[]{2, 3, 1, 2}));
        }
        // The five-picture block appends 15 entries. 133 is placed directly after 9, and 132
        // directly after 10, giving them list indices 1 and 3.
        if (numImg == 5) {
            listItem.add(new NE_Layout(9, mActivity, R.layout.collage10, R.drawable.collage5_1, 5,
                    new int[]{2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(133, mActivity, R.layout.collage10a, R.drawable.collage5_14, 5,
                    new int[]{2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(10, mActivity, R.layout.collage11, R.drawable.collage5_2, 5,
                    new int[]{3, 3, 3, 2, 2}));
            listItem.add(new NE_Layout(132, mActivity, R.layout.collage11a, R.drawable.collage5_15, 5,
                    new int[]{3, 3, 3, 2, 2}));
            listItem.add(new NE_Layout(22, mActivity, R.layout.collage23, R.drawable.collage5_3, 5,
                    new int[]{2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(23, mActivity, R.layout.collage24, R.drawable.collage5_4, 5,
                    new int[]{3, 3, 3, 2, 2}));
            listItem.add(new NE_Layout(41, mActivity, R.layout.collage42, R.drawable.collage5_5, 5,
                    new int[]{3, 3, 3, 3, 1}));

            listItem.add(new NE_Layout(44, mActivity, R.layout.collage45, R.drawable.collage5_6, 5,
                    new int[]{3, 3, 2, 3, 3}));
            listItem.add(new NE_Layout(45, mActivity, R.layout.collage46, R.drawable.collage5_7, 5,
                    new int[]{2, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(46, mActivity, R.layout.collage47, R.drawable.collage5_8, 5,
                    new int[]{3, 3, 2, 3, 3}));
            listItem.add(new NE_Layout(47, mActivity, R.layout.collage48, R.drawable.collage5_9, 5,
                    new int[]{3, 3, 3, 3, 2}));

            // The run from 116 to 119 follows 47 in add order. For numImg 5, these entries occupy
            // indices 11 to 14 of the returned list.
            listItem.add(new NE_Layout(116, mActivity, R.layout.collage111, R.drawable.collage5_10, 5,
                    new int[]{3, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(117, mActivity, R.layout.collage112, R.drawable.collage5_11, 5,
                    new int[]{3, 3, 3, 3, 2}));
            listItem.add(new NE_Layout(118, mActivity, R.layout.collage113, R.drawable.collage5_12, 5,
                    new int[]{2, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(119, mActivity, R.layout.collage114, R.drawable.collage5_13, 5,
                    new int[]{3, 3, 3, 3, 2}));

        }
        // The six-picture block appends 17 entries, with first arguments 13, 14, 52 to 55, and
        // then 79 to 89 in ascending order. Each array has six elements.
        if (numImg == 6) {
            listItem.add(new NE_Layout(13, mActivity, R.layout.collage14, R.drawable.collage6_1, 6,
                    new int[]{3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(14, mActivity, R.layout.collage15, R.drawable.collage6_2, 6,
                    new int[]{3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(52, mActivity, R.layout.collage53, R.drawable.collage6_3, 6,
                    new int[]{3, 3, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(53, mActivity, R.layout.collage54, R.drawable.collage6_4, 6,
                    new int[]{2, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(54, mActivity, R.layout.collage55, R.drawable.collage6_5, 6,
                    new int[]{3, 3, 3, 2, 3, 3}));
            listItem.add(new NE_Layout(55, mActivity, R.layout.collage56, R.drawable.collage6_6, 6,
                    new int[]{3, 3, 3, 3, 3, 2}));
            // From here 79 through 89 follow in ascending order, taking indices 6 to 16 of the
            // six-picture list.
            listItem.add(new NE_Layout(79, mActivity, R.layout.collage64, R.drawable.collage6_7, 6,
                    new int[]{2, 2, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(80, mActivity, R.layout.collage65, R.drawable.collage6_8, 6,
                    new int[]{3, 3, 3, 3, 2, 2}));
            listItem.add(new NE_Layout(81, mActivity, R.layout.collage66, R.drawable.collage6_9, 6,
                    new int[]{2, 3, 3, 2, 3, 3}));
            listItem.add(new NE_Layout(82, mActivity, R.layout.collage67, R.drawable.collage6_10, 6,
                    new int[]{3, 3, 2, 3, 3, 2}));
            listItem.add(new NE_Layout(83, mActivity, R.layout.collage68, R.drawable.collage6_11, 6,
                    new int[]{1, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(84, mActivity, R.layout.collage69, R.drawable.collage6_12, 6,
                    new int[]{3, 3, 3, 3, 1, 3}));
            listItem.add(new NE_Layout(85, mActivity, R.layout.collage70, R.drawable.collage6_13, 6,
                    new int[]{2, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(86, mActivity, R.layout.collage71, R.drawable.collage6_14, 6,
                    new int[]{1, 2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(87, mActivity, R.layout.collage72, R.drawable.collage6_15, 6,
                    new int[]{3, 3, 3, 2, 2, 1}));
            listItem.add(new NE_Layout(88, mActivity, R.layout.collage73, R.drawable.collage6_16, 6,
                    new int[]{3, 3, 3, 3, 3, 2}));
            listItem.add(new NE_Layout(89, mActivity, R.layout.collage74, R.drawable.collage6_17, 6,
                    new int[]{2, 3, 3, 3, 3, 3}));
        }
        // The seven-picture block appends 9 entries, with first arguments 90 to 98 in ascending
        // order. Each array holds seven elements, and the last three entries, 96 to 98, use arrays
        // made only of 3s.
        if (numImg == 7) {
            listItem.add(new NE_Layout(90, mActivity, R.layout.collage75, R.drawable.collage7_1, 7,
                    new int[]{2, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(91, mActivity, R.layout.collage76, R.drawable.collage7_2, 7,
                    new int[]{3, 3, 3, 3, 3, 3, 2}));
            listItem.add(new NE_Layout(92, mActivity, R.layout.collage77, R.drawable.collage7_3, 7,
                    new int[]{3, 3, 3, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(93, mActivity, R.layout.collage78, R.drawable.collage7_4, 7,
                    new int[]{1, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(94, mActivity, R.layout.collage79, R.drawable.collage7_5, 7,
                    new int[]{3, 3, 3, 1, 3, 3, 3}));
            listItem.add(new NE_Layout(95, mActivity, R.layout.collage80, R.drawable.collage7_6, 7,
                    new int[]{3, 3, 3, 3, 3, 3, 1}));
            listItem.add(new NE_Layout(96, mActivity, R.layout.collage81, R.drawable.collage7_7, 7,
                    new int[]{3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(97, mActivity, R.layout.collage82, R.drawable.collage7_8, 7,
                    new int[]{3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(98, mActivity, R.layout.collage83, R.drawable.collage7_9, 7,
                    new int[]{3, 3, 3, 3, 3, 3, 3}));
        }
        // The eight-picture block appends 10 entries: 99 to 107 in order, then 115. Numerically,
        // 115 comes after the nine-picture values 108 to 114 below.
        if (numImg == 8) {
            listItem.add(new NE_Layout(99, mActivity, R.layout.collage84, R.drawable.collage8_1, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(100, mActivity, R.layout.collage85, R.drawable.collage8_2, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(101, mActivity, R.layout.collage86, R.drawable.collage8_3, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            // Entry 102 is the only eight-picture array with two 2s, at zero-based indices 3 and
            // 4. The other entries here have at most one 2.
            listItem.add(new NE_Layout(102, mActivity, R.layout.collage87, R.drawable.collage8_4, 8,
                    new int[]{3, 3, 3, 2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(103, mActivity, R.layout.collage88, R.drawable.collage8_5, 8,
                    new int[]{3, 3, 3, 2, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(104, mActivity, R.layout.collage89, R.drawable.collage8_6, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(105, mActivity, R.layout.collage90, R.drawable.collage8_7, 8,
                    new int[]{3, 3, 3, 2, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(106, mActivity, R.layout.collage91, R.drawable.collage8_8, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(107, mActivity, R.layout.collage92, R.drawable.collage8_9, 8,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(115, mActivity, R.layout.collage100, R.drawable.collage8_10, 8,
                    new int[]{3, 3, 3, 3, 2, 3, 3, 3}));
        }
        // The nine-picture block handles the largest count supported. It appends 7 entries with
        // first arguments 108 to 114, each array holding nine elements. Any numImg above 9 reaches
        // the return with nothing appended.
        if (numImg == 9) {
            listItem.add(new NE_Layout(108, mActivity, R.layout.collage93, R.drawable.collage9_1, 9,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(109, mActivity, R.layout.collage94, R.drawable.collage9_2, 9,
                    new int[]{3, 3, 3, 2, 2, 2, 3, 3, 3}));
            listItem.add(new NE_Layout(110, mActivity, R.layout.collage95, R.drawable.collage9_3, 9,
                    new int[]{3, 3, 3, 2, 2, 2, 2, 2, 2}));
            listItem.add(new NE_Layout(111, mActivity, R.layout.collage96, R.drawable.collage9_4, 9,
                    new int[]{2, 3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(112, mActivity, R.layout.collage97, R.drawable.collage9_5, 9,
                    new int[]{2, 2, 3, 3, 3, 2, 2, 2, 2}));
            listItem.add(new NE_Layout(113, mActivity, R.layout.collage98, R.drawable.collage9_6, 9,
                    new int[]{3, 3, 3, 3, 3, 3, 3, 3, 3}));
            listItem.add(new NE_Layout(114, mActivity, R.layout.collage99, R.drawable.collage9_7, 9,
                    new int[]{3, 3, 3, 2, 3, 3, 3, 3, 3}));
        }

        // The list is returned even when no block matched. Callers therefore get an empty list
        // rather than null for an unsupported count.
        return listItem;
    }

    /**
     * Returns 11 frame entries in a fixed order. Each NE_Sms receives two drawable resource ids
     * followed by two colour ints. Unlike getListCollage, it takes no Activity, since it passes
     * only resource ids and colours.
     */
    public static List<NE_Sms> frameList() {
        // A fresh list is created on each call, as in getListCollage. Edits one caller makes to a
        // returned list do not appear in the next call's result.
        List<NE_Sms> items = new ArrayList<>();
        // Every entry uses the same pair of colours: Color.parseColor turns "#000000" into opaque
        // black and "#ffffff" into opaque white. These strings are parsed again for each entry on
        // every call. Both are valid six-digit hex strings, so parseColor's
        // IllegalArgumentException for malformed input cannot arise from these literals.
        items.add(new NE_Sms(R.drawable.cborderno, R.drawable.bborder12, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        // The order of the add calls is the list order, and the numeric suffixes in the resource
        // names do not follow it. For example, 13 comes before 11, and 1 appears at index 6.
        items.add(new NE_Sms(R.drawable.cborder13, R.drawable.bborder13, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder11, R.drawable.bborder11, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder8, R.drawable.bborder8, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder5, R.drawable.bborder5, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder2, R.drawable.bborder2, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder1, R.drawable.bborder1, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder7, R.drawable.bborder7, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder6, R.drawable.bborder6, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder9, R.drawable.bborder9, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        items.add(new NE_Sms(R.drawable.cborder10, R.drawable.bborder10, Color.parseColor("#000000"), Color.parseColor("#ffffff")));
        // The returned list always holds exactly these 11 entries. Unlike getListCollage, no input
        // can leave it empty.
        return items;
    }
}
