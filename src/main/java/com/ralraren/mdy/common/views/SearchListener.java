/*
 * Callback for searches. searching is true with the chosen keyword, or false with "" when the
 * search button is tapped while the bar is collapsed.
 */
package com.ralraren.mdy.common.views;

public interface SearchListener {
	public void onSearch(boolean searching, String keyword);
}
