package com.ui.activity;

import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * Handles the result of removing an account from the blacklist.
 */
class BlackListRemoveCallback implements RequestCallback<Void> {
    final BlackListItemListener listener;
    final UserInfoProvider.UserInfo user;

    BlackListRemoveCallback(BlackListItemListener listener, UserInfoProvider.UserInfo user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onSuccess(Void aVoid) {
        listener.activity.blackUsers.remove(user);
        listener.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(int code) {
        Toast.makeText(listener.activity, "移出黑名单失败,code:" + code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(Throwable exception) {
    }
}
