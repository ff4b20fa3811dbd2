/*
 * Finishes TeamEditActivity on click, ignoring args and setting no result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamEditCloseCallback implements ClickCallback
{
    final TeamEditActivity activity;

    TeamEditCloseCallback(TeamEditActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
