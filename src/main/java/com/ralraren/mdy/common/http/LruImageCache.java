/*
 * In-memory bitmap cache keyed by image URL for Volley's ImageLoader. It is backed by a
 * BitmapLruCache capped at 5 * 1024 = 5120 KB, and bitmaps leaving it go into the static
 * recycledBitmaps set, which all instances share.
 */
package com.ralraren.mdy.common.http;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import java.lang.ref.SoftReference;
import java.util.HashSet;

public final class LruImageCache implements ImageCache {

    /** 最大LRU容量，以KB为单位 */
    private static int cacheSizeKb = 5 * 1024;

    /** SoftReference（软引用）的Bitmap对象 */
    public static HashSet<SoftReference<Bitmap>> recycledBitmaps = new HashSet<SoftReference<Bitmap>>();

    private LruCache<String, Bitmap> memoryCache;

    /**
     * 初始化缓存容器
     */
    public LruImageCache() {
        memoryCache = new BitmapLruCache(this, cacheSizeKb);
    }

    /**
     * 获取Bitmap位图所占内存大小
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Bytes per row times rows: a 200 × 100 ARGB_8888 bitmap gives 800 × 100 = 80000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return memoryCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
    }
}
