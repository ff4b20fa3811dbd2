/*
 * Pins the build type to release; EnvUtils compares its checks against this constant.
 */
package com.netease.nimlib.config;

public final class BuildInfo {
    public static final BuildType VERSION_TYPE = BuildType.REL;
}
