package com.custom.utils;

public class ArgUtils {
    public static boolean isNullOrShorterThan(int minimumCount, Object... args) {
        return args == null || args.length <= minimumCount;
    }

    public static boolean isNullOrEmpty(Object... args) {
        return args == null || args.length <= 0;
    }
}
