// Stand-in for the IM SDK's result codes.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final short RES_SUCCESS = 200;
    public static final short RES_EPASSWORD = 302;
    public static final short RES_ENONEXIST = 404;
    public static final short RES_TEAM_EACCESS = 802;
    public static final short RES_TEAM_ENOTEXIST = 803;
    /** The code the app's TeamApplyCallback reads as "already in the team". */
    public static final short RES_TEAM_ALREADY_IN = 808;
    public static final short RES_EXCEPTION = 1000;
}
