/*
 * Wraps a list of NE_AdsApps and derives filtered lists from it: apps not installed on the device,
 * apps above a priority, and apps of priority 9, most of them sorted by CProirity in descending
 * priority. Several methods first remap priorities 3 and 4 to 1 and 2 when
 * NE_Locate.getUserCountry matches NE_Locate.vn, and drop those apps otherwise. Install checks
 * call PackageManager.getPackageInfo with "focus" removed from the package name, treating
 * NameNotFoundException as not installed. getListAdsAppFull and getListAdsApp remove entries from
 * the stored list itself, so their effects carry into later calls.
 */
package com.next.store;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.next.bean.NE_AdsApps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class NE_Store_Main implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<NE_AdsApps> listAdsApp;
	private GregorianCalendar dateTime;

	public NE_Store_Main(Activity mActivity, List<NE_AdsApps> listAdsApp) {
		this.listAdsApp = listAdsApp;
		Calendar c = Calendar.getInstance();
		dateTime = new GregorianCalendar();
		// Only the year, month and day are set, so the time-of-day fields keep the moment of
		// construction.
		dateTime.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

	}

	/**
	 * Linear scan returning the first app whose getPackageId equals id, or null when none does.
	 */
	public NE_AdsApps FindApp(String id) {
		NE_AdsApps apFInd = null;
		for (int i = 0; i < listAdsApp.size(); i++) {
			NE_AdsApps app = listAdsApp.get(i);
			if (app.getPackageId().equals(id)) {
				apFInd = app;
				break;
			}
		}
		return apFInd;
	}

	public List<NE_AdsApps> getListAdsAppFull(Activity mActivity) {
		List<NE_AdsApps> list = null;
		try {
			for (Iterator<NE_AdsApps> it = listAdsApp.iterator(); it.hasNext();) {
				NE_AdsApps app = it.next();
				// Removals go through the iterator into listAdsApp itself, so dropped apps are
				// gone for every later call, and setPriority also changes the shared objects.
				if (app.getPriority() == 3) {

					if (NE_Locate.getUserCountry(mActivity).equals(NE_Locate.vn)) {

						app.setPriority(1);
					} else {

						it.remove();

					}
				}
				if (app.getPriority() == 4) {

					if (NE_Locate.getUserCountry(mActivity).equals(NE_Locate.vn)) {

						app.setPriority(2);
					} else {

						it.remove();

					}
				}


			}
			List<NE_AdsApps> LNotinstalled = new ArrayList<NE_AdsApps>();
			for (NE_AdsApps app : listAdsApp) {
				NE_Installer isApp = new NE_Installer(mActivity);
				if (!isApp.isInstalled(app.getPackageName()))
					LNotinstalled.add(app);
			}
			list = new ArrayList<NE_AdsApps>();
			// Shuffling before the stable sort puts apps of equal priority in random order; for
			// example, three apps at priority 2 keep their shuffled order behind any at priority
			// 5.
			Collections.shuffle(LNotinstalled);
			Collections.sort(LNotinstalled, new CProirity());
			list.addAll(LNotinstalled);
		} catch (ConcurrentModificationException e) { 
		}
		// Stays null if a ConcurrentModificationException is raised before the result list is
		// built.
		return list;
	}

	public List<NE_AdsApps> getListHighPriority(Activity mActivity) {
		List<NE_AdsApps> list = new ArrayList<NE_AdsApps>();
		try {
			PackageManager m = mActivity.getPackageManager();

			for (NE_AdsApps app : listAdsApp) {
				// Keeps only not-installed apps with priority above 1, so priorities 0 and 1 are
				// skipped.
				if (app.getPriority() > 1) {
					String packageName = app.getPackageName().replace("focus", "");
					boolean app_installed = false;
					try {
						m.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
						app_installed = true;
					} catch (PackageManager.NameNotFoundException e) {
						app_installed = false;
					}

					if (!app_installed)
						list.add(app);

				}
			}
			Collections.sort(list, new CProirity());
		} catch (ConcurrentModificationException e) {
			// On ConcurrentModificationException the caller gets null rather than a partial list.
			list = null;
		}

		return list;
	}

	public List<NE_AdsApps> getListSpecial(Activity mActivity) {
		List<NE_AdsApps> list = new ArrayList<NE_AdsApps>();
		try {
			PackageManager m = mActivity.getPackageManager();

			for (NE_AdsApps app : listAdsApp) {
				// Same as getListHighPriority, but only for priority exactly 9.
				if (app.getPriority() == 9) {
					String packageName = app.getPackageName().replace("focus", "");
					boolean app_installed = false;
					try {
						m.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
						app_installed = true;
					} catch (PackageManager.NameNotFoundException e) {
						app_installed = false;
					}

					if (!app_installed)
						list.add(app);

				}
			}
			Collections.sort(list, new CProirity());
		} catch (ConcurrentModificationException e) {
			list = null;
		}

		return list;
	}

	public List<NE_AdsApps> getListAdsApp(Context mActivity) {
		List<NE_AdsApps> t = null;
		try {
			// Drops disabled apps from the stored list before the install check; unlike the other
			// filters, this result is not sorted.
			for (Iterator<NE_AdsApps> it = listAdsApp.iterator(); it.hasNext();) {
				if (!it.next().isEnable())
					it.remove();
			}

			PackageManager m = mActivity.getPackageManager();
			t = new ArrayList<NE_AdsApps>();
			for (NE_AdsApps app : listAdsApp) {
				String packageName = app.getPackageName().replace("focus", "");
				boolean app_installed = false;
				try {
					m.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
					app_installed = true;
				} catch (PackageManager.NameNotFoundException e) {
					app_installed = false;
				}

				if (!app_installed)
					t.add(app);

			}
		} catch (ConcurrentModificationException e) { 
			t = null;
		}
		return t;

	}

	public List<NE_AdsApps> getListNoRandom(Activity mActivity) {
		List<NE_AdsApps> t = null;
		List<NE_AdsApps> list = new ArrayList<NE_AdsApps>();
		// Works on a copy, so removals leave listAdsApp intact, although setPriority still changes
		// the shared app objects.
		if (listAdsApp != null && listAdsApp.size() > 0)
			list.addAll(listAdsApp);
		if (list != null) {
			int m = list.size();
			try {
				// When the stored list is null or empty, t is never created and null is returned.
				if (m > 0) {
					for (Iterator<NE_AdsApps> it = list.iterator(); it.hasNext();) {
						NE_AdsApps app = it.next();
						if (app.getPriority() == 3) {

							if (NE_Locate.getUserCountry(mActivity).equals(NE_Locate.vn)) {

								app.setPriority(1);
							} else {

								it.remove();

							}
						}
						if (app.getPriority() == 4) {

							if (NE_Locate.getUserCountry(mActivity).equals(NE_Locate.vn)) {

								app.setPriority(2);
							} else {

								it.remove();

							}
						}


					}

					PackageManager mpm = mActivity.getPackageManager();
					t = new ArrayList<NE_AdsApps>();
					for (NE_AdsApps app : list) {
						
						String packageName = app.getPackageName().replace("focus", "");
						boolean app_installed = false;
						try {
							mpm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
							app_installed = true;
						} catch (PackageManager.NameNotFoundException e) {
							app_installed = false;
						}
						if (!app_installed)
							t.add(app);
					}
				}
			} catch (ConcurrentModificationException e) { 
			}
		}
		return t;
	}

	public GregorianCalendar getDateTime() {
		return dateTime;
	}

	public static class CProirity implements Comparator<NE_AdsApps> {

		// Higher priority first
		@Override
		public int compare(NE_AdsApps o1, NE_AdsApps o2) {
			// Descending by subtraction: comparing an app at priority 2 with one at priority 5
			// gives 5 - 2 = 3, which is positive, so the priority 5 app sorts first.
			return o2.getPriority() - o1.getPriority();
		}
	}
}
