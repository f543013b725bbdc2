/*
 * Wraps the app's default SharedPreferences with typed getters and setters; each instance fetches
 * the preferences on first use and reuses them afterwards.
 */
package com.next.funstion;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NE_Fun_Pref {

	private Context mContext;
	private SharedPreferences mPref;

	public NE_Fun_Pref(Context context) {
		mContext = context;
	}

	private SharedPreferences pref() {
		if (mPref == null)
			mPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		return mPref;
	}

	public boolean getBoolean(String key, boolean def) {
		return pref().getBoolean(key, def);
	}

	/**
	 * Reading a key that was stored with another type throws ClassCastException, so each key must
	 * keep one type.
	 */
	public int getInt(String key, int def) {
		return pref().getInt(key, def);
	}

	public String getString(String key, String def) {
		return pref().getString(key, def);
	}

	public long getLong(String key, long def) {
		return pref().getLong(key, def);
	}

	/**
	 * apply writes to disk asynchronously, but later reads see the new value at once.
	 */
	public void set(String key, boolean value) {
		pref().edit().putBoolean(key, value).apply();
	}

	public void set(String key, int value) {
		pref().edit().putInt(key, value).apply();
	}

	public void set(String key, String value) {
		pref().edit().putString(key, value).apply();
	}

	public void setLong(String key, long value) {
		pref().edit().putLong(key, value).apply();
	}
}
