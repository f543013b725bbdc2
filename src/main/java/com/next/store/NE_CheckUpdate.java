/*
 * Loads the store data on a background thread and publishes it into the static
 * NE_Store_Common.appCenter before telling the listener. On success, onPostExecute notifies
 * onReady and, when the data holds an entry with id "updateall", shows an update dialog. On the
 * cancel path, a fallback object is built when the task produced none, and it is passed to
 * onTimeOutOrCancel.
 */
package com.next.store;

import android.app.Activity;

import com.next.bean.NE_AdsApps;
import com.next.dialog.Dialog_NE_UpdateAll;

import net.telrario.advancedasynctask.AdvancedAsyncTask;
import net.telrario.advancedasynctask.AdvancedAsyncTaskCancelTimer;
import net.telrario.advancedasynctask.QueuePriority;
import net.telrario.advancedasynctask.ThreadPriority;

public class NE_CheckUpdate extends AdvancedAsyncTask<String, NE_Store_Main, NE_Store_Main> {

	ReadyListener readyListener;

	public interface ReadyListener {

		public void onTimeOutOrCancel(NE_Store_Main appCenter);

		public void onReady(NE_Store_Main appCenter);

	}

	Activity mActivity;

	public NE_CheckUpdate(Activity mActivity, ReadyListener readyListener, AdvancedAsyncTaskCancelTimer timeOut) {
		// The timer passed in is handed to the base task together with medium queue and thread
		// priorities.
		super(QueuePriority.MEDIUM, ThreadPriority.MEDIUM, timeOut);
		this.readyListener = readyListener;
		this.mActivity = mActivity;
	}

	@Override
	protected NE_Store_Main doInBackground(String... params) {
		return new NE_Store_Common().getMenuAppCenter(mActivity);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(NE_Store_Main appCenter) {
		if (appCenter == null) {
			NE_Store_Common common = new NE_Store_Common();
			appCenter = common.initMenuAppCenterCanceled(mActivity);
		}

		// Set before the listener call so the listener can already read the shared field.
		NE_Store_Common.appCenter = appCenter;
		if (readyListener != null) {
			readyListener.onTimeOutOrCancel(appCenter);
		}
		super.onCancelled(appCenter);
	}

	@Override
	protected void onPostExecute(final NE_Store_Main appCenter) {
		try {
			if (appCenter != null) {
				NE_Store_Common.appCenter = appCenter;
				if (readyListener != null)
					readyListener.onReady(appCenter);
				
				final NE_AdsApps appall = NE_Store_Common.appCenter.FindApp("updateall");
				if (appall != null)
				{
				 	Dialog_NE_UpdateAll dialog_NE_UpdateAll = new Dialog_NE_UpdateAll(mActivity, null, new Dialog_NE_UpdateAll.ReadyListener() {
						
						@Override
						public void onOk() {
							NE_Store_Common.gotoDetailApp(mActivity, appall.getPackageName());
						}
					});
					dialog_NE_UpdateAll.show();
				}
			} else {

				// A null result leaves the shared field unchanged and passes null to onReady.
				if (readyListener != null)
					readyListener.onReady(null);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}

	}

}
