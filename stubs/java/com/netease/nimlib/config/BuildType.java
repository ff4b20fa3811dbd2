// Stand-in for the IM SDK's build types.
package com.netease.nimlib.config;

public enum BuildType {
    REL, PRE_REL, TEST
}
