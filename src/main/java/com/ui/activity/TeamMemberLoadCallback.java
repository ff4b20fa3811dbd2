/*
 * On success it passes a null error to the page-loading view, stores the result as the activity's
 * members and calls refreshList. On failure it sets a load-failure error on that view.
 */
package com.ui.activity;

import com.netease.nim.uikit.cache.SimpleCallback;

import java.util.List;

class TeamMemberLoadCallback implements SimpleCallback {
    final TeamMemberActivity activity;
    TeamMemberLoadCallback(TeamMemberActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResult(boolean success, Object result) {
        if (success) {
            activity.pageLoading.setError(activity.mHandler, null);
            activity.members = (List) result;
            activity.refreshList();
        } else {
            activity.pageLoading.setError(activity.mHandler, "加载群成员失败!");
        }
    }
}
