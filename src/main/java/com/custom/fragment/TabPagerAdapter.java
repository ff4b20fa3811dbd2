/*
 * Serves each TabInfo's fragment to a ViewPager through FragmentStatePagerAdapter. The pager must
 * use this adapter with the same list TitleIndicator holds, so both see the same fragments.
 */
package com.custom.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<TabInfo> tabs = null;
    Context context = null;

    public TabPagerAdapter(Context p_context, FragmentManager p_fm, ArrayList<TabInfo> p_tabs) {
        super(p_fm);
        tabs = p_tabs;
        context = p_context;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list or an index past the end gives null rather than an exception.
        if (tabs != null && position < tabs.size()) {
            return tabs.get(position).getFragment();
        } else
            return null;
    }

    @Override
    public int getCount() {
        return (tabs != null && tabs.size() > 0) ? tabs.size()
                : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page instead of reusing the
        // existing ones.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment instead of getItem's result, so that
        // fragment is written back to keep TabInfo.getFragment in step with the pager.
        tabs.get(position).fragment = (Fragment) super.instantiateItem(container, position);
        return tabs.get(position).fragment;
    }
}
