/*
 * Builds a new list per call with three android_asset file URLs, comic1.png to comic3.png in the
 * Comic folder, each wrapped in an NE_Photo.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class NE_Mana_Comic {

	public static List<NE_Photo> getList() {
		List<NE_Photo> listItem = new ArrayList<>();
		String folder = "Comic";
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/comic1.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/comic2.png"));
		listItem.add(new NE_Photo("file:///android_asset/" + folder + "/comic3.png"));
		return listItem;
	}
}
