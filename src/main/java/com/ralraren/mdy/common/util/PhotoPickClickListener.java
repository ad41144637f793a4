/*
 * Handles a tap in the profile-photo source dialog built by PhotoUtils.showPickDialog.
 */
package com.ralraren.mdy.common.util;

import android.app.Activity;
import android.content.DialogInterface;

final class PhotoPickClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	PhotoPickClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Row 0 opens the camera and row 1 opens the gallery; other indexes do nothing. The order
		// must match R.array.profile_photo_dialog_items.
		switch (which) {
		case 0:
			PhotoUtils.takePhoto(activity);
			break;
		case 1:
			PhotoUtils.pickFromGallery(activity);
			break;
		default:
			break;
		}
	}

}
