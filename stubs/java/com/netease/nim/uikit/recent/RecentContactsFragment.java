// Stand-in for the IM UI kit's RecentContactsFragment: the conversation list under the app's title bar.
package com.netease.nim.uikit.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.recent.viewholder.RecentViewHolder;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends TFragment {
    private RecentContactsCallback callback;
    private ClickCallback onRightClick;
    private TopTitleBar titleBar;
    private TextView emptyView;
    private final List<RecentContact> items = new ArrayList<>();
    private BaseAdapter adapter;

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    public void setOnRightClick(ClickCallback onRightClick) {
        this.onRightClick = onRightClick;
    }

    /** The title bar; made on first use, so it exists even before the fragment's view. */
    public TopTitleBar getMyView() {
        if (titleBar == null) {
            Context context = getActivity() != null ? getActivity() : NimUIKit.getContext();
            titleBar = new TopTitleBar(context);
            titleBar.setId(R.id.toolbar);
            titleBar.setLeftRightImgTitle(0, R.drawable.circle_add, "私密");
            titleBar.setOnRightClick(new ClickCallback() {
                @Override
                public void callback(Object... args) {
                    if (onRightClick != null) {
                        onRightClick.callback(args);
                    }
                }
            });
        }
        return titleBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewBuilder b = new ViewBuilder(getActivity());
        TopTitleBar bar = getMyView();
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        emptyView = b.text(14);
        emptyView.setText("还没有会话");
        emptyView.setPadding(b.dp(12), b.dp(24), b.dp(12), b.dp(24));
        ListView listView = new ListView(getActivity());
        adapter = new RecentAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact recent = items.get(position);
                if (callback != null) {
                    callback.onItemClick(recent);
                } else if (recent.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), recent.getContactId());
                }
            }
        });
        LinearLayout root = b.column(bar, emptyView);
        root.addView(listView, ViewBuilder.fill());
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerObservers(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        myRefreshMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    /** Reloads the conversations; does nothing before the view exists. */
    public void myRefreshMessages() {
        if (adapter == null) {
            return;
        }
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (adapter == null || result == null) {
                    return;
                }
                items.clear();
                items.addAll(result);
                refresh();
                if (callback != null) {
                    callback.onRecentContactsLoaded();
                }
            }
        });
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        int unread = 0;
        for (RecentContact r : items) {
            unread += r.getUnreadCount();
        }
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            myRefreshMessages();
        }
    };

    private final UserInfoObservable.UserInfoObserver userInfoObserver = new UserInfoObservable.UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, register);
        if (register) {
            UserInfoHelper.registerObserver(userInfoObserver);
        } else {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }

    private String digest(RecentContact recent) {
        if (recent.getAttachment() != null) {
            String digest = callback == null ? null : callback.getDigestOfAttachment(recent.getAttachment());
            if (digest != null) {
                return digest;
            }
            // the app's own attachments, which its callback leaves to the list
            return recent.getAttachment() instanceof CardAttachment ? "[名片]"
                    : recent.getAttachment() instanceof PacketAttachment ? "[鲜花]" : "[自定义消息]";
        }
        return recent.getContent();
    }

    private class RecentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RecentViewHolder holder = convertView == null ? new RecentViewHolder(getActivity()) : (RecentViewHolder) convertView.getTag();
            RecentContact recent = items.get(position);
            holder.tvNickname.setText(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
            if (recent.getSessionType() != SessionTypeEnum.Team) {
                holder.imgHead.loadBuddyAvatar(recent.getContactId());
            }
            holder.tvMessage.setText(digest(recent));
            holder.tvDatetime.setText(TimeUtil.getTimeShowString(recent.getTime()));
            holder.tvUnread.setVisibility(recent.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            holder.tvUnread.setText(String.valueOf(recent.getUnreadCount()));
            // the app's hook: labels and name colour of users, badges and avatar of teams
            RecentViewHolderAsync.setRecentExtraData(getActivity(), recent, holder);
            return holder.view;
        }
    }
}
