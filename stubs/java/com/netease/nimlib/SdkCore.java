// Stand-in for the IM SDK's core state: context, app key and the current login.
package com.netease.nimlib;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class SdkCore {
    private static volatile Context context;
    private static volatile String appKey;
    private static volatile String account;
    private static volatile LoginInfo loginInfo;

    public static void init(Context context, String appKey) {
        SdkCore.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        SdkCore.appKey = appKey;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAccount() {
        return account;
    }

    public static void setLoginAccount(String account) {
        SdkCore.account = account;
    }

    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginInfo loginInfo) {
        SdkCore.loginInfo = loginInfo;
    }

    /** 1 = Android. */
    public static Integer getClientType() {
        return 1;
    }

    public static int getSdkVersion() {
        return 32;
    }

    public static int getProtocolVersion() {
        return 1;
    }
}
