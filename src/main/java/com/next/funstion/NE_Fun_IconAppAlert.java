/*
 * Hides an icon view once clicked and brings it back later: clicked clears a stored flag and saves
 * the weekday, and init shows the view while the flag is set or sets it again on a qualifying day.
 */
package com.next.funstion;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import java.util.Calendar;

public class NE_Fun_IconAppAlert {
	public static void init(Activity mActivity, int idImg) {
		try {
			ImageView icoNofi = (ImageView) mActivity.findViewById(idImg);

			final String KeyicoNofi = "KeyicoNofi";
			final String KeyicoNofiDay = "KeyicoNofiDay";

			boolean isShow = new NE_Fun_Pref(mActivity).getBoolean(KeyicoNofi, true);

			if (isShow)
				icoNofi.setVisibility(View.VISIBLE);
			else {
				// After a click, show the icon again on a different, even day of the week
				int d = new NE_Fun_Pref(mActivity).getInt(KeyicoNofiDay, 0);
				int d1 = Calendar.getInstance().getTime().getDay();
				// getDay gives 0 for Sunday to 6 for Saturday, so a click saved on Tuesday (2)
				// keeps the icon hidden on Wednesday (3) and shows it again on Thursday (4).
				if (d != d1 && d1 % 2 == 0) {
					new NE_Fun_Pref(mActivity).set(KeyicoNofi, true);
					icoNofi.setVisibility(View.VISIBLE);
				} else
					icoNofi.setVisibility(View.GONE);
			}
		} catch (NullPointerException e) {
		}
	}

	public static void clicked(Activity mActivity, int idImg) {
		final String KeyicoNofi = "KeyicoNofi";
		final String KeyicoNofiDay = "KeyicoNofiDay";
		try {
			new NE_Fun_Pref(mActivity).set(KeyicoNofi, false);
			int d = Calendar.getInstance().getTime().getDay();
			new NE_Fun_Pref(mActivity).set(KeyicoNofiDay, d);

			ImageView icoNofi = (ImageView) mActivity.findViewById(idImg);
			icoNofi.setVisibility(View.GONE);
		} catch (NullPointerException e) {
		}
	}
}
