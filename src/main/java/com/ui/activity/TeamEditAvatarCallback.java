package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.DataCache;

/**
 * Opens the avatar source picker with the data held in DataCache.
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
        activity.toggle(DataCache.getInstance().data);
    }
}
