/*
 * Shows the NIM blacklist and lets the user add accounts to it. loadBlackList sorts the
 * blacklisted accounts into two groups. Accounts already in NimUserInfoCache go straight into
 * blackUsers; the rest are fetched remotely in a single request through BlackListLoadCallback.
 * initViews then builds a UserInfoAdapter over blackUsers, with BlackListViewHolder rows. The
 * action bar's add button goes through BlackListAddClickListener. When a pick screen returns
 * RESULT_OK for request 1, each selected account is added with its own
 * BlackListAddRequestCallback.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.session.viewholder.BlackListViewHolder;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.activity.TActionBarActivity;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.util.sys.ActionBarUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.ui.adapter.UserInfoAdapter;
import com.ui.adapter.UserInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends TActionBarActivity implements TAdapterDelegate
{
    private ListView listView;

    UserInfoAdapter adapter;
    /**
     * Starts as an empty list; loadBlackList fills it with cached users before initViews hands it
     * to the adapter.
     */
    List<UserInfoProvider.UserInfo> blackUsers = new ArrayList<>();

    /**
     * Value 1, which matches the case that onActivityResult handles.
     */
    private final int requestCode = 1;
    private UserInfoCallback callback = new BlackListItemListener(this);

    private void loadBlackList()
    {
        List<String> accounts = NIMClient.getService(FriendService.class).getBlackList();
        List<String> requrestUsers = new ArrayList<>();
        for (String account : accounts)
        {
            // Cached users are added at once; only unknown accounts are collected for the remote
            // batch below.
            if (!NimUserInfoCache.getInstance().hasUser(account))
            {
                requrestUsers.add(account);
            } else
            {
                UserInfoProvider.UserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
                blackUsers.add(userInfo);
            }
        }
        if (!requrestUsers.isEmpty())
        {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(requrestUsers, new BlackListLoadCallback(this));
        }

        // Only users found in the cache count at this point, so accounts still being fetched do
        // not keep the empty tip hidden.
        if (blackUsers == null || blackUsers.isEmpty())
        {
            View emptyView = findViewById(R.id.none_tip);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, BlackListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends one addToBlackList request per account, each with a callback that holds its account.
     * The loop does not wait for any request, so replies can arrive in any order.
     */
    private void addUsersToBlackList(ArrayList<String> accounts)
    {
        for (String account : accounts)
        {
            NIMClient.getService(FriendService.class).addToBlackList(account)
                    .setCallback(new BlackListAddRequestCallback(this, account));
        }
    }

    private void setupActionBar()
    {
        TextView textView = ActionBarUtil.addRightClickableBlueTextViewOnActionBar(this, R.string.member_add);
        textView.setOnClickListener(new BlackListAddClickListener(this));
    }

    private void initViews()
    {
        // 空白布局
        View view = findView(R.id.empty_layout);
        TextView emptyText = (TextView) view.findViewById(R.id.empty_tip);
        emptyText.setText(R.string.blacklist_empty_tip);
        emptyText.setBackgroundColor(getResources().getColor(R.color.transparent));
        emptyText.setTextColor(getResources().getColor(R.color.color_gray_d9d9d9));

        // 联系人列表
        listView = findView(R.id.user_list_view);
        adapter = new UserInfoAdapter(this, blackUsers, this, callback);
        listView.setAdapter(adapter);

        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("黑名单");
        titleBar.setOnLeftClick(new BlackListFinishCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped before data is read.
        if (resultCode != RESULT_OK)
        {
            return;
        }

        switch (requestCode)
        {
            case 1:
                // 添加黑名单
                ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
                if (selected != null && !selected.isEmpty())
                {
                    addUsersToBlackList(selected);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.blacklist);
        setContentView(R.layout.activity_user_list);

        // loadBlackList runs before initViews, so cached users are already in the list when the
        // adapter is built. It also looks up none_tip, which needs the content view set just
        // above.
        loadBlackList();
        initViews();
        setupActionBar();
    }


    /**
     * Every row uses one holder class, which matches the single view type reported below.
     */
    @Override
    public Class<? extends TViewHolder> viewHolderAtPosition(int position)
    {
        return BlackListViewHolder.class;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public boolean enabled(int position)
    {
        // Returns false for every position.
        return false;
    }
}
