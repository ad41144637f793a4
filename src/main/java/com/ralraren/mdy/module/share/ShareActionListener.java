/*
 * Forwards platform callbacks to the activity's handler as messages, so the toasts and redraws in
 * ShareHandlerCallback run on the handler's thread. Each message carries a result code in what,
 * the action in arg1 and the platform in obj, matching the codes ShareHandlerCallback reads.
 */
package com.ralraren.mdy.module.share;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareActionListener
    implements PlatformActionListener
{
    final ShareBaseActivity activity;

    ShareActionListener(ShareBaseActivity activity)
    {
        this.activity = activity;
    }

    public final void onCancel(Platform platform, int action)
    {
        // Message.obtain takes a pooled message instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 2;
        message.arg1 = action;
        message.obj = platform;
        activity.handler.sendMessage(message);
    }

    public final void onComplete(Platform platform, int action, HashMap<String, Object> result)
    {
        Message message = Message.obtain();
        message.what = 1;
        message.arg1 = action;
        message.obj = platform;
        activity.handler.sendMessage(message);
    }

    public final void onError(Platform platform, int action, Throwable throwable)
    {
        throwable.printStackTrace();
        Message message = Message.obtain();
        message.what = 3;
        message.arg1 = action;
        message.obj = platform;
        activity.handler.sendMessage(message);
    }
}
