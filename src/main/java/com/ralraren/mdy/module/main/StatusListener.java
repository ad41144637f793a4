/*
 * Receives list status changes from BaseListActivity.showStatus in place of its default empty-view
 * handling.
 */
package com.ralraren.mdy.module.main;

public interface StatusListener {
	void onStatusChanged(int status, String tip);
}
