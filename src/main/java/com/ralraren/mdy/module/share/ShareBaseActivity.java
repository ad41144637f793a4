/*
 * Sets up the Sina and Tencent weibo platforms for subclasses: it initializes the sharing SDK,
 * gets both platforms and routes their results through one action listener into a handler.
 * Subclasses implement refreshView, which the handler callback calls after a successful
 * authorization. Display names live in a static map keyed by platform name.
 */
package com.ralraren.mdy.module.share;

import android.os.Bundle;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.ralraren.mdy.module.main.BaseActivity;

import java.util.HashMap;

public abstract class ShareBaseActivity extends BaseActivity
{
    protected static HashMap<String, String> platformNames;
    PlatformActionListener actionListener;
    Handler handler;
    android.os.Handler.Callback handlerCallback;
    Platform sinaPlatform;
    Platform tencentPlatform;

    public ShareBaseActivity()
    {
        // Both are created in the constructor so they exist before onCreate registers the listener
        // and builds the handler around the callback.
        handlerCallback = new ShareHandlerCallback(this);
        actionListener = new ShareActionListener(this);
    }

    protected static String getDisplayName(Platform platform)
    {
        // Returns null for a platform name not in the map.
        return platformNames.get(platform.getName());
    }

    // Follows the official account on the platform that was just authorized
    static void followOfficialAccount(Platform platform)
    {
        String name = platform.getName();
        if(SinaWeibo.NAME.equals(name))
            platform.followFriend("example_official");
        else
        if(TencentWeibo.NAME.equals(name))
            platform.followFriend("example0000");
    }

    protected abstract void refreshView();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        // The static map is rebuilt on each onCreate, so getDisplayName needs an activity to have
        // been created first.
        platformNames = new HashMap<String, String>();
        platformNames.put(SinaWeibo.NAME, "\u65B0\u6D6A\u5FAE\u535A");
        platformNames.put(TencentWeibo.NAME, "\u817E\u8BAF\u5FAE\u535A");
        sinaPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
        tencentPlatform = ShareSDK.getPlatform(this, TencentWeibo.NAME);
        sinaPlatform.setPlatformActionListener(actionListener);
        tencentPlatform.setPlatformActionListener(actionListener);
        handler = new Handler(handlerCallback);
    }
}
