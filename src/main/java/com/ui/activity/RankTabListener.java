/*
 * Tab selection listener for the rank screen, holding the activity so it can react to the chosen
 * index.
 */
package com.ui.activity;

import com.custom.fragment.TabInfo;
import com.custom.fragment.TabSelectListener;

import java.util.List;

class RankTabListener implements TabSelectListener {

    final RankActivity activity;

    RankTabListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(List<TabInfo> allTabs, TabInfo selectTab, int index) {
        // Every index falls to the default branch, which takes no action.
        switch (index) {
            default:
                break;
        }
    }
}
