/*
 * Builds a list of 36 NE_Photo entries, each made from a file name string and the same folder
 * string "neontext". The names run from neont1 to neont36 in ascending order, each beginning with
 * a slash and ending in .png. Each call returns a new list.
 */
package com.next.data;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * A static factory only; no state is kept between calls.
 */
public class NeonText {

	public static List<NE_Photo> init(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		// Shared by all 36 entries, so changing this one value changes the second argument of
		// every NE_Photo built below.
		String path ="neontext";
		
		// Every name starts with "/", and the order matches the number after neont, so index i
		// holds neont(i+1); for example, index 0 is neont1 and index 35 is neont36.
		listItem.add(new NE_Photo("/neont1_zpsjvflkw2k.png",path));
		listItem.add(new NE_Photo("/neont2_zpsisz4ent2.png",path));
		listItem.add(new NE_Photo("/neont3_zpsj5cqyzfm.png",path));
		listItem.add(new NE_Photo("/neont4_zpsaqazirss.png",path));
		listItem.add(new NE_Photo("/neont5_zpsnvcxoirf.png",path));
		listItem.add(new NE_Photo("/neont6_zpsbpzdeai1.png",path));
		listItem.add(new NE_Photo("/neont7_zpstfkhpbem.png",path));
		listItem.add(new NE_Photo("/neont8_zpsmz0umjbw.png",path));
		listItem.add(new NE_Photo("/neont9_zpsxthq0rsv.png",path));
		listItem.add(new NE_Photo("/neont10_zpsqkzmtpqz.png",path));
		listItem.add(new NE_Photo("/neont11_zpskanqp7na.png",path));
		listItem.add(new NE_Photo("/neont12_zpsxgzolbab.png",path));
		listItem.add(new NE_Photo("/neont13_zpsrlma4ct7.png",path));
		listItem.add(new NE_Photo("/neont14_zpsqneiymt2.png",path));
		listItem.add(new NE_Photo("/neont15_zpsae059fd4.png",path));
		listItem.add(new NE_Photo("/neont16_zpsgpwsj39h.png",path));
		listItem.add(new NE_Photo("/neont17_zps3z4ahgr8.png",path));
		listItem.add(new NE_Photo("/neont18_zpshwkdikle.png",path));
		listItem.add(new NE_Photo("/neont19_zpsz4lnem7a.png",path));
		listItem.add(new NE_Photo("/neont20_zpsevrscfon.png",path));
		listItem.add(new NE_Photo("/neont21_zps5oui4dw5.png",path));
		listItem.add(new NE_Photo("/neont22_zpsnmvbof9z.png",path));
		listItem.add(new NE_Photo("/neont23_zpsc9ts1de6.png",path));
		listItem.add(new NE_Photo("/neont24_zpsulc7mn5n.png",path));
		listItem.add(new NE_Photo("/neont25_zpsu6o2vdy6.png",path));
		listItem.add(new NE_Photo("/neont26_zpsklsbuesh.png",path));
		listItem.add(new NE_Photo("/neont27_zpsxpq6efjw.png",path));
		listItem.add(new NE_Photo("/neont28_zpsqlqnqwq5.png",path));
		listItem.add(new NE_Photo("/neont29_zpsvobz3tin.png",path));
		listItem.add(new NE_Photo("/neont30_zpsutcp0zbb.png",path));
		listItem.add(new NE_Photo("/neont31_zpsv1qtu5kp.png",path));
		listItem.add(new NE_Photo("/neont32_zpsqfae2x7b.png",path));
		listItem.add(new NE_Photo("/neont33_zpsfezy4czo.png",path));
		listItem.add(new NE_Photo("/neont34_zps71x3aujf.png",path));
		listItem.add(new NE_Photo("/neont35_zpsttyktdzt.png",path));
		listItem.add(new NE_Photo("/neont36_zpssnajvkgx.png",path));
	
		// A new list on each call; nothing here holds on to it after returning.
		return listItem;
	}
	
}
