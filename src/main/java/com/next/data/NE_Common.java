/*
 * Keeps app-wide constants, preference keys and mutable static counters, and derives gallery save
 * paths from external storage plus a folder name read from preferences on every call.
 */
package com.next.data;

import android.content.Context;
import android.os.Environment;

import com.next.funstion.NE_Fun_Pref;

public class NE_Common {

	/**
	 * Evaluated once when the class loads; the trailing slash lets callers append a file name
	 * directly.
	 */
	public static final String SDCARD_TEMP_FILE = Environment.getExternalStorageDirectory().getPath() + "/Android/temp/";
	public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
	public static final String KEY_FRISTTUTGRID1 = "KEY_FRISTTUTGRID1";
	public static final String APP_TATTOO = "com.next.tattoomyphoto";
	public static final String APP_MEME = "com.next.memegenerator";

	/**
	 * Plain mutable statics shared by every caller in the process; nothing in this class resets
	 * them.
	 */
	public static int SeverLoader = 1;
	public static int SeverErrorCount = 0;
	public static int SeverMAXError = 3;
	public static boolean isLoadFromBucket = true;
	public static int widthSticker_Big = 600;
	public static int widthSticker_Default = 350;

	/**
	 * Reads KEY_FOLDERNAME through NE_Fun_Pref, defaulting to Sample Gallery, and returns an
	 * absolute path ending in a slash, e.g. <storage>/Pictures/Sample Gallery/.
	 */
	public static String getPathToSave(Context context) {
		return Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_PICTURES + "/"
				+ new NE_Fun_Pref(context).getString("KEY_FOLDERNAME", "Sample Gallery") + "/";
	}

	/**
	 * Same folder as getPathToSave, but relative to external storage and without the trailing
	 * slash.
	 */
	public static String getPathShort(Context context) {
		return Environment.DIRECTORY_PICTURES + "/" + new NE_Fun_Pref(context).getString("KEY_FOLDERNAME", "Sample Gallery");
	}

	public static String getRecentFileName(Context context) {
		return context.getPackageName() + "_recent.obj";
	}

	public static String getHDPhotoEditorPackage() {
		return "com.atsdev.hdphotoeditor";
	}

	public static String getHDPhotoEditorName() {
		return "HD Photo Editor";
	}

	/**
	 * Returns false for every package name.
	 */
	public static boolean getOtherPhotoEditorPackage(String packageName) {
		return false;
	}

	/**
	 * Keeps only the text after the last slash, e.g. a/b/icon.png gives icon.png, and appends it
	 * to a fixed remote icon folder; with no slash the whole string is kept.
	 */
	public static String getIconAppFromATServer(String url) {
		return "http://frames-host.example/Icons/" + url.substring(url.lastIndexOf("/") + 1);
	}
}
