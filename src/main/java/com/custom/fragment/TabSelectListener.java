/*
 * A callback that gets every tab, the selected tab and its index.
 */
package com.custom.fragment;

import java.util.List;

public interface TabSelectListener {
    void onTabSelected(List<TabInfo> tabs, TabInfo tab, int curIndex);
}
