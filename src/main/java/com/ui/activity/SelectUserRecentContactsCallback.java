/*
 * Callback for the recent contacts query of the user selection screen. It forwards a non-empty
 * result list to the activity for display.
 */
package com.ui.activity;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class SelectUserRecentContactsCallback extends RequestCallbackWrapper<List<RecentContact>> {

    final SelectUserActivity activity;

    SelectUserRecentContactsCallback(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, List<RecentContact> recents, Throwable e) {
        // Null or empty results, and the code and exception values, are ignored, so the screen
        // keeps whatever list it had.
        if (recents != null && !recents.isEmpty()) {
            activity.loadRecentContacts(recents);
        }
    }
}
