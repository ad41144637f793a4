/*
 * Dials the number of a tapped common-telephone row, found by position in the activity's telList;
 * title rows are skipped, so tapping one does nothing.
 */
package com.ralraren.mdy.module.service;

import android.view.View;
import android.widget.AdapterView;

import com.ralraren.mdy.common.util.Navigator;
import com.ralraren.mdy.entities.TelEntity;

final class CommonTelItemClickListener implements AdapterView.OnItemClickListener {

	final CommonTelActivity activity;

	CommonTelItemClickListener(CommonTelActivity ac) {
		activity = ac;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		TelEntity tel = activity.telList.get(position);
		if (tel.isTitle()) {
			return;
		} else {
			Navigator.dialPhone(activity, tel.tel);
		}
	}

}
