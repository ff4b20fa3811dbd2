/*
 * Fills the activity's blackUsers from a loaded user list and refreshes the adapter, but only when
 * the response code is RES_SUCCESS. Any other code leaves both the list and the view untouched.
 */
package com.ui.activity;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

class BlackListLoadCallback extends RequestCallbackWrapper<List<NimUserInfo>> {
    final BlackListActivity activity;
    BlackListLoadCallback(BlackListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
        if (code == ResponseCode.RES_SUCCESS) {
            // Appends rather than replaces, so entries already in blackUsers stay.
            activity.blackUsers.addAll(result);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
