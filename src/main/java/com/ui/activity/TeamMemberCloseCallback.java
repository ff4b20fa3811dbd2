/*
 * Finishes TeamMemberActivity on click, ignoring args and setting no result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamMemberCloseCallback implements ClickCallback
{
    final TeamMemberActivity activity;

    TeamMemberCloseCallback(TeamMemberActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
