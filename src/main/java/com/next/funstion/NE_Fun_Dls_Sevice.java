/*
 * Downloads the file named in each incoming intent on the IntentService worker thread, showing an
 * ongoing notification with a progress bar. onHandleIntent copies the intent extras into fields
 * that download() then reads. The bytes stream into a "temp_"-prefixed file that is renamed to its
 * final name once complete, and a name containing ".apk" then opens the installer view. Any
 * exception closes the streams, cancels the notification, deletes the temp file and shows a toast.
 */
package com.next.funstion;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.next.collagelib.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class NE_Fun_Dls_Sevice extends IntentService {
	private static final String tag = NE_Fun_Dls_Sevice.class.getName();

	/**
	 * Polled once per 1 KB chunk by the read loop; clearing it through onDestroy or
	 * setRunning(false) ends the copy early, and download() then treats the download as failed.
	 */
	protected boolean isRunning = true;
	protected String mFolderPath;
	private NotificationManager mNotifyManager;
	private Notification mNotify;
	public static String mFileName;
	private String mTitle;
	private String mUrl;
	private String mClassName;
	private String mUnzip_ClassName = "";
	/**
	 * Keeps an unfinished download under a separate name, so the final name only appears after a
	 * complete copy.
	 */
	private String mPrefix = "temp_";
	protected int mNotifyID = 10;

	public NE_Fun_Dls_Sevice() {
		super("Downloader");

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		/**
		 * get all info from intent
		 */

		mFileName = intent.getStringExtra(NE_Fun_Dls_Common.FILE_NAME);
		mFolderPath = intent.getStringExtra(NE_Fun_Dls_Common.FOLDER_PATH);
		mUrl = intent.getStringExtra(NE_Fun_Dls_Common.URL);

		mTitle = intent.getStringExtra(NE_Fun_Dls_Common.TITLE);
		mClassName = intent.getStringExtra(NE_Fun_Dls_Common.CLASS_NAME);
		mUnzip_ClassName = intent.getStringExtra(NE_Fun_Dls_Common.UNZIP_CLASS_NAME);


		download();

	}

	/**
	 * Destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;

	}

	/**
	 * Function - download
	 * 
	 * 
	 */
	public void download() {
		InputStream input = null;
		OutputStream output = null;
		try {
			/**
			 * create a intent
			 */

			final Intent intent = new Intent(this, Class.forName(mClassName));
			// Tapping the notification opens the activity named by the CLASS_NAME extra; if that
			// class cannot be loaded, the exception goes to the failure path before any bytes are
			// fetched.
			PendingIntent pendingIntent = PendingIntent.getActivity(this
					.getApplicationContext(), 0, intent, 0);

			mNotify = new Notification(R.drawable.ico_download_white, mTitle,
					System.currentTimeMillis());
			mNotify.flags |= Notification.FLAG_ONGOING_EVENT;
			mNotify.flags |= Notification.FLAG_AUTO_CANCEL;
			mNotify.contentView = new RemoteViews(this.getApplicationContext()
					.getPackageName(), R.layout.download_notify);
			mNotify.contentIntent = pendingIntent;

			mNotify.contentView.setTextViewText(R.id.notification_title, mTitle);
			mNotifyManager = (NotificationManager) this
					.getApplicationContext().getSystemService(
							NOTIFICATION_SERVICE);
			mNotifyManager.notify(mNotifyID, mNotify);


			// For example, folder "/sdcard/x" and name "a.apk" give "/sdcard/x/temp_a.apk".
			String tempFilePath = mFolderPath + "/" + mPrefix + mFileName;
			URL url = new URL(mUrl);
			int count;
			URLConnection urlConnection = url.openConnection();
			urlConnection.connect();
			urlConnection.setConnectTimeout(6000000);

			// this will be useful so that you can show a tipical 0-100%
			// progress bar
			int lenghtOfFile = urlConnection.getContentLength();

			// download the file
			input = new BufferedInputStream(url.openStream());
			output = new FileOutputStream(tempFilePath);

			byte data[] = new byte[1024];
			long total = 0;
			int lastPercent = 0;
			while (this.isRunning == true) {
				count = input.read(data);
				if (count == -1) {
					break;
				}
				total += count;

				// publish the progress--> update notify
				int percentComplete = lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0;

				// With a 2048-byte length, the first chunk gives 1024*100/2048 = 50. Updating only
				// on a change caps notifications at about 100. An unknown length (-1) keeps the
				// percentage at 0, so no update is sent.
				if (percentComplete != lastPercent) {
					mNotify.contentView.setProgressBar(R.id.status_progress,
							100, percentComplete, false);
					mNotifyManager.notify(mNotifyID, mNotify);

					lastPercent = percentComplete;
				}
				// writing data to file
				output.write(data, 0, count);
			}
			// Throwing here sends an interrupted copy to the catch block, which deletes the
			// partial temp file instead of renaming it.
			if (!this.isRunning)
				throw new IOException("Download stopped before its end");

			// flushing output
			output.flush();

			// closing streams
			output.close();
			input.close();
			// finish download file, cancel notification
			mNotifyManager.cancel(mNotifyID);
			NE_Fun_File.renameFile(tempFilePath, mFolderPath + "/" + mFileName);


			// Matches ".apk" anywhere in the name. FLAG_ACTIVITY_NEW_TASK is required because the
			// activity is started from a service context.
			if (mFileName.contains(".apk")) {
				Intent intentopen = new Intent();
				intentopen.setAction(Intent.ACTION_VIEW);
				intentopen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				File file = new File(mFolderPath + "/" + mFileName);
				intentopen.setDataAndType(Uri.fromFile(file),
						"application/vnd.android.package-archive");
				startActivity(intentopen);
			}


		} catch (Exception e) {
			e.printStackTrace();
			// drop the unfinished download and tell the user
			NE_Fun_File.close(output);
			NE_Fun_File.close(input);
			// The manager may still be null if the failure happened before it was assigned, such
			// as when the activity class lookup fails.
			if (mNotifyManager != null)
				mNotifyManager.cancel(mNotifyID);
			NE_Fun_File.deleteFile(mFolderPath + "/" + mPrefix + mFileName);
			// Posted to the main looper because this code runs on the service's worker thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					Toast.makeText(getApplicationContext(), "Download failed! Please try again.", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	// GETTER AND SETTER
	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}
}
