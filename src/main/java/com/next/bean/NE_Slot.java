/*
 * Represents one cell of a layout: a container view plus the resource ids of its image, frame,
 * menu button and text views. Each getter looks its view up in the container with findViewById on
 * first use and caches it. The slot also carries display state: scale type, scale factor, a type
 * value and its index.
 */
package com.next.bean;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.view.imagezoom.ImageZoom;

public class NE_Slot
{
	private View contener;
	private ImageZoom img;
	private View frame;
	private Button menu;
	private TextView tvw;

	/**
	 * Starts at FIT_START with a scale of 1; only the setters change these values.
	 */
	private ImageView.ScaleType sy = ImageView.ScaleType.FIT_START;
	private float scale = 1f;
	private int type_spamlesize = 1;
	/**
	 * Zero-based position assigned by NE_Layout.getListSlot.
	 */
	private int index;

	private int imgID;
	private int frameID;
	private int menuID;
	private int tvwID;

	public NE_Slot(int index, View contener, int imgID, int frameID, int menuID, int tvwID, int type_spamlesize)
	{
		this.index = index;
		this.contener = contener;
		this.imgID = imgID;
		this.frameID = frameID;
		this.menuID = menuID;
		this.tvwID = tvwID;
		this.type_spamlesize = type_spamlesize;
	}

	public View getContener()
	{
		return contener;
	}

	public int getIndex()
	{
		return index;
	}

	/**
	 * A null lookup result is not cached, so the lookup repeats on the next call. A null contener
	 * throws NullPointerException, and a view of another type throws ClassCastException.
	 */
	public ImageZoom getImg()
	{
		if (img == null)
			img = (ImageZoom) contener.findViewById(imgID);
		return img;
	}
	

	/**
	 * Replaces the cached view, so later getImg calls return it without a lookup.
	 */
	public void setImg(ImageZoom img)
	{
		this.img = img;
	}

	public View getFrame()
	{
		if (frame == null)
			frame = contener.findViewById(frameID);
		return frame;
	}
	

	/**
	 * Uses the same lazy lookup as getImg; the cast fails if menuID names a view that is not a
	 * Button.
	 */
	public Button getMenu()
	{
		if (menu == null)
			menu = (Button) contener.findViewById(menuID);
		return menu;
	}

	

	public TextView getTextView()
	{
		if (tvw == null)
			tvw = (TextView) contener.findViewById(tvwID);
		return tvw;
	}

	public ImageView.ScaleType getSy()
	{
		return sy;
	}

	public void setSy(ImageView.ScaleType sy)
	{
		this.sy = sy;
	}

	public float getScale()
	{
		return scale;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public int getType_spamlesize()
	{
		return type_spamlesize;
	}

	public void setType_spamlesize(int type_spamlesize)
	{
		this.type_spamlesize = type_spamlesize;
	}

}
