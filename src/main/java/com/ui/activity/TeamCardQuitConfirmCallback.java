/*
 * Left-button callback of the leave-team confirm dialog. It closes the dialog and asks the team
 * card activity to leave through quitTeam2.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.ui.dialog.ActionDialog;

class TeamCardQuitConfirmCallback implements ClickCallback {

    final TeamCardMenuSelectCallback parent;
    final ActionDialog dialog;

    TeamCardQuitConfirmCallback(TeamCardMenuSelectCallback parent, ActionDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void callback(Object... args) {
        // The activity is reached through the menu callback and then the more-menu callback.
        dialog.dismiss();
        parent.parent.activity.quitTeam2();
    }
}
