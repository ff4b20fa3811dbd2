/*
 * Finishes TeamCreateImgActivity on click, ignoring args and setting no result, so its starter
 * gets Android's default cancelled result.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class TeamCreateImgCloseCallback implements ClickCallback
{
    final TeamCreateImgActivity activity;

    TeamCreateImgCloseCallback(TeamCreateImgActivity a)
    {
        activity = a;
    }

    @Override
    public void callback(Object... args)
    {
        activity.finish();
    }
}
