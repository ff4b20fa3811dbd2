/*
 * Receives click and long-click events for a single user info entry.
 */
package com.ui.adapter;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public interface UserInfoCallback {
    void onUserClick(UserInfoProvider.UserInfo info);
    void onUserLongClick(UserInfoProvider.UserInfo info);
}
