/*
 * Builds a new list of 63 photo entries, with asset URIs running from gridsticker (1).png to
 * gridsticker (63).png.
 */
package com.next.main;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class DataGridSticker {
	public static List<NE_Photo> list(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		for (int i = 1; i <= 63; i++) {
			listItem.add(new NE_Photo("file:///android_asset/pic/gridsticker (" + i + ").png"));
		}
		return listItem;
	}
}
