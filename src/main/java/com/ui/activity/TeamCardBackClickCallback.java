/*
 * Click callback for the back button of an invalid team card. It reaches the activity through the
 * team callback that created it and finishes it.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCardBackClickCallback implements ClickCallback {

    final TeamCardTeamCallback parent;

    TeamCardBackClickCallback(TeamCardTeamCallback parent) {
        this.parent = parent;
    }

    @Override
    public void callback(Object... args) {
        parent.activity.finish();
    }
}
