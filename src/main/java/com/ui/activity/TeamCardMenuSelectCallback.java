/*
 * Handles a pick from the team card's more menu. For EXIT it closes the menu and opens a confirm
 * dialog; only that dialog's left button proceeds to leave the team.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.cenums.BaseEnum;
import com.custom.dialog.ListDialog;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.enums.TeamOperEnum;
import com.ui.dialog.ActionDialog;

class TeamCardMenuSelectCallback implements ClickCallback {

    final TeamCardMoreMenuCallback parent;
    final ListDialog dialog;

    TeamCardMenuSelectCallback(TeamCardMoreMenuCallback parent, ListDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void callback(Object... args) {
        // Null or empty arguments end the call, so args[0] below always exists.
        if (ArgUtils.isNullOrEmpty(args)) return;

        // The first argument is the picked menu entry, compared by its code value.
        BaseEnum oper = (BaseEnum) args[0];
        if (TeamOperEnum.compareCode(TeamOperEnum.REPORT, oper.getValue())) {

        } else if (TeamOperEnum.compareCode(TeamOperEnum.EXIT, oper.getValue())) {
            //关闭弹出框
            dialog.dismiss();

            //退出群
            ActionDialog actionDialog = new ActionDialog(parent.activity.mContext);
            actionDialog.setTitleText("退出群");
            actionDialog.setMessageText("您确定退出 " + parent.activity.team.getName() + "(" + parent.activity.team.getId() + ")");
            // The confirm callback gets both this callback, to reach the activity, and the dialog
            // it must dismiss.
            actionDialog.setLeftListener(new TeamCardQuitConfirmCallback(this, actionDialog));
            actionDialog.show();
        }
    }
}
