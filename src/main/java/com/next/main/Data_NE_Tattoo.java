/*
 * Builds, on each call, a new list of photo entries for one category of tattoo images stored as
 * Android assets. Every method follows the same pattern: a folder under data/ named after the
 * category, a count held in a one-element array, and a loop from 1 to that count. The loop forms
 * each asset URI as name (i).png. Each entry receives the same URI twice, plus the flag true.
 * Nothing here checks that the files exist, so each count must match the numbered images shipped
 * in its folder.
 */
package com.next.main;

import com.next.bean.NE_Photo;

import java.util.ArrayList;
import java.util.List;

public class Data_NE_Tattoo {
	public static List<NE_Photo> initAnchor(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "anchor";
		String folder = "data/"+name;
		// The count is read from arrInt[0]. For anchor, 18 yields entries (1) through (18), so the
		// list size equals the count and numbering starts at 1, not 0.
		int[] arrInt = new int[]{18};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));

		}	
		return listItem;
	}

	/**
	 * Same pattern with 217 animal images, the largest count in this class.
	 */
	public static List<NE_Photo> initAnimal(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "animal";
		String folder = "data/"+name;
		int[] arrInt = new int[]{217};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	public static List<NE_Photo> initCross(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "cross";
		String folder = "data/"+name;
		int[] arrInt = new int[]{24};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	public static List<NE_Photo> initDragon(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "dragon";
		String folder = "data/"+name;
		int[] arrInt = new int[]{92};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	public static List<NE_Photo> initFlower(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "flower";
		String folder = "data/"+name;
		int[] arrInt = new int[]{55};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	/**
	 * Reads from data/text, so both the folder and the file stem are text, giving text (1).png
	 * through text (48).png.
	 */
	public static List<NE_Photo> initKanj(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "text";
		String folder = "data/"+name;
		int[] arrInt = new int[]{48};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	/**
	 * Gives 102 entries from data/love, in ascending numeric order because the loop counts upward.
	 */
	public static List<NE_Photo> initLove(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "love";
		String folder = "data/"+name;
		int[] arrInt = new int[]{102};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	public static List<NE_Photo> initMan(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "man";
		String folder = "data/"+name;
		int[] arrInt = new int[]{77};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	public static List<NE_Photo> initOther(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "other";
		String folder = "data/"+name;
		int[] arrInt = new int[]{96};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}

	/**
	 * Gives 121 entries from data/pattern. A count of zero would skip the loop and return an empty
	 * list rather than fail.
	 */
	public static List<NE_Photo> initPattern(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "pattern"; 
		String folder = "data/"+name;
		int[] arrInt = new int[]{121};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}
	

	/**
	 * The smallest set here, nine entries numbered 1 to 9 from data/phoenix.
	 */
	public static List<NE_Photo> initPhoenix(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "phoenix";
		String folder = "data/"+name;
		int[] arrInt = new int[]{9};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}
	

	/**
	 * Returns 79 skull entries. Each call builds a separate ArrayList, so changes to one result do
	 * not affect another.
	 */
	public static List<NE_Photo> initSkull(){
		List<NE_Photo> listItem = new ArrayList<NE_Photo>();
		String name = "skull";
		String folder = "data/"+name;
		int[] arrInt = new int[]{79};
		for (int i =  1 ;i <= arrInt[0]; i++) {
			listItem.add(new NE_Photo("file:///android_asset/"+folder+"/"+name+" ("+i+").png" , 
					"file:///android_asset/"+folder+"/"+name+" ("+i+").png",true));
		}	
		return listItem;
	}
	
}
