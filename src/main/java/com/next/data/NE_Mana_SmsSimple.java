/*
 * Builds a fresh list of 43 NE_Sms entries, each made from two drawable resource ids and a Color
 * constant, with no Activity check and no optional leading entry. The entries, their order and
 * their colors are the same as the 43 smssimple entries that NE_Mana_Sms.listMessage adds before
 * its smsnew block. The two lists stay alike only while both are edited together. Nothing is
 * cached, and each call creates a new list and new entries.
 */
package com.next.data;

import android.graphics.Color;

import com.next.bean.NE_Sms;
import com.next.collagelib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A static factory only; no fields or instances are needed.
 */
public class NE_Mana_SmsSimple {
	
	
	/**
	 * Always returns 43 entries with the smssimple0 entry at index 0. Its indices line up with
	 * NE_Mana_Sms.listMessage(Activity) only when that method skips its optional first entry;
	 * otherwise they are off by one. Example: smssimple36 is index 1 here and index 2 in the
	 * 133-entry result.
	 */
	public static List<NE_Sms> listMessage(){
		List<NE_Sms> listItem = new ArrayList<NE_Sms>();
		// The first entry pairs smssimple0 with R.drawable.none rather than a same-numbered
		// drawable. Every other entry pairs a p-suffixed id with the same-numbered id without it.
		listItem.add(new NE_Sms(R.drawable.smssimple0     ,R.drawable.none                                , Color.WHITE));
		listItem.add(new NE_Sms(R.drawable.smssimple36p   ,R.drawable.smssimple36                         , Color.WHITE));
		// Only this entry and those for smssimple2 and smssimple9 use Color.BLACK; the remaining
		// 40 use Color.WHITE.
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
		// Order is insertion order, not numeric: 22 and 23 come between 10 and 11, and 25 and 26
		// precede 24, so index-based selection sees this sequence.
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
		listItem.add(new NE_Sms(R.drawable.smssimple35p   ,R.drawable.smssimple35                         , Color.WHITE));
		
		// Returned without keeping a reference, so callers may add, remove or reorder entries
		// without affecting the next call.
		return listItem;
	}
	
	
}
