package com.netease.nim.demo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.ApiRequests;
import com.netease.nim.demo.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证提醒: the friend requests received, newest first, each to accept or decline. Opening the
 * screen marks them read, which clears the badges.
 */
public class SystemMessageActivity extends BaseActivity {
    private final List<SystemMessage> items = new ArrayList<>();
    private List<String> friends = new ArrayList<>();
    private BaseAdapter adapter;
    private View noneTip;

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("验证提醒");
        titleBar.setOnLeftClick(new ClickCallback() {
            @Override
            public void callback(Object... args) {
                finish();
            }
        });
        noneTip = findViewById(R.id.none_tip);
        ((TextView) findViewById(R.id.empty_tip)).setText("暂无验证消息");
        adapter = new SystemMessageAdapter();
        ((ListView) findViewById(R.id.user_list_view)).setAdapter(adapter);
        items.addAll(NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock());
        refresh();
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(receiveObserver, true);
    }

    private final Observer<SystemMessage> receiveObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            items.add(0, message);
            refresh();
        }
    };

    final void refresh() {
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
        friends = NIMClient.getService(FriendService.class).getFriendAccounts();
        noneTip.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        // senders this client has no user info of are fetched, then shown by name
        List<String> unknown = new ArrayList<>();
        for (SystemMessage message : items) {
            if (!NimUserInfoCache.getInstance().hasUser(message.getFromAccount())) {
                unknown.add(message.getFromAccount());
            }
        }
        if (!unknown.isEmpty()) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(unknown, new RequestCallbackWrapper<List<NimUserInfo>>() {
                @Override
                public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private SharedPreferences declined() {
        return getSharedPreferences("system_message_declined", MODE_PRIVATE);
    }

    final void accept(SystemMessage message) {
        ApiRequests.acceptFriend(mContext, mHandler, message.getFromAccount(), new ResponseListener() {
            @Override
            public void onErrorResponse(ApiResponse response) {
                ToastUtils.showToast(mContext, response.getMessage());
            }

            @Override
            public void onSuccessResponse(Object res) {
                refresh();
            }
        });
    }

    final void decline(SystemMessage message) {
        declined().edit().putBoolean(String.valueOf(message.getMessageId()), true).apply();
        refresh();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(receiveObserver, false);
        super.onDestroy();
    }

    private class SystemMessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public SystemMessage getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.system_message_item, parent, false);
            }
            final SystemMessage message = getItem(position);
            String from = message.getFromAccount();
            ((HeadImageView) view.findViewById(R.id.head_image)).loadBuddyAvatar(from);
            ((TextView) view.findViewById(R.id.system_message_name)).setText(NimUserInfoCache.getInstance().getUserDisplayName(from));
            ((TextView) view.findViewById(R.id.system_message_content)).setText(message.getContent());
            String status = friends.contains(from) ? "已同意"
                    : declined().getBoolean(String.valueOf(message.getMessageId()), false) ? "已拒绝" : null;
            TextView statusView = (TextView) view.findViewById(R.id.system_message_status);
            statusView.setText(status);
            statusView.setVisibility(status == null ? View.GONE : View.VISIBLE);
            View acceptView = view.findViewById(R.id.system_message_accept);
            View declineView = view.findViewById(R.id.system_message_decline);
            acceptView.setVisibility(status == null ? View.VISIBLE : View.GONE);
            declineView.setVisibility(status == null ? View.VISIBLE : View.GONE);
            acceptView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accept(message);
                }
            });
            declineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decline(message);
                }
            });
            return view;
        }
    }
}
