/*
 * Holds string keys as public constants so every piece of code using a key refers to identical
 * text.
 */
package com.next.main;

public class NE_Common_Grid {
	public static final String LIST_PHOTO = "LISTPHOTO";
	public static final String NUM_SLOT = "NUMBER_SLOTS";
	public static final String ID_LAYOUT = "IDLAYOUT";
	public static final String ID_FRAME = "IDFRAME";
	public static final String KEY_APPLYALLTEXT = "APPLYALLTEXT";
}
