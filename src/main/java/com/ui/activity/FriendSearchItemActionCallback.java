package com.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.Profile;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.Group;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.adapter.GroupAndProfileViewHolder;

/**
 * Handles buttons in search result rows for groups or profiles.
 */
class FriendSearchItemActionCallback implements ClickCallback {
    final FriendSearchActivity activity;
    final boolean isGroup;

    FriendSearchItemActionCallback(FriendSearchActivity activity, boolean isGroup) {
        this.activity = activity;
        this.isGroup = isGroup;
    }

    @Override
    public void callback(Object... objects) {
        if (!ArgUtils.isNullOrEmpty(objects)) {
            View view = (View) objects[0];
            // The row holder comes from the view tag. holder.data must be a Group or a Profile to
            // match the branch taken.
            GroupAndProfileViewHolder holder = (GroupAndProfileViewHolder) view.getTag();

            switch (view.getId()) {
                case R.id.right_tv:
                    // The action label uses this callback's isGroup: groups get a join request,
                    // and people get the verify screen.
                    if (isGroup) {
                        Group group = (Group) holder.data;
                        RequestHelper.applyToJoinTeam(activity, activity.mHandler, group.tid);
                    } else {
                        Profile profile = (Profile) holder.data;
                        FriendVerifyActivity.start(activity, profile.userId);
                    }
                    break;
                case R.id.root:
                    // The row uses the holder's own isGroup flag, not this callback's.
                    if (holder.isGroup) {
                        Group group = (Group) holder.data;
                        RequestHelper.openTeamCard(activity.mContext, group.tid, true);
                    } else {
                        Profile profile = (Profile) holder.data;
                        RequestHelper.openFriendCard((Context) activity.mContext, (Handler) activity.mHandler, profile.userId);
                    }
                    break;
            }
        }
    }
}
