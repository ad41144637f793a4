/*
 * Pairs a sharing platform with the drawable resource id used as its row icon.
 */
package com.ralraren.mdy.module.share;

import cn.sharesdk.framework.Platform;

public final class PlatformItem
{
    public int iconRes;
    public Platform platform;

    public PlatformItem(Platform platform, int iconRes)
    {
        this.platform = platform;
        this.iconRes = iconRes;
    }
}
