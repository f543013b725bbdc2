/*
 * Builds the catalogue of message-style entries as a fresh list of NE_Sms objects. Each entry is
 * made from two drawable resource ids and a Color constant. The no-argument overload delegates to
 * the Activity overload with null. The Activity is consulted only through its package name, to
 * decide whether one extra leading entry is added. After that optional entry, the list always
 * receives the same 132 entries in a fixed order: 43 smssimple entries, 11 smsnew entries and 78
 * mbubble entries. No state is kept between calls, so each call allocates a new list and new
 * entries.
 */
package com.next.data;

import android.app.Activity;
import android.graphics.Color;

import com.next.bean.NE_Sms;
import com.next.collagelib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields; nothing is cached, so the contents and order
 * below are rebuilt on every call.
 */
public class NE_Mana_Sms {
	
	
	
	
	/**
	 * Overload for callers without an Activity. Passing null makes the package check below true,
	 * so this result always starts with the extra smsmore entry and has 133 entries.
	 */
	public static List<NE_Sms> listMessage(){
		return listMessage(null);
	}
	
	/**
	 * Returns the entries in insertion order, and index positions shift by one depending on
	 * mActivity, because the optional entry is added before everything else. With a non-null
	 * Activity whose package name equals the literal tested below, the list has 132 entries and
	 * the smssimple0 entry is at index 0. With null or any other package, it has 133 entries and
	 * smssimple0 is at index 1.
	 */
	public static List<NE_Sms> listMessage(Activity mActivity){
		// A new ArrayList on each call that ends up holding 132 or 133 entries; nothing is shared
		// with earlier results.
		List<NE_Sms> listItem = new ArrayList<NE_Sms>();
		
		// The extra entry is added when mActivity is null or when its package name differs from
		// the literal. Because || short-circuits on the null case, getPackageName is reached only
		// for a non-null Activity. Example: listMessage() passes null, so the first operand is
		// true and the entry is added without touching the Activity.
		if(mActivity == null|| (mActivity != null && !mActivity.getPackageName().equals("com.next.textonphoto"))){
			// Unlike every other entry, the second argument here is the int literal 1000 rather
			// than an R.drawable id. Code reading that field therefore cannot assume it always
			// names a drawable.
			listItem.add(new NE_Sms(R.drawable.smsmore, 1000, Color.BLACK));
		}
		
		// First of 43 smssimple entries that match NE_Mana_SmsSimple.listMessage() entry for
		// entry, in the same order and with the same colors. Editing one list without the other
		// makes them diverge. This entry pairs smssimple0 with R.drawable.none instead of a
		// same-numbered smssimple drawable.
		listItem.add(new NE_Sms(R.drawable.smssimple0     ,R.drawable.none                                , Color.WHITE));
		// From here on, each entry pairs the id of a p variant with the same-numbered id without
		// the p, plus Color.WHITE or Color.BLACK. These are the opaque ARGB ints 0xFFFFFFFF and
		// 0xFF000000.
		listItem.add(new NE_Sms(R.drawable.smssimple36p   ,R.drawable.smssimple36                         , Color.WHITE));
		// Uses BLACK, like the smssimple2 and smssimple9 entries below; every other smssimple
		// entry uses WHITE.
		listItem.add(new NE_Sms(R.drawable.smssimple37p   ,R.drawable.smssimple37                         , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.smssimple38p   ,R.drawable.smssimple38                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple39p   ,R.drawable.smssimple39                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple40p   ,R.drawable.smssimple40                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple41p   ,R.drawable.smssimple41                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple42p   ,R.drawable.smssimple42                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple1p    ,R.drawable.smssimple1                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple2p    ,R.drawable.smssimple2                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.smssimple3p    ,R.drawable.smssimple3                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple4p    ,R.drawable.smssimple4                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple5p    ,R.drawable.smssimple5                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple6p    ,R.drawable.smssimple6                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple7p    ,R.drawable.smssimple7                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple8p    ,R.drawable.smssimple8                          , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple9p    ,R.drawable.smssimple9                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.smssimple10p   ,R.drawable.smssimple10                         , Color.WHITE));
		// Order follows the add calls, not the numbers in the names: smssimple22 and 23 sit
		// between 10 and 11, and 25 and 26 come before 24. Anything that selects by index gets
		// this sequence.
		listItem.add(new NE_Sms(R.drawable.smssimple22p   ,R.drawable.smssimple22                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple23p   ,R.drawable.smssimple23                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple11p   ,R.drawable.smssimple11                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple12p   ,R.drawable.smssimple12                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple13p   ,R.drawable.smssimple13                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple14p   ,R.drawable.smssimple14                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple15p   ,R.drawable.smssimple15                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple16p   ,R.drawable.smssimple16                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple17p   ,R.drawable.smssimple17                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple18p   ,R.drawable.smssimple18                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple19p   ,R.drawable.smssimple19                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple20p   ,R.drawable.smssimple20                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple21p   ,R.drawable.smssimple21                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple25p   ,R.drawable.smssimple25                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple26p   ,R.drawable.smssimple26                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple24p   ,R.drawable.smssimple24                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple27p   ,R.drawable.smssimple27                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple28p   ,R.drawable.smssimple28                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple29p   ,R.drawable.smssimple29                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple30p   ,R.drawable.smssimple30                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple31p   ,R.drawable.smssimple31                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple32p   ,R.drawable.smssimple32                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple33p   ,R.drawable.smssimple33                         , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple34p   ,R.drawable.smssimple34                         , Color.WHITE));
		// Last smssimple entry; at this point the list holds 43 entries, or 44 with the optional
		// first one, before the smsnew block begins.
		listItem.add(new NE_Sms(R.drawable.smssimple35p   ,R.drawable.smssimple35                         , Color.WHITE));
		// First of the 11 smsnew entries, all with Color.WHITE; their numbers skip values, for
		// example 41 through 43 are absent.
		listItem.add(new NE_Sms(R.drawable.smsnew40p      ,R.drawable.smsnew40                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew44p      ,R.drawable.smsnew44                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew46p      ,R.drawable.smsnew46                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew50p      ,R.drawable.smsnew50                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew51p      ,R.drawable.smsnew51                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew55p      ,R.drawable.smsnew55                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew56p      ,R.drawable.smsnew56                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew57p      ,R.drawable.smsnew57                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew59p      ,R.drawable.smsnew59                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew60p      ,R.drawable.smsnew60                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smsnew63p      ,R.drawable.smsnew63                            , Color.WHITE));
		// The 78 mbubble entries start here and fill the rest of the list. They use Color.BLACK
		// except for mbubble2, 72, 75, 80 and 81, which use WHITE.
		listItem.add(new NE_Sms(R.drawable.mbubble_p82    ,R.drawable.mbubble82                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p83    ,R.drawable.mbubble83                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p84    ,R.drawable.mbubble84                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p85    ,R.drawable.mbubble85                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p86    ,R.drawable.mbubble86                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p87    ,R.drawable.mbubble87                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p88    ,R.drawable.mbubble88                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p89    ,R.drawable.mbubble89                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p90    ,R.drawable.mbubble90                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p91    ,R.drawable.mbubble91                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p92    ,R.drawable.mbubble92                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p93    ,R.drawable.mbubble93                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p94    ,R.drawable.mbubble94                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p95    ,R.drawable.mbubble95                           , Color.BLACK));
		// Again the order is not numeric: 128 and 129 come before 62 to 66, and 61, 43, 47, 46, 45
		// and 42 follow. Positions cannot be computed from the numbers in the names.
		listItem.add(new NE_Sms(R.drawable.mbubble_p128   ,R.drawable.mbubble128                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p129   ,R.drawable.mbubble129                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p62    ,R.drawable.mbubble62                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p63    ,R.drawable.mbubble63                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p64    ,R.drawable.mbubble64                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p65    ,R.drawable.mbubble65                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p66    ,R.drawable.mbubble66                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p61    ,R.drawable.mbubble61                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p43    ,R.drawable.mbubble43                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p47    ,R.drawable.mbubble47                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p46    ,R.drawable.mbubble46                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p45    ,R.drawable.mbubble45                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p42    ,R.drawable.mbubble42                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p28    ,R.drawable.mbubble28                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p30    ,R.drawable.mbubble30                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p31    ,R.drawable.mbubble31                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p33    ,R.drawable.mbubble33                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p35    ,R.drawable.mbubble35                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p38    ,R.drawable.mbubble38                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p39    ,R.drawable.mbubble39                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p40    ,R.drawable.mbubble40                           , Color.BLACK));
		// One of the five WHITE mbubble entries; the other four are 72, 75, 80 and 81 further
		// down.
		listItem.add(new NE_Sms(R.drawable.mbubble_p2     ,R.drawable.mbubble2                            , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.mbubble_p4     ,R.drawable.mbubble4                            , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p5     ,R.drawable.mbubble5                            , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p7     ,R.drawable.mbubble7                            , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p8     ,R.drawable.mbubble8                            , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p9     ,R.drawable.mbubble9                            , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p12    ,R.drawable.mbubble12                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p13    ,R.drawable.mbubble13                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p15    ,R.drawable.mbubble15                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p18    ,R.drawable.mbubble18                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p19    ,R.drawable.mbubble19                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p20    ,R.drawable.mbubble20                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p21    ,R.drawable.mbubble21                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p22    ,R.drawable.mbubble22                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p23    ,R.drawable.mbubble23                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p25    ,R.drawable.mbubble25                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p26    ,R.drawable.mbubble26                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p36    ,R.drawable.mbubble36                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p37    ,R.drawable.mbubble37                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p67    ,R.drawable.mbubble67                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p69    ,R.drawable.mbubble69                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p71    ,R.drawable.mbubble71                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p72    ,R.drawable.mbubble72                           , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.mbubble_p73    ,R.drawable.mbubble73                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p74    ,R.drawable.mbubble74                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p75    ,R.drawable.mbubble75                           , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.mbubble_p76    ,R.drawable.mbubble76                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p77    ,R.drawable.mbubble77                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p79    ,R.drawable.mbubble79                           , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p80    ,R.drawable.mbubble80                           , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.mbubble_p81    ,R.drawable.mbubble81                           , Color.WHITE));
		// The last block jumps from 81 to 101 and ends with 127, since 128 and 129 were added
		// earlier, so the final element is always the mbubble127 entry.
		listItem.add(new NE_Sms(R.drawable.mbubble_p101   ,R.drawable.mbubble101                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p106   ,R.drawable.mbubble106                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p107   ,R.drawable.mbubble107                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p114   ,R.drawable.mbubble114                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p115   ,R.drawable.mbubble115                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p116   ,R.drawable.mbubble116                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p117   ,R.drawable.mbubble117                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p118   ,R.drawable.mbubble118                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p119   ,R.drawable.mbubble119                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p122   ,R.drawable.mbubble122                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p124   ,R.drawable.mbubble124                          , Color.BLACK));
		listItem.add(new NE_Sms(R.drawable.mbubble_p127   ,R.drawable.mbubble127                          , Color.BLACK));

		
		// No reference is kept here, and each call creates new NE_Sms objects, so changes a caller
		// makes to one result never show up in another.
		return listItem;
	}
	
	
}
