/*
 * Binds one row of a list of user profiles. inflate() looks up the avatar, name and remove-button
 * views once, and refresh() is then called for each item to fill them and wire both clicks back to
 * the adapter's callback. The item must be a NimUserInfo and the adapter a UserInfoAdapter,
 * because both are cast without a check.
 */
package com.netease.nim.demo.session.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ui.adapter.UserInfoAdapter;

public class BlackListViewHolder extends TViewHolder {

    private HeadImageView headImageView;
    private TextView accountText;
    private Button removeBtn;
    /**
     * Holds the item from the latest refresh(). Both click listeners read this field when clicked,
     * so a click acts on the user bound most recently, not the one bound when the listener was
     * made.
     */
    UserInfoProvider.UserInfo user;

    @Override
    protected final UserInfoAdapter getAdapter() {
        return (UserInfoAdapter) adapter;
    }

    @Override
    protected int getResId() {
        return R.layout.nim_blacklist_item;
    }

    @Override
    protected void inflate() {
        headImageView = (HeadImageView) findView(R.id.head_image);
        accountText = (TextView) findView(R.id.account_text);
        removeBtn = (Button) findView(R.id.remove_black_btn);
    }

    @Override
    protected void refresh(Object item) {
        // Throws ClassCastException if the adapter supplies any other item type.
        user = (NimUserInfo) item;

        accountText.setText(NimUserInfoCache.getInstance().getUserDisplayName(user.getAccount()));
        headImageView.loadBuddyAvatar(user.getAccount());
        // Tapping the whole row reports a long click to the callback, while the remove button
        // reports a plain click; the callback decides what each one means.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAdapter().getCallback().onUserLongClick(user);
            }
        });
        removeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAdapter().getCallback().onUserClick(user);
            }
        });
    }

}
