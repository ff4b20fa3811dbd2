package com.netease.nim.demo.chatroom.fragment.tab;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A tab of the chat room screen, added to the activity without a view of its own: onInit runs once
 * the activity's fragments exist, onCurrent each time the tab is shown.
 */
public abstract class ChatRoomTabFragment extends Fragment {

    protected abstract void onInit();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInit();
    }

    public void onCurrent() {
    }
}
