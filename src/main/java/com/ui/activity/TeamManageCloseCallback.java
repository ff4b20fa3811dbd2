/*
 * Finishes TeamManageActivity on click, ignoring args and setting no result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamManageCloseCallback implements ClickCallback
{
    final TeamManageActivity activity;

    TeamManageCloseCallback(TeamManageActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
