/*
 * Background thread that loads one bitmap at the requested size and stores it in the loader's
 * LruCache under the precomputed key. It then posts the bitmap as message 0 to the handler, so the
 * callback runs on the handler's thread.
 */
package com.custom.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadThread extends Thread {

    final AsyncImageLoader loader;
    final String path;
    final int reqWidth;
    final int reqHeight;
    final String key;
    final Handler handler;

    ImageLoadThread(AsyncImageLoader loader, String path, int reqWidth, int reqHeight, String key, Handler handler) {
        this.loader = loader;
        this.path = path;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.key = key;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // Waits 100 ms before loading; an interrupt only ends the wait early.
            sleep(100L);
        } catch (InterruptedException e) {
            // ignore
        }
        try {
            Bitmap bitmap = BitmapLoader.loadBitmap(path, reqWidth, reqHeight);
            // The bitmap is cached before it is posted, so a request that arrives after the
            // callback finds it in memory.
            this.loader.memoryCache.put(key, new BitmapDrawable(bitmap));
            Message msg = handler.obtainMessage(0, bitmap);
            handler.sendMessage(msg);
        } catch (Exception ex) {
            // On any exception nothing is posted, so the callback is not invoked for this key.
            DebugLog.logTest("AsyncImageLoader MemoryCache：" + ex.getMessage());
        }
    }
}
