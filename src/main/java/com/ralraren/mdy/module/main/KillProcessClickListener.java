/*
 * Confirms the exit: it tells MobclickAgent the process is ending, then stops it with
 * System.exit(0).
 */
package com.ralraren.mdy.module.main;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class KillProcessClickListener implements View.OnClickListener {
	
	final HomeActivity activity;
	KillProcessClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		MobclickAgent.onKillProcess(activity);
		System.exit(0);
	}
	
}
