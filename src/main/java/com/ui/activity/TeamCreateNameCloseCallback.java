/*
 * Finishes TeamCreateNameActivity on click, ignoring args and setting no result, so its starter
 * gets the default cancelled result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCreateNameCloseCallback implements ClickCallback
{
    final TeamCreateNameActivity activity;

    TeamCreateNameCloseCallback(TeamCreateNameActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
