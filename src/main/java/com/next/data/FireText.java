/*
 * Builds a new list on each call with three android_asset file URLs, firet1.png to firet3.png in
 * the firetext folder, each wrapped in an NE_Photo.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class FireText {

	public static List<NE_Photo> init(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String path ="file:///android_asset/firetext";
		
		listItem.add(new NE_Photo(path + "/firet1.png"));
		listItem.add(new NE_Photo(path + "/firet2.png"));
		listItem.add(new NE_Photo(path + "/firet3.png"));
	
		return listItem;
	}
	
}
