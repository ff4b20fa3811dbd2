// Stand-in for the IM SDK's stored user info.
package com.netease.nimlib.core.model;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public final class UserInfoImpl implements NimUserInfo {
    private final String account;
    public String name;
    public String avatar;
    public String extension;

    public UserInfoImpl(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getExtension() {
        return extension;
    }
}
