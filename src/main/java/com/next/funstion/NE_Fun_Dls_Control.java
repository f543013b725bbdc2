/*
 * Starts a download through NE_Fun_Dls_Sevice unless that service is already running, or opens the
 * file if it was fetched before. startDownload takes the file name from the URL and checks
 * storage. It then either passes the URL, folder and name to the service as intent extras, or
 * launches a package-install view of the existing file, with a toast for the other outcomes.
 */
package com.next.funstion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class NE_Fun_Dls_Control {
	public void startDownload(Activity activity, String url, String folderPath, String className) {


		File folder = new File(folderPath);

		folder.mkdirs();


		// Takes the text after the last slash, so a URL ending in /files/app.apk gives app.apk; a
		// URL with no slash yields the whole URL.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());

		// Check if service is running
		NE_Fun_Dls_DsService service = new NE_Fun_Dls_DsService(activity);
		if (service.isRunning(NE_Fun_Dls_Sevice.class.getName()) == false) {
			// Check external storage available
			if (NE_Fun_File.isPresent()) {
				// Check if file exists on file system
				boolean checkFile = NE_Fun_File
						.isExistingFile(folderPath + fileName);
				if (checkFile == false) {// Not exists --> Download
					Intent intent = new Intent();
					intent.putExtra(NE_Fun_Dls_Common.FILE_NAME, fileName);
					intent.putExtra(NE_Fun_Dls_Common.FOLDER_PATH, folderPath);
					intent.putExtra(NE_Fun_Dls_Common.URL, url);
					intent.putExtra(NE_Fun_Dls_Common.TITLE, fileName);
					intent.putExtra(NE_Fun_Dls_Common.CLASS_NAME, className);
					intent.setClass(activity, NE_Fun_Dls_Sevice.class);
					activity.startService(intent);
					Toast.makeText(activity, "Connecting! please wait a moment.", Toast.LENGTH_LONG).show();

				} else {// Exists file --> Open file
					Intent intent = new Intent();
					intent.setAction(android.content.Intent.ACTION_VIEW);
					File file = new File(folderPath + fileName);
					intent.setDataAndType(Uri.fromFile(file),
							"application/vnd.android.package-archive");
					activity.startActivity(intent);
				}
			} else {
				Toast.makeText(activity,
						"not enough space to store the downloaded file",
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity, "Downloading! Please wait a moment...",
					Toast.LENGTH_LONG).show();
		}
	}

}
