/*
 * Reports whether a service with the given class name is among those ActivityManager lists as
 * running; NE_Fun_Dls_Control uses it to avoid starting a second download.
 */
package com.next.funstion;

import android.app.ActivityManager;
import android.content.Context;

public class NE_Fun_Dls_DsService {
	private Context mContext;

	public NE_Fun_Dls_DsService(Context context) {
		mContext = context;
	}

	public boolean isRunning(String serviceName) {
		ActivityManager manager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceName.equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
