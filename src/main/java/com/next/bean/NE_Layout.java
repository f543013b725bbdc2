/*
 * Describes a grid layout with an id, a display resource and a slot count of up to nine. The
 * six-argument constructor inflates a layout resource and builds one NE_Slot per slot. Each slot
 * is bound to fixed view ids (img1/frame1/menu1/tvw1 through the ninth set) and takes a type value
 * from type_arr. The three-argument constructor only stores values, so contener and list stay
 * null.
 */
package com.next.bean;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.next.nextgridlib.R;

import java.util.ArrayList;
import java.util.List;

public class NE_Layout
{

	private int id;
	private int bgcaption_color = 0;
	private int layout_display;
	/**
	 * Stays -1 until init inflates a view; it then holds the inflated resource id.
	 */
	private int layout = -1;
	private View contener;
	private List<NE_Slot> list;
	private int numSlot;
	/**
	 * These nine default values apply only with the three-argument constructor. The other
	 * constructor replaces them with the caller's array, which needs at least min(numSlot, 9)
	 * entries or getListSlot throws ArrayIndexOutOfBoundsException.
	 */
	private int[] type_arr = { 2, 2, 2, 2, 2, 2, 2, 2, 2 };

	/**
	 * The layout argument is stored as layout_display, so getLayout still returns -1.
	 */
	public NE_Layout(int id, int layout, int numSlot)
	{
		this.id = id;
		this.layout_display = layout;
		this.numSlot = numSlot;
	}

	public NE_Layout(int id, Activity mActivity, int layout, int layout_display, int numSlot, int[] array)
	{
		// This is assigned before init because init calls getListSlot, which reads type_arr.
		this.type_arr = array;
		init(id, mActivity, layout, layout_display, numSlot);
	}

	private void init(int id, Activity mActivity, int layout, int layout_display, int numSlot)
	{
		this.id = id;
		this.layout_display = layout_display;
		this.numSlot = numSlot;
		// When layout is -1 nothing is inflated, and contener, list and this.layout keep their
		// defaults.
		if (layout != -1)
		{
			LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null root leaves the view without a parent.
			contener = mInflater.inflate(layout, null);
			this.layout = layout;
			// This must run after contener is set, because every slot looks up its views inside
			// contener.
			this.list = getListSlot();
		}

	}

	public View getContener()
	{
		return contener;
	}

	public int getId()
	{
		return id;
	}

	public int getBgcaption_color()
	{
		return bgcaption_color;
	}

	public int getLayout()
	{
		return layout;
	}

	public int getLayout_display()
	{
		return layout_display;
	}

	public List<NE_Slot> getList()
	{
		return list;
	}

	/**
	 * Builds a new list on every call with min(numSlot, 9) slots; zero or a negative count gives
	 * an empty list. For example, numSlot 4 yields indexes 0 to 3, bound to img1 to img4, with
	 * types type_arr[0] to type_arr[3].
	 */
	public List<NE_Slot> getListSlot()
	{
		List<NE_Slot> list = new ArrayList<NE_Slot>();
		// slot1
		if (numSlot >= 1)
		{
			list.add(new NE_Slot(0, contener, R.id.img1, R.id.frame1, R.id.menu1, R.id.tvw1, type_arr[0]));
		}
		// slot2
		if (numSlot >= 2)
		{
			list.add(new NE_Slot(1, contener, R.id.img2, R.id.frame2, R.id.menu2, R.id.tvw2, type_arr[1]));
		}
		// slot3
		if (numSlot >= 3)
		{
			list.add(new NE_Slot(2, contener, R.id.img3, R.id.frame3, R.id.menu3, R.id.tvw3, type_arr[2]));
		}
		// slot4

		if (numSlot >= 4)
		{
			list.add(new NE_Slot(3, contener, R.id.img4, R.id.frame4, R.id.menu4, R.id.tvw4, type_arr[3]));
		}
		// slot5
		if (numSlot >= 5)
		{
			list.add(new NE_Slot(4, contener, R.id.img5, R.id.frame5, R.id.menu5, R.id.tvw5, type_arr[4]));
		}
		// slot6
		if (numSlot >= 6)
		{
			list.add(new NE_Slot(5, contener, R.id.img6, R.id.frame6, R.id.menu6, R.id.tvw6, type_arr[5]));
		}
		// slot7
		if (numSlot >= 7)
		{
			list.add(new NE_Slot(6, contener, R.id.img7, R.id.frame7, R.id.menu7, R.id.tvw7, type_arr[6]));
		}
		// slot8
		if (numSlot >= 8)
		{
			list.add(new NE_Slot(7, contener, R.id.img8, R.id.frame8, R.id.menu8, R.id.tvw8, type_arr[7]));
		}
		// slot9
		if (numSlot >= 9)
		{
			list.add(new NE_Slot(8, contener, R.id.img9, R.id.frame9, R.id.menu9, R.id.tvw9, type_arr[8]));
		}

		return list;

	}

	public int getNumSlot()
	{
		return numSlot;
	}

}
