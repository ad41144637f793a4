/*
 * Reads package details through PackageManager: the app's version name, with "1.0" as the
 * fallback, and whether another package is installed.
 */
package com.ralraren.mdy.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class VersionInfo {

	private static VersionInfo instance;

	/**
	 * Lazily creates the single shared instance on the first call.
	 */
	public static VersionInfo getInstance() {
		if (instance == null) {
			instance = new VersionInfo();
		}
		return instance;
	}

	public static String getVersionName(Context context) {
		String versionName = "1.0";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			// A null or empty versionName also falls back to "1.0".
			if (versionName == null || versionName.length() <= 0) {
				versionName = "1.0";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}

	public static boolean isPackageInstalled(Context context, String pkgName) {
		// Starts as true and becomes false only on NameNotFoundException, so any other outcome
		// reports the package as installed.
		boolean installedStatus = true;
		try {
			context.getPackageManager().getPackageInfo(pkgName,
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			installedStatus = false;
		}
		return installedStatus;
	}

}
