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

    SearchResultCallback(IllegalSearchActivity illegalSearchActivity)
    {
        activity = illegalSearchActivity;
    }

    @Override
    public final void onResult(boolean success, String response)
    {
        DialogUtils.dismissProgressDialog();
        // When success is false the request failed, and response holds the message to show.
        if(success)
        {
            IllegalEntity result = new IllegalEntity(response);
            // Success or "2" (no violations) opens the result screen, and the whole entity is passed as
            // an extra.
            if(result.success() || "2".equals(result.s))
            {
                Intent intent = new Intent(activity, IllegalResultActivity.class);
                intent.putExtra("intent_entity", result);
                activity.startActivity(intent);
            } else
            {
                activity.showToast(result.i);
            }
        } else
        {
            activity.showToast(response);
        }
    }
}
