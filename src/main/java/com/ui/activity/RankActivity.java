/*
 * Ranking screen with four tabs, each a RankFragment told apart by the last TabInfo argument (0 to
 * 3), shown in a ViewPager with a title indicator whose selection is handled by a callback given
 * this activity.
 */
package com.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.custom.activity.BaseFragmentActivity;
import com.custom.fragment.TabInfo;
import com.custom.fragment.TabPagerAdapter;
import com.custom.fragment.TitleIndicator;
import com.custom.widget.TopTitleBar;
import com.ui.fragment.RankFragment;

import java.util.ArrayList;

public class RankActivity extends BaseFragmentActivity {


    private ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();
    private TabPagerAdapter adapter = null;
    private ViewPager viewPager;
    private TitleIndicator titleIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        initViews();
    }

    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_bar);
        topTitleBar.setTitle("排行榜");
        topTitleBar.setOnLeftClick(new RankFinishCallback(this));
        setupTabs();
    }

    /**
     * addTabs must run first because the adapter is built over the tabs list; with 4 tabs the
     * offscreen limit of 4 keeps all pages alive, and the indicator starts on tab 0.
     */
    private void setupTabs(){
        addTabs();
        adapter = new TabPagerAdapter(context, getSupportFragmentManager(), tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(tabs.size());
        titleIndicator = (TitleIndicator) findViewById(R.id.title_indicator);
        titleIndicator.setSelCallback(new RankTabListener(this));
        titleIndicator.setDividerEnabled(false);
        titleIndicator.setupWithTabs(0, tabs, viewPager);
    }

    private void addTabs(){
        TabInfo tab1 = new TabInfo(0, "土豪榜", RankFragment.class, 0);
        TabInfo tab2 = new TabInfo(0, "人气榜", RankFragment.class, 1);
        TabInfo tab3 = new TabInfo(0, "教授版", RankFragment.class, 2);
        TabInfo tab4 = new TabInfo(0, "活跃榜", RankFragment.class, 3);
        tabs.add(tab1);
        tabs.add(tab2);
        tabs.add(tab3);
        tabs.add(tab4);
    }

}
