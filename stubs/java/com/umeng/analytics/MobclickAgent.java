// Stand-in for Umeng analytics' MobclickAgent (usage statistics sent to Umeng): records nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	/** Called before the app kills its own process; there is nothing unsent to save. */
	public static void onKillProcess(Context context) {
	}
}
