/*
 * Null-tolerant varargs checks: a null array passes both the empty test and the at-most-count
 * test.
 */
package com.custom.utils;

public class ArgUtils {
    public static boolean isNullOrAtMost(int count, Object... args) {
        return args == null || args.length <= count;
    }

    public static boolean isNullOrEmpty(Object... args) {
        return args == null || args.length <= 0;
    }
}
