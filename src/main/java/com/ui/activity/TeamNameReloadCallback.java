/*
 * Click callback that calls the team name activity's submitName again and ignores any params it is
 * given.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamNameReloadCallback implements ClickCallback {
    final TeamNameActivity activity;
    TeamNameReloadCallback(TeamNameActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.submitName();
    }
}
