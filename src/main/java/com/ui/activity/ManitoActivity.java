/*
 * Lists the profiles for one status code, read from the STATUS extra, with a title chosen for
 * MANITO or HIGHER_UPS. loadProfiles requests the list and hands replies to
 * ManitoProfileListResponseListener, while refreshList sorts the profiles by pinyin letters and
 * binds them to a single ProfileAdapter. Adapter actions open a friend card, toggle a single
 * selection, or start a friend request. The friend-request result and a packet send both come back
 * through onActivityResult.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ItemActionListener;
import com.custom.cbean.Profile;
import com.custom.cenums.StatusEnum;
import com.custom.widget.MyRefreshLayout;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.fuzzycontacts.pinyin.PinyinParser;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.adapter.ProfileAdapter;
import com.ui.widget.CustomListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManitoActivity extends BaseActivity implements ItemActionListener {

    private CustomListView listView;
    List<Profile> profiles;
    PageLoading pageLoading;
    private String status;
    /**
     * Shared by all instances; it orders profiles by sortLetters, which refreshList fills in
     * before sorting.
     */
    private static Comparator<Profile> sortComparator = new ProfileSortComparator();

    private ProfileAdapter profileAdapter;

    MyRefreshLayout refreshLayout;

    private void initViews() {
        TopTitleBar topBar = (TopTitleBar) findViewById(R.id.top_bar);
        listView = (CustomListView) findViewById(R.id.listview);
        pageLoading = (PageLoading) findViewById(R.id.page_loading);
        refreshLayout = (MyRefreshLayout) findViewById(R.id.refresh_layout);

        if (StatusEnum.compareCode(StatusEnum.MANITO, status)) {
            topBar.setTitle("大神");
        } else if (StatusEnum.compareCode(StatusEnum.HIGHER_UPS, status)) {
            topBar.setTitle("大咖");
        }

        topBar.setOnLeftClick(new ManitoFinishCallback(this));

        // Load-more is disabled, so only pull-to-refresh can trigger a reload, even though a load
        // listener is set.
        refreshLayout.setLoadable(false);
        refreshLayout.setOnRefreshListener(new ManitoRefreshListener(this));
        refreshLayout.setOnLoadListener(new ManitoLoadMoreListener(this));

        pageLoading.setLineLoadingClick(new ManitoReloadCallback(this));
    }

    /**
     * Single selection: the item at position flips and every other item is cleared. With three
     * items and item 0 selected, toggling 2 leaves only 2 selected, and toggling 0 instead leaves
     * none selected. The re-sort in refreshList keeps the order, because Collections.sort is
     * stable and the names have not changed.
     */
    private void toggleSelection(int position) {
        int temp = 0;
        for (Profile p : profiles) {
            if (temp == position) {
                p.isSelected = !p.isSelected;
                temp++;
            } else {
                p.isSelected = false;
                temp++;
            }
        }
        refreshList();
    }

    public static void start(Context context) {
        startWithStatus(context, StatusEnum.MANITO.getCode());
    }

    public static void startHigherUps(Context context) {
        startWithStatus(context, StatusEnum.HIGHER_UPS.getCode());
    }

    public static void startWithStatus(Context context, String status) {
        Intent intent = new Intent(context, ManitoActivity.class);
        intent.putExtra("STATUS", status);
        context.startActivity(intent);
    }

    void sendPacket(Profile profile) {
        // Request code 1009 routes the result to the PACKET_EXTRA branch of onActivityResult.
        PacketSendActivity.startForFriendWithNames(this, profile.userId, 1009, profile.name,
                profile.avatarHd);
    }

    void loadProfiles(boolean refresh) {
        ApiRequests.getProfilesByStatus(mContext, mHandler, status, new ManitoProfileListResponseListener(this, refresh));
    }

    /**
     * sortLetters are recomputed from name on every call. The adapter is created once, and later
     * calls only swap its items; an empty list shows the no-data message.
     */
    final void refreshList() {
        if (profiles == null) {
            return;
        }
        for (Profile profile : profiles) {
            profile.sortLetters = PinyinParser.getSortLetters(profile.name);
        }
        Collections.sort(profiles, sortComparator);
        if (profileAdapter == null) {
            profileAdapter = new ProfileAdapter(mContext, profiles, status, this);
            listView.setAdapter(profileAdapter);
            profileAdapter.setOperationListener(new ManitoContactOperListener(this));
        } else {
            profileAdapter.setItems(profiles);
        }

        if (profiles.isEmpty()) {
            pageLoading.setError(mHandler, "没有相关数据");
        }
    }

    void setRefreshing(boolean enable) {
        if (enable) {
            // true hands the refresh to the layout through mHandler; false ends the loading state.
            refreshLayout.postToHandler(mHandler);
        } else {
            refreshLayout.setLoading(mHandler, false);
        }
    }

    @Override
    public void onItemOpen(int position, Object item) {
        // 打开名片
        Profile profile = (Profile) item;
        RequestHelper.openFriendCard(mContext, mHandler, profile.userId);
    }

    @Override
    public void onItemClose(int position, Object item) {

    }

    @Override
    public void onItemUpdate(int position, Object item) {
        // 选中/取消
        toggleSelection(position);
    }

    @Override
    public void onItemRemove(int position, Object item) {
        // 申请好友
        Profile profile = (Profile) item;
        // Stored as an index into profiles so the 1006 result marks the same row; a reload or
        // re-sort in between would change which profile the index names.
        this.pendingPosition = position;
        FriendVerifyActivity.start(this, profile.userId);
    }

    private int pendingPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1006 marks the pending profile as requested and rebinds the adapter; 1009 sends the
        // PacketAttachment that the packet screen returned.
        switch (requestCode) {
            case 1006:
                profiles.get(pendingPosition).isRequstFriend = true;
                profileAdapter.setItems(profiles);
                break;
            case 1009:
                PacketAttachment attachment = (PacketAttachment) data.getSerializableExtra("PACKET_EXTRA");
                RequestHelper.sendPacketMessage(mContext, attachment);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manito_activity);

        // Without the extra, status stays null and neither title is set.
        if (getIntent().hasExtra("STATUS")) {
            this.status = getIntent().getStringExtra("STATUS");
        }

        initViews();
        loadProfiles(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
