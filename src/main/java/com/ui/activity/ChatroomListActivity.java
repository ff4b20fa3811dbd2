/*
 * Shows two chat room list fragments in a ViewPager under a pair of tabs. Page 0 holds the other
 * rooms and page 1 holds the user's own rooms. Tab clicks go through selectTab, which restyles
 * both tabs and moves the pager; page swipes are reported to ChatroomListPageChangeListener.
 * onActivityResult sends results back to the fragments: request 1007 marks a row alerted in the
 * other list, and requests 100 and 101 reload the own list.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseFragmentActivity;
import com.custom.widget.TopTitleBar;
import com.ui.adapter.FragmentListAdapter;
import com.ui.fragment.ChatroomMineFragment;
import com.ui.fragment.ChatroomOtherFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatroomListActivity extends BaseFragmentActivity {
    private final int requestCode = 100;
    private ViewPager pager;
    TextView tabOther;
    TextView tabMine;

    private Fragment mineFragment;
    private Fragment otherFragment;

    public static void start(Context activity) {
        Intent intent = new Intent(activity, ChatroomListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Any tab other than tabMine is treated as the other tab. Page 1 matches mineFragment and page
     * 0 matches otherFragment, which is the order set in initPager.
     */
    void selectTab(TextView tab) {
        if (tab == tabMine) {
            tabOther.setSelected(false);
            tabOther.setTextColor(getResources().getColor(R.color.text_color_light));
            tabMine.setSelected(true);
            tabMine.setTextColor(getResources().getColor(R.color.white));

            // The pager is null during the first call from initTabs, because initPager runs
            // afterwards in onCreate.
            if (pager != null) {
                pager.setCurrentItem(1);
            }
        } else {
            tabOther.setSelected(true);
            tabOther.setTextColor(getResources().getColor(R.color.white));
            tabMine.setSelected(false);
            tabMine.setTextColor(getResources().getColor(R.color.text_color_light));

            if (pager != null) {
                pager.setCurrentItem(0);
            }
        }
    }

    private void initTabs() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_bar);
        tabOther = (TextView) findViewById(R.id.act_chatroomlist_other);
        tabMine = (TextView) findViewById(R.id.act_chatroomlist_mine);

        tabOther.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        titleBar.setRightImg(R.mipmap.icon_add_new);
        titleBar.setTitle("公开课");
        titleBar.setOnLeftClick(new ChatroomListCloseCallback(this));
        titleBar.setOnRightClick(new ChatroomListShowMenuCallback(this));
        // Only the tab styling changes here, since the pager does not exist yet. initPager then
        // selects page 0 itself.
        selectTab(tabOther);
    }

    public void initPager() {
        pager = (ViewPager) findViewById(R.id.act_chatroomlist_pager);

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        mineFragment = new ChatroomMineFragment();
        otherFragment = new ChatroomOtherFragment();
        // The order of adding fixes the page indexes: other is 0 and mine is 1. Changing it would
        // break selectTab.
        list.add(otherFragment);
        list.add(mineFragment);
        pager.setAdapter(new FragmentListAdapter(this.getSupportFragmentManager(), list));
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ChatroomListPageChangeListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. For 1007, the position comes from the result data,
        // with -1 when it is missing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1007:
                    if (otherFragment != null) {
                        int position = data.getIntExtra("POSITION_EXTRA", -1);
                        ((ChatroomOtherFragment) otherFragment).markAlerted(position);
                    }
                    break;
                // Requests 100 and 101 share one handler that reloads the own-room list with
                // loadRooms(true, 0).
                case 100:
                case 101:
                    if (mineFragment != null) {
                        ((ChatroomMineFragment) mineFragment).loadRooms(true, 0);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only the two tab ids are handled here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.act_chatroomlist_other:
                selectTab(tabOther);
                break;
            case R.id.act_chatroomlist_mine:
                selectTab(tabMine);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_list);
        initTabs();
        initPager();
    }
}
