package com.ui.activity;

import android.view.View;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;
import com.fennevo.qzl.R;
import com.ui.adapter.ContactSectionViewHolder;

/**
 * Handles buttons inside a contact row.
 */
class ContactsItemActionCallback implements ClickCallback {
    final ContactsActivity activity;

    ContactsItemActionCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        if (!ArgUtils.isNullOrEmpty(objects)) {
            View view = (View) objects[0];
            // The row's ContactSectionViewHolder is read from the clicked view's tag. If there is no
            // holder, nothing happens.
            ContactSectionViewHolder holder = (ContactSectionViewHolder) view.getTag();
            if (holder != null) {
                // Only the row's add button is handled. It sends a friend request to that row's phone.
                switch (view.getId()) {
                    case R.id.contact_invite:
                        activity.sendFriendRequest(holder.phone);
                        break;
                }
            }
        }
    }
}
