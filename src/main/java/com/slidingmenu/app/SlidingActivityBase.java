package com.slidingmenu.app;

import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.fun.SlidingMenu;

/**
 * SlidingActivityBase abstracts the base methods needed to implement a SlidingActivity.
 * 
 */
public interface SlidingActivityBase {

	/**
	 * Set the contents of the behind view to an explicit view.
	 * 
	 * @param view
	 *            The desired content to display.
	 * @param layoutParams
	 *            Layout parameters for the view.
	 */
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);

	/**
	 * Set the contents of the behind view from a resource ID.
	 * 
	 * @param layoutResID
	 *            The desired content to display.
	 */
	public void setBehindContentView(int layoutResID);

	/**
	 * Set the contents of the behind view to an explicit view.
	 * 
	 * @param v
	 *            The desired content to display.
	 */
	public void setBehindContentView(View v);

	/**
	 * Gets the sliding menu associated with this activity.
	 * 
	 * @return the SlidingMenu associated with this activity.
	 */
	public SlidingMenu getSlidingMenu();

	/**
	 * Toggle the SlidingMenu. If it is open, it will be closed, and vice versa.
	 */
	public void toggle();

	/**
	 * Close the SlidingMenu and show the content view.
	 */
	public void showContent();

	/**
	 * Open the SlidingMenu and show the menu view.
	 */
	public void showMenu();

	/**
	 * Open the SlidingMenu and show the secondary (right) menu view.
	 */
	public void showSecondaryMenu();

	/**
	 * Controls whether the ActionBar slides along with the above view.
	 * 
	 * @param b
	 *            true to slide the ActionBar
	 */
	public void setSlidingActionBarEnabled(boolean b);

}
