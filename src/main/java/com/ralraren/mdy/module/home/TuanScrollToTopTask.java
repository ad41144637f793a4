/*
 * Scrolls the home scroll view back to its top. It is posted after the group-buy list is filled.
 */
package com.ralraren.mdy.module.home;

final class TuanScrollToTopTask implements Runnable {
	final HomeFragment owner;

	TuanScrollToTopTask(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.scrollView.scrollTo(0, 0);
	}
}
