/*
 * Click callback for TeamCreateTypeActivity whose body is empty, so whatever it is attached to
 * does nothing.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCreateTypeIdleCallback implements ClickCallback 
{
    final TeamCreateTypeActivity activity;

    TeamCreateTypeIdleCallback(TeamCreateTypeActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
    }
}
