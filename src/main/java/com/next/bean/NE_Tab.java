/*
 * Pairs a tab name with its ToggleButton and a selected index that starts at 0. All three values
 * can be replaced through setters.
 */
package com.next.bean;

import android.widget.ToggleButton;

public class NE_Tab
{

	private String name = "";
	private int selectIndex = 0;

	public NE_Tab(String name, ToggleButton toggleButton)
	{
		this.name = name;
		this.tb = toggleButton;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public ToggleButton getTb()
	{
		return tb;
	}

	public void setTb(ToggleButton tb)
	{
		this.tb = tb;
	}

	/**
	 * Declared after its accessors; the constructor assigns it.
	 */
	private ToggleButton tb;

	public int getSelectIndex()
	{
		return selectIndex;
	}

	public void setSelectIndex(int selectIndex)
	{
		this.selectIndex = selectIndex;
	}
}
