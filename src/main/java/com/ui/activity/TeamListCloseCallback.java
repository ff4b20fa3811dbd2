/*
 * Finishes TeamListActivity on click, ignoring args and setting no result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamListCloseCallback implements ClickCallback 
{
    final TeamListActivity activity;

    TeamListCloseCallback(TeamListActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args) 
    {
        activity.finish();
    }
}
