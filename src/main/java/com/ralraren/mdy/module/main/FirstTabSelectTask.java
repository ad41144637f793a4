/*
 * Checks the home tab; through TabCheckedListener this selects tab 0 and shows its fragment.
 */
package com.ralraren.mdy.module.main;

final class FirstTabSelectTask implements Runnable {
	
	final HomeActivity activity;
	FirstTabSelectTask(HomeActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		this.activity.homeTab.setChecked(true);
	}
}
