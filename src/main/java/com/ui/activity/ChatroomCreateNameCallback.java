package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;

/**
 * Click callback that puts the chosen name on startDateView.
 */
class ChatroomCreateNameCallback  implements ClickCallback {
    final ChatroomCreateActivity activity;

    ChatroomCreateNameCallback(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Object... objects) {
        // Null or empty args are ignored. The first arg must be a String, or the cast throws.
        if (!ArgUtils.isNullOrEmpty(objects)) {
            String name = (String) objects[0];
            // The name is stored as the view's tag as well as its shown text.
            activity.startDateView.setTag(name);
            activity.startDateView.setText(name);
        }
    }
}
