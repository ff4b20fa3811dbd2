/*
 * Writes a bitmap into the temp cache directory, creating the directory if needed and first
 * deleting any existing file of the same name. Both methods report success as a boolean and
 * swallow exceptions. saveBitmapSized also logs the outcome and names the file with the image
 * cache key.
 */
package com.custom.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {

    public static boolean saveBitmap(Bitmap bitmap) {
        // The name ends in .jpg, but the content is PNG, because compress below uses PNG.
        return saveBitmap(bitmap, "temp.jpg");
    }

    public static boolean saveBitmap(Bitmap bitmap, String fileName) {
        String s = CacheUtils.getTempCacheDir();

        File foder = new File(s);
        if (!foder.exists()) {
            foder.mkdirs();
        }

        File myCaptureFile = new File(foder, fileName);

        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);

            // PNG is lossless, so the quality value 60 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();

            return true;
        } catch (Exception ignored) {
            // ignore
        }

        return false;
    }

    public static boolean saveBitmapSized(Bitmap bitmap, String urlpath, int reqWidth, int reqHeight) {
        boolean result = true;
        String fileName = ImageKeyUtils.buildCacheKey(urlpath, reqWidth, reqHeight);

        DebugLog.logHttp("imgFactory fileName: " + fileName);

        String s = CacheUtils.getTempCacheDir();

        File foder = new File(s);
        if (!foder.exists()) {
            foder.mkdirs();
        }

        File myCaptureFile = new File(foder, fileName);

        if (myCaptureFile.exists()) {
            myCaptureFile.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
            fos.flush();
            fos.close();

            result = true;

            DebugLog.logHttp("imgFactory 保存成功");
        } catch (Exception ex) {
            DebugLog.logHttp("imgFactory 保存异常" + ex.toString());
            // result starts as true, and only this path sets it to false.
            result = false;
        }

        return result;
    }

}
