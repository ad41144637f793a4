/*
 * Dials the phone number at the tapped row of a list dialog, for use with
 * DialogUtils.showDialNumberChoice.
 */
package com.ralraren.mdy.common.util;

import android.content.Context;
import android.content.DialogInterface;

final class DialNumberClickListener implements DialogInterface.OnClickListener {

	private final Context context;
	/**
	 * The order must match the items array shown in the dialog, because the tapped row index
	 * selects the entry here.
	 */
	private final String[] numbers;

	DialNumberClickListener(Context context, String[] numbers) {
		this.context = context;
		this.numbers = numbers;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Navigator.dialPhone(context, numbers[which]);
	}

}
