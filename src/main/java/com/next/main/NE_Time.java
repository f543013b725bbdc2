/*
 * Builds localized date text from a Calendar by mapping its month and weekday fields to string
 * resources looked up through the given Activity. getTImeString calls the other two methods and
 * fills the date2 format resource with their names plus the day of month and year.
 */
package com.next.main;

import android.app.Activity;

import com.next.nextgridlib.R;

import java.util.Calendar;

public class NE_Time {
	/**
	 * Calendar months are zero-based, so 0 gives January; any value outside 0 to 10 falls through
	 * to December.
	 */
	public static String getThang(Activity mActivity, Calendar dateCalendar) {
		return dateCalendar.get(Calendar.MONTH) == 0 ? mActivity
				.getString(R.string.January) : dateCalendar.get(Calendar.MONTH) == 1 ? mActivity.getString(R.string.February)
				: dateCalendar.get(Calendar.MONTH) == 2 ? mActivity.getString(R.string.March) : dateCalendar.get(Calendar.MONTH) == 3 ? mActivity.getString(R.string.April) : dateCalendar.get(Calendar.MONTH) == 4 ? mActivity.getString(R.string.May)
						: dateCalendar.get(Calendar.MONTH) == 5 ? mActivity.getString(R.string.June) : dateCalendar.get(Calendar.MONTH) == 6 ? mActivity.getString(R.string.July) 
								: dateCalendar.get(Calendar.MONTH) == 7 ? mActivity.getString(R.string.August) : dateCalendar.get(Calendar.MONTH) == 8 ? mActivity.getString(R.string.September) 
										: dateCalendar.get(Calendar.MONTH) == 9 ? mActivity.getString(R.string.October) : dateCalendar.get(Calendar.MONTH) == 10 ? mActivity.getString(R.string.November)
				: mActivity.getString(R.string.December);
	}

	/**
	 * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; any value outside 1 to 6 yields
	 * Saturday.
	 */
	public static String getThu(Activity mActivity, Calendar dateCalendar) {
		return dateCalendar.get(Calendar.DAY_OF_WEEK) == 1 ? mActivity.getString(R.string.Sunday) : dateCalendar.get(Calendar.DAY_OF_WEEK) == 2 ? mActivity
				.getString(R.string.Monday) : dateCalendar.get(Calendar.DAY_OF_WEEK) == 3 ? mActivity.getString(R.string.Tuesday) : dateCalendar.get(Calendar.DAY_OF_WEEK) == 4 ? mActivity
				.getString(R.string.Wednesday) : dateCalendar.get(Calendar.DAY_OF_WEEK) == 5 ? mActivity.getString(R.string.Thursday)
				: dateCalendar.get(Calendar.DAY_OF_WEEK) == 6 ? mActivity.getString(R.string.Friday) : mActivity.getString(R.string.Saturday);
	}

	public static String getTImeString(Activity mActivity, Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// date2 receives the weekday name, day number, month name and year as arguments one to
		// four in that order.
		return String.format(mActivity.getString(R.string.date2), getThu(mActivity, cal),
				day, getThang(mActivity, cal), year);
	}
}
