/*
 * Applies the plate type picked in a dialog and closes it.
 */
package com.ralraren.mdy.module.service;

import android.content.DialogInterface;

final class SearchTypeClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final IllegalSearchActivity activity;

    SearchTypeClickListener(IllegalSearchActivity illegalSearchActivity)
    {
        activity = illegalSearchActivity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.plateTypeText.setText(activity.plateTypes[which]);
        // The stored code counts down from the index: 0 gives 2, 1 gives 1, 2 gives 0.
        activity.plateType = 2 - which;
        dialog.dismiss();
    }
}
