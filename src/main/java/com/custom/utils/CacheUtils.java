/*
 * Measures, formats and deletes the app's temporary cache folder on external storage. Every path
 * is built by chaining getSdCardPath, getAppDir and getTempCacheDir, so changing one link moves
 * all later paths with it. getCacheSize walks the folder with getFileSize and renders the total
 * with formatSize, while clearCache and deleteFile remove it depth-first.
 */
package com.custom.utils;

import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {
    /**
     * Only the top level is listed here and subfolders are summed by getFileSize; an exception
     * while summing one subfolder is printed and that subfolder adds nothing, so the total can
     * come out low instead of failing.
     */
    public static String getCacheSize() {
        String dirPath = getTempCacheDir();
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return "0KB";
        }
        long folderSize = 0;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                try {
                    folderSize += getFileSize(files[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                folderSize += files[i].length();
            }
        }
        return formatSize(folderSize);
    }

    /**
     * Picks the largest binary unit the size reaches and keeps two decimals, e.g. 1536 bytes is
     * under 1048576, so 1536/1024 = 1.5 gives "1.50K".
     */
    public static String formatSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String template;
        if (size < 1024) {
            template = decimalFormat.format((double) size) + "B";
        } else if (size < 1048576) {
            template = decimalFormat.format(((double) size) / 1024) + "K";
        } else if (size < 1073741824) {
            template = decimalFormat.format(((double) size) / 1048576) + "M";
        } else {
            template = decimalFormat.format(((double) size) / 1073741824) + "G";
        }
        return template;
    }

    /**
     * Children go before their directory because File.delete removes a directory only when it is
     * empty; an empty or unlistable directory is deleted at once.
     */
    public static void deleteFile(File f) {
        if (f.isFile()) {
            f.delete();
            return;
        }
        if (f.isDirectory()) {
            File[] delFile = f.listFiles();
            if (delFile == null || delFile.length == 0) {
                f.delete();
                return;
            }
            for (File deleteFile : delFile) {
                deleteFile(deleteFile);
            }
            f.delete();
        }
    }

    public static long getFileSize(File dir) {
        long size = 0;
        File[] flist = dir.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size += getFileSize(flist[i]);
            } else {
                size += flist[i].length();
            }
        }
        return size;
    }

    /**
     * Same depth-first removal as deleteFile, applied to the temp cache folder, so the folder
     * itself goes too.
     */
    public static void clearCache() {
        String path = getTempCacheDir();
        File f = new File(path);
        if (f.isFile()) {
            f.delete();
            return;
        }
        if (f.isDirectory()) {
            File[] delFile = f.listFiles();
            if (delFile == null || delFile.length == 0) {
                f.delete();
                return;
            }
            for (File deleteFile : delFile) {
                deleteFile(deleteFile);
            }
            f.delete();
        }
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getAppDir() {
        return getSdCardPath() + "/com.fennevo.qzl";
    }

    public static String getTempCacheDir() {
        return getAppDir() + "/tempCache/";
    }

    public static String getTempImagePath() {
        return getTempCacheDir() + "/temp.jpg";
    }
}
