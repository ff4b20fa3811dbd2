package com.fennevo.qzl.utils;

import android.content.Context;

import com.custom.adapter.ClickCallback;
import com.netease.nim.uikit.recent.RecentContactsFragment;

/**
 * Opens the add menu when the recent-contacts fragment fires its right click callback. Callback
 * parameters are ignored.
 */
final class RightClickCallback implements ClickCallback {
    final Context context;
    final RecentContactsFragment recentFragment;

    RightClickCallback(Context context, RecentContactsFragment recentFragment) {
        this.context = context;
        this.recentFragment = recentFragment;
    }

    @Override
    public void callback(Object... parameter) {
        FragmentCustomizer.showAddMenu(context, recentFragment);
    }
}
