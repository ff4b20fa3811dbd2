/*
 * Click callback that finishes the chat detail activity and ignores any params it is given.
 */
package com.ui.activity;

import com.custom.adapter.ClickCallback;

class ChatDetailFinishCallback implements ClickCallback {
    final ChatDetailActivity activity;
    ChatDetailFinishCallback(ChatDetailActivity activity){
        this.activity = activity;
    }
    @Override
    public void callback(Object... params) {
        activity.finish();
    }
}
