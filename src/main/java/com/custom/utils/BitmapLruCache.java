/*
 * Adapts the generic support LruCache into typed size and removal hooks for AsyncImageLoader's
 * memory cache. sizeOf measures each BitmapDrawable in kilobytes. entryRemoved either recycles the
 * bitmap on eviction or hands it to the loader's weak map.
 */
package com.custom.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

class BitmapLruCache extends android.support.v4.util.LruCache {

    final AsyncImageLoader loader;

    BitmapLruCache(AsyncImageLoader loader, int size) {
        super(size);
        this.loader = loader;
    }

    protected int calculateSize(String path, BitmapDrawable data) {
        final int bitmapSize = AsyncImageLoader.getBitmapSize(data) / 1024;

        // Entries under 1 KB still count as 1; for example, 500 / 1024 = 0 becomes 1, so every
        // entry uses some of the budget.
        return bitmapSize == 0 ? 1 : bitmapSize;
    }

    /*
     *
     * evicted: true-如果因为容量不足而删除此项
     *
     */
    protected void onEntryRemoved(boolean evicted, String key,
                                  BitmapDrawable oldValue, BitmapDrawable newValue) {
        // Evicted entries, which include all of them on evictAll, are recycled. Entries replaced
        // by a put or removed explicitly are instead kept weakly in the loader's second cache.
        if (evicted) {
            if (oldValue != null) {
                Bitmap bitmap = oldValue.getBitmap();
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        } else {
            // Failures here, such as the loader's weak map having been set to null by clearCache,
            // are only logged.
            try {
                // 将此项放入二级缓存
                this.loader.imageCache.put(key, new WeakReference<Bitmap>(oldValue.getBitmap()));
            } catch (Exception ex) {
                DebugLog.logTest("AsyncImageLoader imageCache.put: " + ex.getMessage());
            }
        }
    }

    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        onEntryRemoved(evicted, (String) key, (BitmapDrawable) oldValue, (BitmapDrawable) newValue);
    }

    @Override
    protected int sizeOf(Object key, Object oldValue) {
        return calculateSize((String) key, (BitmapDrawable) oldValue);
    }
}
