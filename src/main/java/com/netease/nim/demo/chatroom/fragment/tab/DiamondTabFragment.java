/*
 * Tab wrapper that looks up the diamond ranking fragment during onInit and forwards onCurrent to
 * it, so the ranking reloads each time this tab becomes current.
 */
package com.netease.nim.demo.chatroom.fragment.tab;

import com.netease.nim.demo.R;
import com.netease.nim.demo.chatroom.fragment.DiamondFragment;

public class DiamondTabFragment extends ChatRoomTabFragment {
    private DiamondFragment fragment;

    @Override
    protected void onInit() {

        fragment = (DiamondFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.tab_diamond_fragment);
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
