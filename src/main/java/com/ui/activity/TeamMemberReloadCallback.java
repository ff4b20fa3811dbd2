/*
 * Click callback that reruns the team member activity's loadMembers and ignores any params it is
 * given.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamMemberReloadCallback implements ClickCallback {
    final TeamMemberActivity activity;
    TeamMemberReloadCallback(TeamMemberActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.loadMembers();
    }
}
