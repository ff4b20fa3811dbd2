package com.ui.activity;

import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuSelectListener;

/**
 * Acts on the item chosen from the team list's create menu. CREATE_GROUP starts
 * TeamCreateTypeActivity from the list activity held by the parent callback, and any other item is
 * ignored.
 */
class TeamListCreateMenuListener implements IMMenuSelectListener
{
    final TeamListCreateMenuCallback parent;

    TeamListCreateMenuListener(TeamListCreateMenuCallback p)
    {
        parent = p;
    }

    @Override
    public void onSelected(IMMenuEnum imme) 
    {
        switch (imme) {
        case CREATE_GROUP:
            TeamCreateTypeActivity.start(parent.activity);
            break;
        default:
            break;
        }
    }
}
