// Stand-in for the IM UI kit's NimUserInfoCache: user infos read from the IM SDK's user store.
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class NimUserInfoCache {
    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    private final Observer<List<NimUserInfo>> userInfoUpdateObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> users) {
            List<String> accounts = new ArrayList<>();
            for (NimUserInfo user : users) {
                accounts.add(user.getAccount());
            }
            UserInfoHelper.notifyChanged(accounts);
        }
    };

    void registerObservers(boolean register) {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, register);
    }

    public NimUserInfo getUserInfo(String account) {
        return TextUtils.isEmpty(account) ? null : NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public boolean hasUser(String account) {
        return getUserInfo(account) != null;
    }

    public void getUserInfoFromRemote(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback);
    }

    public List<NimUserInfo> getAllUsersOfMyFriend() {
        List<NimUserInfo> users = new ArrayList<>();
        for (String account : NIMClient.getService(FriendService.class).getFriendAccounts()) {
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /** No aliases are kept: the nickname, else the account. */
    public String getUserDisplayName(String account) {
        return getUserName(account);
    }

    public String getUserName(String account) {
        NimUserInfo user = getUserInfo(account);
        return user == null || TextUtils.isEmpty(user.getName()) ? account : user.getName();
    }
}
