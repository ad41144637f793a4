/*
 * Click handler for one carousel picture. It passes the host activity to that picture's own click
 * method.
 */
package com.ralraren.mdy.module.home;

import android.view.View;

import com.ralraren.mdy.entities.HomePic;

final class HomePicClickListener implements View.OnClickListener {
	final HomeFragment owner;
	private final HomePic pic;

	HomePicClickListener(HomeFragment owner, HomePic pic) {
		this.owner = owner;
		this.pic = pic;
	}

	@Override
	public final void onClick(View v) {
		pic.click(owner.getActivity());
	}
}
