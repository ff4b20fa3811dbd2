/*
 * Pager adapter that serves fragments from a list held by reference; position must lie within 0 to
 * size minus 1, or get throws IndexOutOfBoundsException.
 */
package com.ui.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    public FragmentListAdapter(android.support.v4.app.FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
