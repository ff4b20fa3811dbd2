package com.netease.nim.demo.chatroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.activity.BaseFragmentActivity;
import com.custom.adapter.ClickCallback;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.PacketUtils;
import com.netease.nim.demo.R;
import com.netease.nim.demo.chatroom.fragment.tab.ChatRoomTabFragment;
import com.netease.nim.demo.chatroom.fragment.tab.DiamondTabFragment;
import com.netease.nim.demo.chatroom.fragment.tab.FlowersTabFragment;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ui.activity.PacketScatterActivity;
import com.ui.activity.PacketSendActivity;
import com.ui.dialog.QuestionInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课: the room's chat with its input, the flower and diamond rankings, and the room's actions
 * (flowers to the host, scattering flowers, asking a question). Leaving the screen leaves the room.
 */
public class ChatRoomActivity extends BaseFragmentActivity implements TAdapterDelegate {
    private static final int REQUEST_FLOWER = 1;
    private static final int REQUEST_SCATTER = 2;

    private ChatRoom room;
    private String roomId;
    private final List<IMMessage> messages = new ArrayList<>();
    private TAdapter<IMMessage> adapter;
    private ListView listView;
    private EditText input;
    private TextView[] tabViews;
    private View[] pages;
    private ChatRoomTabFragment[] tabs;

    public static void start(Context context, ChatRoom room, EnterChatRoomResultData data) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("CHAT_ROOM", room);
        intent.putExtra("ENTER_RESULT", data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public String getRoomId() {
        return roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        room = (ChatRoom) getIntent().getSerializableExtra("CHAT_ROOM");
        roomId = ((EnterChatRoomResultData) getIntent().getSerializableExtra("ENTER_RESULT")).getRoomId();
        setContentView(R.layout.chat_room_activity);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(room.name);
        titleBar.setOnLeftClick(new ClickCallback() {
            @Override
            public void callback(Object... args) {
                finish();
            }
        });
        tabViews = new TextView[]{(TextView) findViewById(R.id.chat_room_tab_chat),
                (TextView) findViewById(R.id.chat_room_tab_flower), (TextView) findViewById(R.id.chat_room_tab_diamond)};
        pages = new View[]{findViewById(R.id.chat_room_chat), findViewById(R.id.tab_flower_fragment),
                findViewById(R.id.tab_diamond_fragment)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        tabs = new ChatRoomTabFragment[]{addTab(transaction, "flowers_tab", new FlowersTabFragment()),
                addTab(transaction, "diamond_tab", new DiamondTabFragment())};
        transaction.commitNow();
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);

        listView = (ListView) findViewById(R.id.chat_room_messages);
        adapter = new TAdapter<>(this, messages, this);
        listView.setAdapter(adapter);
        input = (EditText) findViewById(R.id.chat_room_input);
        findViewById(R.id.chat_room_send).setOnClickListener(this);
        findViewById(R.id.chat_room_flower).setOnClickListener(this);
        findViewById(R.id.chat_room_scatter).setOnClickListener(this);
        findViewById(R.id.chat_room_ask).setOnClickListener(this);
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListBlock(roomId, SessionTypeEnum.ChatRoom));
        adapter.notifyDataSetChanged();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    private ChatRoomTabFragment addTab(FragmentTransaction transaction, String tag, ChatRoomTabFragment tab) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        if (restored != null) {
            return (ChatRoomTabFragment) restored;
        }
        transaction.add(tab, tag);
        return tab;
    }

    private void selectTab(int index) {
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            tabViews[i].setTextColor(i == index ? Color.parseColor("#2D8CF0") : Color.parseColor("#333333"));
        }
        if (index > 0) {
            tabs[index - 1].onCurrent();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_room_send:
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(MessageBuilder.createTextMessage(roomId, SessionTypeEnum.ChatRoom, text));
                    input.setText("");
                }
                break;
            case R.id.chat_room_flower:
                PacketSendActivity.startForChatRoom(this, roomId, REQUEST_FLOWER);
                break;
            case R.id.chat_room_scatter:
                PacketScatterActivity.start(this, SessionTypeEnum.ChatRoom.getValue(), roomId, REQUEST_SCATTER);
                break;
            case R.id.chat_room_ask:
                QuestionInputDialog dialog = new QuestionInputDialog(this);
                dialog.setCallback(new ClickCallback() {
                    @Override
                    public void callback(Object... args) {
                        ask((String) args[0]);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void ask(String question) {
        ApiRequests.askChatRoomQuestion(mContext, mHandler, room.id, question, new ResponseListener() {
            @Override
            public void onErrorResponse(ApiResponse response) {
                ToastUtils.showToast(mContext, response.getMessage());
            }

            @Override
            public void onSuccessResponse(Object res) {
                ToastUtils.showToast(mContext, "提问已发送");
            }
        });
    }

    private void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        messages.add(message);
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            for (IMMessage m : received) {
                if (m.getSessionType() == SessionTypeEnum.ChatRoom && roomId.equals(m.getSessionId())) {
                    messages.add(m);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        MsgAttachment attachment = null;
        if (requestCode == REQUEST_FLOWER) {
            attachment = (PacketAttachment) data.getSerializableExtra("PACKET_EXTRA");
        } else if (requestCode == REQUEST_SCATTER) {
            attachment = PacketUtils.toAttachment((PacketResult) data.getSerializableExtra("PACKET_EXTRA"));
        }
        if (attachment != null) {
            sendMessage(MessageBuilder.createCustomMessage(roomId, SessionTypeEnum.ChatRoom, attachment));
        }
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        // A screen recreated for a rotation stays in the room; only leaving it exits.
        if (isFinishing()) {
            NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        }
        super.onDestroy();
    }

    @Override
    public int getViewTypeCount() {
        return NimUIKit.getMsgItemViewHolderCount() + 1;
    }

    @Override
    public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
        IMMessage m = messages.get(position);
        Class<? extends MsgViewHolderBase> c = m.getAttachment() == null ? null : NimUIKit.getMsgItemViewHolder(m.getAttachment());
        return c == null ? MsgViewHolderText.class : c;
    }

    @Override
    public boolean enabled(int position) {
        return false;
    }
}
