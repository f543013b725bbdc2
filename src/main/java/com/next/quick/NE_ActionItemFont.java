/*
 * Carries the same action-entry data as NE_ActionItem plus a font string. The font is set in
 * either constructor or through setFont, and every field sits behind a plain getter and setter.
 */
package com.next.quick;

import android.graphics.Bitmap;

public class NE_ActionItemFont {

	private int title = -1;
	private String titleStr = "";
	private int actionId = -1;
	private Bitmap thumb;

	private boolean selected;

	private boolean sticky;

	private int iconResource;

	/**
	 * Either constructor overwrites this with the value it is given, which may be null, so the
	 * empty default only shows through a setter path.
	 */
	private String font = "";
	
	/**
	 * With an int title, titleStr keeps its empty default.
	 */
	public NE_ActionItemFont(int actionId, int title, int iconResource, String _font) {
		this.title = title;
		this.iconResource = iconResource;
		this.actionId = actionId;
		this.font = _font;
	}

	/**
	 * With a string title, title keeps its -1 default.
	 */
	public NE_ActionItemFont(int actionId, String titleS, int iconResource, String _font) {
		this.titleStr = titleS;
		this.iconResource = iconResource;
		this.actionId = actionId;
		this.font = _font;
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


	/**
	 * Returns whatever the constructor or setFont last stored, with no fallback for null.
	 */
	public String getFont() {
		return font;
	}


	public void setFont(String font) {
		this.font = font;
	}


	

}
