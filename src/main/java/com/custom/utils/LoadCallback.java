/*
 * Receives a finished bitmap; the second argument is the cache key, not the raw path.
 */
package com.custom.utils;

import android.graphics.Bitmap;

public interface LoadCallback {
    public void onBitmapLoaded(Bitmap bitmap, String path);
}
