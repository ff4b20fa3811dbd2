/*
 * Tab wrapper that looks up the flower ranking fragment during onInit and forwards onCurrent to
 * it, so the ranking reloads each time this tab becomes current.
 */
package com.netease.nim.demo.chatroom.fragment.tab;

import com.netease.nim.demo.R;
import com.netease.nim.demo.chatroom.fragment.FlowersFragment;

public class FlowersTabFragment extends ChatRoomTabFragment {
    private FlowersFragment fragment;

    @Override
    protected void onInit() {
        fragment = (FlowersFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.tab_flower_fragment);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        // The lookup returns null if that id is absent.
        if (fragment != null) {
            fragment.onCurrent();
        }
    }
}
