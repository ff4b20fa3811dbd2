/*
 * Click callback that finishes the team card activity, ignoring any arguments passed with the
 * click.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCardCloseCallback implements ClickCallback {

    final TeamCardActivity activity;

    TeamCardCloseCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        activity.finish();
    }
}
