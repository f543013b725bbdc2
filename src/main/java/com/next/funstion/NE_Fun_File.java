/*
 * Groups external-storage helpers: creating folders, deleting, renaming and probing files, asking
 * the media scanner to index a path, resolving a content Uri to a file path, and formatting byte
 * counts. Most failures come back as false or null instead of being thrown.
 */
package com.next.funstion;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.next.data.NE_Common;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class NE_Fun_File {

	public static void createDefaultFolder() {
		// mkdirs results are ignored, so an existing folder or a failed creation leaves no trace
		// here.
		new File(NE_Common.SDCARD_TEMP_FILE).mkdirs();
		new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
	}

	public static boolean deleteFile(String path) {
		return new File(path).delete();
	}

	/**
	 * Accepts null and swallows close errors, so it fits inside finally blocks.
	 */
	public static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// Do nothing
			}
		}
	}

	public static void scanFile(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}

	public static boolean isPresent() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isExistingFile(String path) {
		return new File(path).exists();
	}

	public static boolean renameFile(String from, String to) {
		return new File(from).renameTo(new File(to));
	}

	/**
	 * A file Uri returns its own path. Any other Uri is queried for the media DATA column, and the
	 * result is null when there is no row or any exception occurs. The finally block closes the
	 * cursor on every path.
	 */
	public static String getPathFromURI(Context context, Uri uri) {
		String path = null;
		Cursor cursor = null;
		try {
			if ("file".equals(uri.getScheme()))
				return uri.getPath();
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst())
				path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return path;
	}

	/**
	 * Instance method, unlike the other helpers; the empty suffix sends the copy to temp_uri.jpg.
	 */
	public String getPathFromInputStreamUri(Context context, Uri uri) {
		return getPathFromInputStreamUri(context, uri, "");
	}

	/**
	 * Copies the Uri content into the temp folder and returns that file's path, or null on any
	 * error; the same suffix always maps to the same file, so a later call overwrites an earlier
	 * copy.
	 */
	public String getPathFromInputStreamUri(Context context, Uri uri, String suffix) {
		try {
			File dir = new File(NE_Common.SDCARD_TEMP_FILE);
			dir.mkdirs();
			File file = new File(dir, "temp_uri" + suffix + ".jpg");
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int len;
					// read returns -1 at the end of the stream, which ends the loop.
					while ((len = in.read(buffer)) > 0)
						out.write(buffer, 0, len);
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			return file.getPath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Chooses the power by logarithm: 1536 bytes with si false gives exp 1, prefix Ki and 1.5 KiB,
	 * and with si true gives 1.5 kB. Values below the unit print as plain bytes, e.g. 900 B.
	 */
	public static String getSizeFile(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}
}
