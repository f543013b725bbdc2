/*
 * Records one selectable media item with an id, an sdcard path, a folder id, a thumbnail path and
 * a selection flag, plus an optional preview View. Every field has a setter, and a new item always
 * starts unselected.
 */
package com.next.bean;

import android.view.View;

public class NE_Item
{

	private String ID;
	private boolean isSeleted = false;
	private String idFolder;
	private String thumb;
	private String sdcardPath;
	/**
	 * The constructor does not set this, so it stays null until setvPreview is called.
	 */
	private View vPreview;

	public NE_Item(String ID, String sdcardPath, String idFolder, String thumb)
	{
		this.ID = ID;
		this.sdcardPath = sdcardPath;
		this.isSeleted = false;
		this.idFolder = idFolder;
		this.thumb = thumb;

	}

	public String getID()
	{
		return ID;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public String getThumb()
	{
		return thumb;
	}

	public void setThumb(String thumb)
	{
		this.thumb = thumb;
	}

	public String getSdcardPath()
	{
		return sdcardPath;
	}

	public void setSdcardPath(String sdcardPath)
	{
		this.sdcardPath = sdcardPath;
	}

	public boolean isSeleted()
	{
		return isSeleted;
	}

	/**
	 * Only this setter changes the selection flag after construction.
	 */
	public void setSeleted(boolean isSeleted)
	{
		this.isSeleted = isSeleted;
	}

	public String getIdFolder()
	{
		return idFolder;
	}

	public void setIdFolder(String idFolder)
	{
		this.idFolder = idFolder;
	}

	public View getvPreview()
	{
		return vPreview;
	}

	public void setvPreview(View vPreview)
	{
		this.vPreview = vPreview;
	}

}
