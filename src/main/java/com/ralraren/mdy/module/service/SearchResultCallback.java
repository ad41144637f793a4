package com.ralraren.mdy.module.service;

import android.content.Intent;

import com.ralraren.mdy.common.util.DialogUtils;
import com.ralraren.mdy.common.http.StatusCallback;
import com.ralraren.mdy.entities.IllegalEntity;

/**
 * Handles the violation search reply. The progress dialog is dismissed first, on every path.
 */
final class SearchResultCallback
    implements StatusCallback
{
    final IllegalSearchActivity activity;

    SearchResultCallback(IllegalSearchActivity illegalsearchactivity)
    {
        activity = illegalsearchactivity;
    }

    @Override
    public final void onResult(boolean flag, String s)
    {
        DialogUtils.dismissProgressDialog();
        // When flag is false the request failed, and s holds the message to show.
        if(flag)
        {
            IllegalEntity illegalentity = new IllegalEntity(s);
            // Success or "2" (no violations) opens the result screen, and the whole entity is passed as
            // an extra.
            if(illegalentity.success() || "2".equals(illegalentity.s))
            {
                Intent intent = new Intent(activity, IllegalResultActivity.class);
                intent.putExtra("intent_entity", illegalentity);
                activity.startActivity(intent);
            } else
            {
                activity.showToast(illegalentity.i);
            }
        } else
        {
            activity.showToast(s);
        }
    }
}
