/*
 * Builds a new list on each call with three android_asset file URLs, lightt1.png to lightt3.png in
 * the lighttext folder, each wrapped in an NE_Photo.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class LightText {

	public static List<NE_Photo> init(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String path ="file:///android_asset/lighttext";
		
		listItem.add(new NE_Photo(path + "/lightt1.png"));
		listItem.add(new NE_Photo(path + "/lightt2.png"));
		listItem.add(new NE_Photo(path + "/lightt3.png"));
	
		return listItem;
	}
	
}
