/*
 * Loads bitmaps into ImageViews using two in-memory levels: an LruCache of BitmapDrawables
 * measured in kilobytes, and a map of weak references that receives entries the LruCache drops
 * without evicting them. loadImage tags the view with the URL and calls loadBitmap. loadBitmap
 * either returns a cached bitmap at once or starts an ImageLoadThread and returns null. The thread
 * puts its result into the LruCache and posts it to a LoadResultHandler created on the calling
 * thread. That handler's ImageViewCallback shows the bitmap only if the view's tag still maps to
 * the same key. The no-argument constructor leaves both caches null, so loadBitmap then always
 * starts a thread.
 */
package com.custom.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AsyncImageLoader {
	android.support.v4.util.LruCache<String, BitmapDrawable> memoryCache;

	private int reqWidth;
	private int reqHeight;

	/**
	 * Budget in the units returned by BitmapLruCache.sizeOf, which are kilobytes, so about 5 MB of
	 * bitmap memory.
	 */
	private final int cacheSize = 1024 * 5;

	/**
	 * Second cache level with weak values. BitmapLruCache fills it when an entry is replaced or
	 * removed rather than evicted, and its bitmaps can be collected at any time.
	 */
	Map<String, WeakReference<Bitmap>> imageCache;

	public AsyncImageLoader() {
	}

	public AsyncImageLoader(Context context, int reqWidth, int reqHeight) {
		if (imageCache == null) {
			imageCache = new WeakHashMap<String, WeakReference<Bitmap>>();
		}

		if (memoryCache == null) {
			memoryCache = new BitmapLruCache(this, cacheSize);
		}

		this.reqWidth = reqWidth;
		this.reqHeight = reqHeight;
	}

	@TargetApi(12)
	public static int getBitmapSize(BitmapDrawable data) {
		final Bitmap bitmap = data.getBitmap();

		int size = 0;

		if (bitmap != null) {
			if (supportsByteCount()) {
				size = bitmap.getByteCount();
			} else {
				// Before API 12 the byte count is row stride times height; for example, 400 bytes
				// per row by 100 rows gives 40,000.
				size = bitmap.getRowBytes() * bitmap.getHeight();
			}
		}

		return size;
	}

	@SuppressLint("HandlerLeak")
	private synchronized Bitmap loadBitmap(final String path,
			final LoadCallback callback, final int reqWidth,
			final int reqHeight) {
		// The key includes the requested size, so the same URL loaded at two sizes is cached
		// twice.
		final String key = ImageKeyUtils
				.buildCacheKey(path, reqWidth, reqHeight);

		if (memoryCache != null) {
			BitmapDrawable bitmapDrawable = memoryCache.get(key);

			if (bitmapDrawable != null) {
				DebugLog.logTest("AsyncImageLoader 内存中拿图片 MemoryCache:" + key);
				// A hit returns synchronously, and no callback fires for this request.
				return bitmapDrawable.getBitmap();
			}
		}

		if (imageCache != null && imageCache.containsKey(key)) {
			Bitmap bitmap = imageCache.get(key).get();
			if (bitmap != null) {
				DebugLog.logTest("AsyncImageLoader 内存中拿图片 imageCache:" + key);
				return bitmap;
			}
		}

		// The Handler binds to the calling thread's Looper, so the callback later runs on that
		// thread.
		final Handler handler = new LoadResultHandler(this, callback, key);

		new ImageLoadThread(this, path, reqWidth, reqHeight, key, handler)
				.start();

		// Null means a load has started; the bitmap arrives later through the callback.
		return null;
	}

	public static boolean supportsByteCount() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return true;
		} else {
			return false;
		}
	}

	public void clearCache() {
		if (imageCache != null && imageCache.size() > 0) {
			for (String key : imageCache.keySet()) {
				Bitmap bitmap = imageCache.get(key).get();
				if (bitmap != null) {
					// A recycled bitmap can no longer be drawn, so no view may still be showing
					// one of these.
					bitmap.recycle();
				}
			}
			imageCache.clear();
			// After this the weak map stays null for the life of this loader, and loadBitmap skips
			// that level.
			imageCache = null;
		}
		if (memoryCache != null) {
			// evictAll reports every entry as evicted, so BitmapLruCache recycles each bitmap it
			// held.
			memoryCache.evictAll();
		}
	}

	public void loadImage(ImageView iv, final String urlpath,
			AsyncImageLoader imageLoader, Context context) {
		loadImage(iv, urlpath, imageLoader, context, reqWidth, reqHeight);
	}

	public void loadImage(ImageView iv, final String urlpath,
			AsyncImageLoader imageLoader, Context context, int reqWidth,
			int reqHeight) {
		if (!TextUtils.isEmpty(urlpath)) {
			// ImageViewCallback compares against this tag, so a reused view ignores results for
			// the URL it showed before.
			iv.setTag(urlpath);

			final LoadCallback callback = new ImageViewCallback(this, iv,
					reqWidth, reqHeight);

			final Bitmap bitmap = imageLoader.loadBitmap(urlpath, callback,
					reqWidth, reqHeight);

			if (bitmap != null) {
				try {
					iv.setImageBitmap(bitmap);
				} catch (OutOfMemoryError oomE) {
					// If setting the bitmap runs out of memory, only a GC is requested and the
					// view keeps its old image.
					System.gc();
				}
			}
		}
	}
}
