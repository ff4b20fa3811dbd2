package com.ui.activity;

import com.custom.adapter.ClickCallback;

/**
 * The quit dialog's confirm button: leaves the team through quitTeam2; its args are ignored.
 */
class TeamCardQuitDialogCallback implements ClickCallback {
    final TeamCardActivity activity;

    TeamCardQuitDialogCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        this.activity.quitTeam2();
    }
}
