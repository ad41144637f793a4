// Stand-in for Umeng's UmengUpdateAgent (asks Umeng's update server for a newer APK): there is
// never a newer version. The automatic check stays silent; the check the user asks for says so.
package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

public final class UmengUpdateAgent {
	/** Whether the automatic check waits for Wi-Fi: on any network it finds no update. */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/** The automatic check at start-up: no update, so nothing is shown. */
	public static void update(Context context) {
	}

	/** The check the user asks for: answers that the app is up to date. */
	public static void forceUpdate(Context context) {
		Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
	}
}
