/*
 * Static checks on the fixed build type and on whether SdkCore currently holds an account.
 */
package com.netease.nimlib.config;

import com.netease.nimlib.SdkCore;

public final class EnvUtils {
    /**
     * With BuildInfo fixed at REL, both this and isPreRelease return false.
     */
    public static boolean isTestEnv() {
        return BuildInfo.VERSION_TYPE == BuildType.TEST;
    }

    public static boolean isPreRelease() {
        return BuildInfo.VERSION_TYPE == BuildType.PRE_REL;
    }

    public static boolean isLoggedIn() {
        return SdkCore.getAccount() != null;
    }
}
