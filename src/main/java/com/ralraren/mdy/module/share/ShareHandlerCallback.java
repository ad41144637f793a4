/*
 * Turns the messages posted by ShareActionListener into toasts naming the platform. For
 * authorization, completion also redraws the activity and follows the official account; for action
 * code 9, only cancel and error are reported and completion shows nothing. Messages with any other
 * action are ignored.
 */
package com.ralraren.mdy.module.share;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import com.ralraren.mdy.R;

final class ShareHandlerCallback
    implements android.os.Handler.Callback
{
    final ShareBaseActivity activity;

    ShareHandlerCallback(ShareBaseActivity activity)
    {
        this.activity = activity;
    }

    // what: 1 = complete, 2 = cancel, 3 = error (see ShareActionListener); arg1 is the platform action
    public final boolean handleMessage(Message message)
    {
        Platform platform = (Platform)message.obj;
        if(message.arg1 == Platform.ACTION_AUTHORIZING)
            switch(message.what)
            {
            case 1:
                // String.valueOf turns a missing display name into the text null rather than
                // failing.
                activity.showToast((new StringBuilder(String.valueOf(ShareBaseActivity.getDisplayName(platform)))).append(" ").append(activity.getString(R.string.oauth_success)).toString());
                activity.refreshView();
                ShareBaseActivity.followOfficialAccount(platform);
                break;

            case 2:
                activity.showToast((new StringBuilder(String.valueOf(ShareBaseActivity.getDisplayName(platform)))).append(" ").append(activity.getString(R.string.oauth_cancle)).toString());
                break;

            case 3:
                activity.showToast((new StringBuilder(String.valueOf(ShareBaseActivity.getDisplayName(platform)))).append(" ").append(activity.getString(R.string.oauth_error)).toString());
                break;

            default:
                break;
            }
        else
        if(message.arg1 == 9)
            switch(message.what)
            {
            case 2:
                activity.showToast((new StringBuilder(String.valueOf(ShareBaseActivity.getDisplayName(platform)))).append(" ").append(activity.getString(R.string.oauth_share_cancle)).toString());
                break;

            case 3:
                activity.showToast((new StringBuilder(String.valueOf(ShareBaseActivity.getDisplayName(platform)))).append(" ").append(activity.getString(R.string.oauth_share_error)).toString());
                break;

            default:
                break;
            }
        // Returning false lets the Handler run its own handleMessage afterwards, which does
        // nothing for a Handler built from just this callback.
        return false;
    }
}
