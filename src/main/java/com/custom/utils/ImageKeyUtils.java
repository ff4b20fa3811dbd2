/*
 * Builds a cache key from a URL and target size by deleting every colon and slash and then
 * appending _width_height.
 */
package com.custom.utils;

public class ImageKeyUtils {

    /**
     * 内存cache使用的key
     */
    public static String buildCacheKey(String url, int reqWidth, int reqHeight) {

        return url.replace(":", "").replace("/", "") + "_" + reqWidth + "_" + reqHeight;
    }
}
