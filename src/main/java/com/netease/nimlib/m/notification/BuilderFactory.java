/*
 * Chooses one BuilderImpl per process by SDK level in the static initializer and hands out that
 * shared instance.
 */
package com.netease.nimlib.m.notification;

import android.os.Build;

/**
 * 确定使用的Builder.
 */
public final class BuilderFactory {

    private static BuilderImpl builder = null;

    static {
        // Levels are checked from newest to oldest; SDK 15, for example, fails the test for 16,
        // passes the test for 14 and gets the ICS builder.
        if (Build.VERSION.SDK_INT >= 16) {
            builder = new JellyBeanBuilderImpl();
        } else if (Build.VERSION.SDK_INT >= 14) {
            builder = new IceCreamSandwichBuilderImpl();
        } else if (Build.VERSION.SDK_INT >= 11) {
            builder = new HoneycombBuilderImpl();
        } else if (Build.VERSION.SDK_INT >= 9) {
            builder = new GingerbreadBuilderImpl();
        } else {
            builder = new BaseBuilderImpl();
        }
    }

    /**
     * 获取构造方法.
     *
     * @return 构造方法
     */
    public static BuilderImpl getBuilder() {
        return builder;
    }
}
