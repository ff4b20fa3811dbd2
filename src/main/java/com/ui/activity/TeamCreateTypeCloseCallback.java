/*
 * Finishes TeamCreateTypeActivity on click, ignoring args and setting no result for its starter.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCreateTypeCloseCallback implements ClickCallback 
{
    final TeamCreateTypeActivity activity;

    TeamCreateTypeCloseCallback(TeamCreateTypeActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
