/*
 * Returns the user's country as a lower-case code, taken from the SIM, else the mobile network,
 * else the default locale; any value whose length is not two is skipped.
 */
package com.next.store;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class NE_Locate {

	public static final String vn = "vn";

	public static String getUserCountry(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String country = tm.getSimCountryIso();
		if (country == null || country.length() != 2)
			country = tm.getNetworkCountryIso();
		if (country == null || country.length() != 2)
			country = Locale.getDefault().getCountry();
		return country.toLowerCase(Locale.US);
	}
}
