/*
 * Holds one folder entry: an id, a display name, a cover photo path and an item count, where photo
 * and count can change after creation.
 */
package com.next.bean;

public class NE_Folder
{

	private String id;
	private String name;
	private String photo;
	private int count;

	/**
	 * PopupFolder shows a blank count when count is negative and a grey cover when photo is null.
	 */
	public NE_Folder(String id, String name, String photo, int count)
	{
		this.id = id;
		this.name = name;
		this.photo = photo;
		this.count = count;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getPhoto()
	{
		return photo;
	}

	public void setPhoto(String photo)
	{
		this.photo = photo;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}
}
