/*
 * Final submit of team creation on TeamCreateImgActivity. It calls createTeam only when avatarUrl
 * is non-empty, which TeamCreateImgUploadListener arranges after a successful upload. Otherwise it
 * toasts a request to upload the group avatar first.
 */
package com.ui.activity;

import android.text.TextUtils;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;

class TeamCreateImgSubmitCallback implements ClickCallback
{
    final TeamCreateImgActivity activity;

    TeamCreateImgSubmitCallback(TeamCreateImgActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        if (TextUtils.isEmpty(activity.avatarUrl)) {
            ToastUtils.showToast(activity.mContext, "请先上传群头像");
        } else {
            activity.createTeam();
        }
    }
}
