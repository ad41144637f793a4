package com.ralraren.mdy.module.service;

import android.content.DialogInterface;

final class SearchTypeClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final IllegalSearchActivity activity;

    SearchTypeClickListener(IllegalSearchActivity illegalsearchactivity)
    {
        activity = illegalsearchactivity;
    }

    /**
     * Shows the chosen plate type and stores the index counted from the other end. A tap on item 0
     * stores 2, and a tap on item 2 stores 0.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.plateTypeText.setText(activity.plateTypes[i]);
        activity.plateType = 2 - i;
        dialoginterface.dismiss();
    }
}
