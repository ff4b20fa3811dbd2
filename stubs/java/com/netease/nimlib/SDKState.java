// Stand-in for the IM SDK's login state; it shares SdkCore's store.
package com.netease.nimlib;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class SDKState {
    public static LoginInfo getLoginInfo() {
        return SdkCore.getLoginInfo();
    }

    public static void setLoginInfo(LoginInfo info) {
        SdkCore.setLoginInfo(info);
    }
}
