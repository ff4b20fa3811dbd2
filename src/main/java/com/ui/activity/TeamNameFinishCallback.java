/*
 * Click callback that finishes the team name activity and ignores any params it is given.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamNameFinishCallback implements ClickCallback {
    final TeamNameActivity activity;
    TeamNameFinishCallback(TeamNameActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.finish();
    }
}
