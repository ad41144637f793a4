/*
 * Dials the number picked in a dialog: the clicked index which selects an entry of items, so the
 * array must follow the dialog's list order.
 */
package com.ralraren.mdy.module.tg;

import android.content.DialogInterface;

import com.ralraren.mdy.common.util.Navigator;

final class ChefangPhoneDialogListener implements DialogInterface.OnClickListener {

	private final String[] items;
	final TgChefangDetailActivity activity;

	ChefangPhoneDialogListener(TgChefangDetailActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Navigator.dialPhone(activity, items[which]);
	}

}
