/*
 * Adapts a list of UserInfoProvider.UserInfo through TAdapter and its delegate. It keeps a
 * UserInfoCallback for click handling, which other code reads through getCallback.
 */
package com.ui.adapter;

import android.content.Context;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

import java.util.List;

public class UserInfoAdapter extends TAdapter<UserInfoProvider.UserInfo> {
    private UserInfoCallback callback2;

    public UserInfoAdapter(Context context, List<UserInfoProvider.UserInfo> data, TAdapterDelegate delegate, UserInfoCallback callback) {
        super(context, data, delegate);
        this.callback2 = callback;
    }

    /**
     * Returns the callback given to the constructor, as passed, null included.
     */
    public UserInfoCallback getCallback() {
        return callback2;
    }
}
