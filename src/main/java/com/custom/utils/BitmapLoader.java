/*
 * Turns image bytes into Bitmaps from app resources, from a local cache file or from a download.
 * loadBitmap builds a cache file name from the URL and target size and tries to read and decode
 * that file. If that fails, it downloads the bytes through downloadBytes and passes a successful
 * result to BitmapSaver. Both paths decode through decodeSampledBitmap, which shrinks the image by
 * powers of two to fit the requested size. Failures are logged or swallowed and appear as a null
 * result.
 */
package com.custom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 将图片加载到Bitmap的集合类
 */
public class BitmapLoader {
    /**
     * 从包内加载图片
     *
     * @param context    上下文对象
     * @param resourceId 图片的id
     */
    public static Bitmap loadBitmapFromResource(Context context, int resourceId) {
        // The stream is closed in finally, after the return value is fixed, so it is released on
        // success and on failure.
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            // 图片默认解码格式是ARGB_8888，改成RGB_565格式，减少内存。
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            inputStream = context.getResources().openRawResource(resourceId);
            bitmap = BitmapFactory.decodeStream(inputStream, null,
                    opt);
            return bitmap;
        } catch (Exception e) {
            // An exception leaves bitmap as it was, which is null when decodeStream did not
            // complete.
            return bitmap;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 按尺寸在本地查找是否有图片，有则返回，没有则上网下载
     *
     * @param imgUrl 图片下载地址，根据这个地址生成本地映射图片文件名称
     * @param width  宽度
     * @param height 高度
     */
    public static Bitmap loadBitmap(String imgUrl, int width, int height) {
        String key = ImageKeyUtils.buildCacheKey(imgUrl, width, height);
        // 生成本地缓存文件名称
        String filename = CacheUtils.getTempCacheDir() + key;
        Bitmap bitmap = null;

        byte[] data = null;

        File cacheFile = new File(filename);
        FileInputStream aryInputS = null;
        ByteArrayOutputStream bOutput = null;

        // 读取本地缓存失败时继续从服务器下载
        try {
            // A missing file, a read error or undecodable bytes all fall through to the download
            // below. Only a non-null decode returns early, and finally still closes both streams.
            if (cacheFile.exists()) {
                aryInputS = new FileInputStream(cacheFile);
                bOutput = new ByteArrayOutputStream(1000);// 输出流，size=1000超了会自动增长
                byte[] b = new byte[1000];
                int len;
                // Copies the whole file through a 1000-byte buffer. The output stream grows as
                // needed, so the buffer does not limit the file size.
                while ((len = aryInputS.read(b)) != -1)
                    bOutput.write(b, 0, len);
                data = bOutput.toByteArray();
                bitmap = decodeSampledBitmap(data, width, height);
                DebugLog.logTest("ImageUtil 读取本地图片:" + key);
                if (bitmap != null) {
                    return bitmap;
                }
            }
            DebugLog.logTest("ImageUtil 服务器下载图片:" + key);
        } catch (Exception e) {
            DebugLog.logTest("ImageUtil 读取图片异常：" + e.getMessage());
        } finally {
            if (aryInputS != null) {
                try {
                    aryInputS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bOutput != null) {
                try {
                    bOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // If downloadBytes yields null or empty bytes, decodeSampledBitmap returns null and
            // nothing is saved.
            data = downloadBytes(imgUrl);
            bitmap = decodeSampledBitmap(data, width, height);
            // 下载完成后保存
            if (bitmap != null) {
                BitmapSaver.saveBitmapSized(bitmap, imgUrl, width, height);
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            DebugLog.logTest("ImageUtil 图片保存OutOfMemoryError异常：" + e.getMessage());
            // This returns the decoded bitmap if the error came from saving, and null otherwise,
            // because the cache path only falls through with a null bitmap.
            return bitmap;
        } catch (Exception e) {
            DebugLog.logTest("ImageUtil 图片保存异常" + e);
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(byte[] data, int displayWidth,
                                             int displayHeight) {
        if (data == null || data.length == 0) {
            return null;
        }

        try {
            // Decode boundary data
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first pass reads only the dimensions into opt and allocates no pixels. If the
            // data cannot be parsed, outWidth and outHeight are -1, the loop below does not run
            // and the second decode returns null.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opt);

            // Get roughly sample size；
            int sampleSize = 1;
            final int width = opt.outWidth;
            final int height = opt.outHeight;
            int inSampleSize = 1;

            // 计算大约的缩放值
            while ((width / sampleSize > displayWidth)
                    || (height / sampleSize > displayHeight)) {
                sampleSize *= 2;
            }

            inSampleSize = sampleSize;

            opt.inSampleSize = inSampleSize;
            opt.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, opt);

        } catch (OutOfMemoryError e) {

            System.gc();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * A new ImageDownloader is created for every call, and its fetchBytes result is returned
     * unchanged.
     */
    public static byte[] downloadBytes(String url) {
        ImageDownloader downloader = new ImageDownloader();
        return downloader.fetchBytes(url);
    }
}
