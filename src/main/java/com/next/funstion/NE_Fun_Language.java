/*
 * Applies the language saved under KEY_LANGUAGE to the default locale and to the activity's
 * resources; an empty value keeps the system language, and pt maps to Brazilian Portuguese.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.res.Configuration;

import com.next.data.NE_Common;

import java.util.Locale;

public class NE_Fun_Language {

	public static void changeLanguage(Activity mActivity) {
		String lang = new NE_Fun_Pref(mActivity).getString(NE_Common.KEY_LANGUAGE, "");
		if (lang.equals(""))
			return;
		Locale locale;
		if (lang.equals("pt"))
			locale = new Locale("pt", "BR");
		else
			locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		mActivity.getResources().updateConfiguration(config, null);
	}
}
