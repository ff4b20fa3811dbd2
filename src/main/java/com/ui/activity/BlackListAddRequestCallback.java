/*
 * Receives the result of an add-to-blacklist request for one account. On success it appends that
 * account's cached user info to the activity's blackUsers and refreshes the adapter. On failure it
 * shows a toast with the error code.
 */
package com.ui.activity;

import android.widget.Toast;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallback;

class BlackListAddRequestCallback implements RequestCallback<Void> {
    final BlackListActivity activity;
    final String account;
    BlackListAddRequestCallback(BlackListActivity activity,String account){
        this.activity = activity;
        this.account = account;
    }
    @Override
    public void onSuccess(Void aVoid) {
        onAddSuccess(aVoid);
    }

    @Override
    public void onFailed(int code) {
        Toast.makeText(activity, "加入黑名单失败,code:" + code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(Throwable exception) {

    }

    public void onAddSuccess(Void v) {
        // The user is appended without checking whether blackUsers already holds the same user.
        activity.blackUsers.add(NimUserInfoCache.getInstance().getUserInfo(account));
        activity.adapter.notifyDataSetChanged();
    }
}
