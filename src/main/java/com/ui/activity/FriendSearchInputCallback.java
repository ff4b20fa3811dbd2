package com.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;

/**
 * Reacts to search input. Null or empty args are ignored.
 */
class FriendSearchInputCallback implements ClickCallback {
    final FriendSearchActivity activity;

    FriendSearchInputCallback(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        if (!ArgUtils.isNullOrEmpty(objects)) {
            // The empty hint is hidden as soon as any input arrives.
            if (activity.emptyHint.getVisibility() == View.VISIBLE) {
                activity.emptyHint.setVisibility(View.GONE);
            }

            String input = (String) objects[0];
            // Empty text still calls showSearchTabs, with false.
            if (!TextUtils.isEmpty(input)) {
                activity.showSearchTabs(true, input);
            } else {
                activity.showSearchTabs(false, input);
            }
        }
    }
}
