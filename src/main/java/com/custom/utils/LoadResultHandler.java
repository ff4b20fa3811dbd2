/*
 * Delivers a bitmap from ImageLoadThread to its LoadCallback, together with the key the handler
 * was built for. Delivery happens on the thread whose Looper was current when the handler was
 * created.
 */
package com.custom.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class LoadResultHandler extends Handler {

    final AsyncImageLoader loader;
    final LoadCallback callback;
    final String key;

    LoadResultHandler(AsyncImageLoader loader, LoadCallback loadcallback, String s) {
        this.loader = loader;
        callback = loadcallback;
        key = s;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 is handled, which matches the message ImageLoadThread sends; other messages
        // are ignored.
        switch (msg.what) {
            case 0:
                callback.onBitmapLoaded((Bitmap) msg.obj, key);
                return;
        }
    }
}
