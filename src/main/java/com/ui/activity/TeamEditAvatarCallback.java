package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.DataCache;

/**
 * Opens the area dialog once DataCache holds the areas.
 */
class TeamEditAvatarCallback implements ClickCallback
{
    final TeamEditActivity activity;

    TeamEditAvatarCallback(TeamEditActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        TeamEditActivity.access$2200(activity, DataCache.getInstance().area);
    }
}
