/*
 * Holds the data for one action entry: an id, a title given either as an int or as a string, an
 * icon int, an optional bitmap thumb, and selected and sticky flags. All of these are read and
 * written through plain getters and setters.
 */
package com.next.quick;

import android.graphics.Bitmap;

/**
 * Action item, contains information about Resource and Action Id Title can be
 * provided or resource onverwise.
 * 
 */
public class NE_ActionItem {

	private int title = -1;
	private String titleStr = "";
	private int actionId = -1;
	private Bitmap thumb;

	private boolean selected;

	private boolean sticky;

	private int iconResource;

	/**
	 * Leaves titleStr at its empty default, so users of this form read the title from getTitle.
	 */
	public NE_ActionItem(int actionId, int title, int iconResource) {
		this.title = title;
		this.iconResource = iconResource;
		this.actionId = actionId; 
	}

	/**
	 * Leaves title at its -1 default, so the text lives in titleStr instead.
	 */
	public NE_ActionItem(int actionId, String titleS, int iconResource) {
		this.titleStr = titleS;
		this.iconResource = iconResource;
		this.actionId = actionId;
	}
	
	/**
	 * All three ints become -1 here, and the two- and one-argument forms below likewise pass -1
	 * for whichever value they omit.
	 */
	public NE_ActionItem() {
		this(-1, -1, -1);
	}

	public NE_ActionItem(int actionId, int title) {
		this(actionId, title, -1);
	}

	public NE_ActionItem(int iconResource) {
		this(-1, -1, iconResource);
	}


	public void setTitle(int title) {
		this.title = title;
	}
	
 
	public int getTitle() {
		return this.title;
	} 

	public String getTitleStr() {
		return this.titleStr;
	}
	public void setTitleStr(String str) {
		this.titleStr = str;
	}
	
	public void setIcon(int iconRes) {
		this.iconResource = iconRes;
	}

	 
	public int getIcon() {
		return this.iconResource;
	}


	public void setActionId(int actionId) {
		this.actionId = actionId;
	}


	public int getActionId() {
		return this.actionId;
	}


	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

  
	public boolean isSticky() {
		return this.sticky;
	}

 
	public void setSelected(boolean selected) {
		this.selected = selected;
	}


	public boolean isSelected() {
		return this.selected;
	}


	public void setThumb(Bitmap thumb) {
		this.thumb = thumb;
	}


	public Bitmap getThumb() {
		return this.thumb;
	}

}
