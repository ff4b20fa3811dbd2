/*
 * Confirm action of an ActionDialog on TeamManageActivity. It closes the dialog before calling
 * RequestHelper.leaveTeam with the activity, its handler and its team.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.dialog.ActionDialog;

class TeamManageDismissCallback implements ClickCallback 
{
    final TeamManageActivity activity;
    final ActionDialog dialog;

    TeamManageDismissCallback(TeamManageActivity a, ActionDialog d)
    {
        activity = a;
        dialog = d;
    }

    @Override
    public void callback(Object... args) 
    {
        dialog.dismiss();
        RequestHelper.leaveTeam(activity, activity.mHandler, activity.team);
    }
}
