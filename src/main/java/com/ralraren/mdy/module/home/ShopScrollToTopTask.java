/*
 * Scrolls the home scroll view back to its top. It is posted after the shop list is filled.
 */
package com.ralraren.mdy.module.home;

final class ShopScrollToTopTask implements Runnable {
	final HomeFragment owner;

	ShopScrollToTopTask(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.scrollView.scrollTo(0, 0);
	}
}
