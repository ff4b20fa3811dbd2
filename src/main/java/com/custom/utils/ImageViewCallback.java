/*
 * Puts a loaded bitmap into an ImageView only when the view's tag, turned into a key with the same
 * size, still equals the loaded key.
 */
package com.custom.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

class ImageViewCallback implements LoadCallback {

    final AsyncImageLoader loader;
    final ImageView iv;
    final int reqWidth;
    final int reqHeight;

    ImageViewCallback(AsyncImageLoader loader, ImageView imageview, int reqWidth, int reqHeight) {
        this.loader = loader;
        iv = imageview;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String key) {
        try {
            // Checks in this order: a bitmap was loaded, the tag exists, its text is non-empty,
            // and its key matches. For example, a view retagged from a.png to b.png rejects the
            // a.png result.
            if (bitmap != null && iv.getTag() != null
                    && !TextUtils.isEmpty((new StringBuilder()).append(iv.getTag()).toString())
                    && ImageKeyUtils.buildCacheKey((new StringBuilder()).append(iv.getTag()).toString(), reqWidth, reqHeight).equals(key)) {
                iv.setImageBitmap(bitmap);
            }
        } catch (OutOfMemoryError oomE) {
            // An OutOfMemoryError is swallowed after a GC is requested, and the view keeps its old
            // image.
            System.gc();
        }
    }
}
