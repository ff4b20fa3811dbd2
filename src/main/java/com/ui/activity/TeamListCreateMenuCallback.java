/*
 * Opens a popup menu on TeamListActivity, anchored to the title bar's title_right view, that holds
 * only CREATE_GROUP. The choice goes to TeamListCreateMenuListener, which reaches the activity
 * through this callback's activity field.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class TeamListCreateMenuCallback implements ClickCallback 
{
    final TeamListActivity activity;

    TeamListCreateMenuCallback(TeamListActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args) 
    {
        List<IMMenuEnum> datas = new ArrayList<>();
        datas.add(IMMenuEnum.CREATE_GROUP);
        IMMenuPopupWindow<IMMenuEnum> popupWindow = new IMMenuPopupWindow<IMMenuEnum>(activity, datas);
        popupWindow.setListener(new TeamListCreateMenuListener(this));
        popupWindow.toggle(activity.titleBar.findViewById(R.id.title_right));
    }
}
