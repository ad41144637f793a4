/*
 * Turns server-relative image paths into full URLs on the image host; null, empty and absolute
 * http or https paths are returned unchanged.
 */
package com.ralraren.mdy.url;

import android.text.TextUtils;

/**
 * 图片、文件地址
 */
public final class UrlHelper {

    private static final String IMAGE_HOST = "http://img.example/";

    /**
     * 由服务器返回的相对路径生成完整地址，已是完整地址的原样返回
     */
    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (path.startsWith("/")) {
            // One leading slash is dropped so it does not double the host's own slash: "/a/b.jpg"
            // becomes IMAGE_HOST followed by "a/b.jpg".
            path = path.substring(1);
        }
        return IMAGE_HOST + path;
    }
}
