/*
 * Click callback for the team card's more button. It builds a list dialog with REPORT and EXIT and
 * wires picks to TeamCardMenuSelectCallback.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.dialog.ListDialog;
import com.fennevo.qzl.enums.TeamOperEnum;

import java.util.ArrayList;
import java.util.List;

class TeamCardMoreMenuCallback implements ClickCallback {

    final TeamCardActivity activity;

    TeamCardMoreMenuCallback(TeamCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... args) {
        final ListDialog<TeamOperEnum> listDialog = new ListDialog<>(activity.mContext);
        //需要展示的信息
        List<TeamOperEnum> infos = new ArrayList<>();
        // Entries show in insertion order: REPORT first, then EXIT.
        infos.add(TeamOperEnum.REPORT);
        infos.add(TeamOperEnum.EXIT);
        listDialog.setItems(infos);
        listDialog.setCallback(new TeamCardMenuSelectCallback(this, listDialog));

        listDialog.show();
    }
}
