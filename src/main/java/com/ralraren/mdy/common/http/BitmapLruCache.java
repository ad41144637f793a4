/*
 * LRU store behind LruImageCache whose capacity and entry sizes are both counted in kilobytes.
 */
package com.ralraren.mdy.common.http;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

final class BitmapLruCache extends LruCache<String, Bitmap> {

    final LruImageCache imageCache;

    BitmapLruCache(LruImageCache imageCache, int maxSizeKb) {
        super(maxSizeKb);
        this.imageCache = imageCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Whole KB, rounded down, with a floor of 1, so a 400-byte bitmap still counts as 1 KB.
        int bitmapSize = LruImageCache.getBitmapSize(value) / 1024;
        return bitmapSize == 0 ? 1 : bitmapSize;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        // Runs for evictions, removals and replacements alike, so every bitmap leaving the cache
        // lands in the shared soft-reference set.
        LruImageCache.recycledBitmaps.add(new SoftReference<Bitmap>(oldValue));
    }
}
