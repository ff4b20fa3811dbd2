// Stand-in for the IM UI kit's P2P and team chat screens: the session's messages, drawn by the registered holders, and a text input that sends.
package com.netease.nim.uikit.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends Activity implements TAdapterDelegate, MessageListPanelHelper.LocalMessageObserver {
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TYPE = "type";

    private String sessionId;
    private SessionTypeEnum sessionType;
    private SessionCustomization customization;
    private final List<IMMessage> messages = new ArrayList<>();
    private TAdapter<IMMessage> adapter;
    private ListView listView;
    private EditText input;
    private TextView titleView;
    private boolean resumed;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, sessionId);
        intent.putExtra(EXTRA_TYPE, sessionType.getValue());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra(EXTRA_TYPE, SessionTypeEnum.P2P.getValue()));
        customization = NimUIKit.getSessionCustomization(sessionType);
        ViewBuilder b = new ViewBuilder(this);
        LinearLayout root = b.screen(this, UserInfoHelper.getUserTitleName(sessionId, sessionType));
        titleView = (TextView) root.getChildAt(0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customization != null) {
                    customization.onTitleClick(MessageActivity.this, sessionId);
                }
            }
        });
        listView = new ListView(this);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new TAdapter<>(this, messages, this);
        listView.setAdapter(adapter);
        root.addView(listView, ViewBuilder.fill());
        if (customization != null && !customization.actions.isEmpty()) {
            LinearLayout actions = new LinearLayout(this);
            for (int i = 0; i < customization.actions.size(); i++) {
                final int index = i;
                Button button = new Button(this);
                button.setText(customization.actions.get(i));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customization.onAction(MessageActivity.this, sessionId, index);
                    }
                });
                actions.addView(button);
            }
            root.addView(actions);
        }
        input = new EditText(this);
        input.setHint("输入消息");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(b.inputBar(input, send));
        loadMessages();
        registerObservers(true);
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text));
        input.setText("");
    }

    /** Sends a message into this session and shows it at once; the customization uses it for attachments. */
    public void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        messages.add(message);
        adapter.notifyDataSetChanged();
    }

    private void loadMessages() {
        messages.clear();
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, sessionType));
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private boolean inSession(IMMessage m) {
        return sessionId.equals(m.getSessionId()) && sessionType == m.getSessionType();
    }

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> received) {
            boolean changed = false;
            for (IMMessage m : received) {
                if (inSession(m)) {
                    messages.add(m);
                    changed = true;
                }
            }
            if (changed) {
                adapter.notifyDataSetChanged();
                if (resumed) {
                    NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
                }
            }
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage m) {
            if (!inSession(m)) {
                return;
            }
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).isTheSame(m)) {
                    messages.set(i, m);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
            messages.add(m);
            adapter.notifyDataSetChanged();
        }
    };

    private void registerObservers(boolean register) {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeReceiveMessage(receiveObserver, register);
        observe.observeMsgStatus(statusObserver, register);
        MessageListPanelHelper.getInstance().registerObserver(this, register);
    }

    @Override
    public void onClearMessages(String id) {
        if (sessionId.equals(id)) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        titleView.setText(UserInfoHelper.getUserTitleName(sessionId, sessionType));
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            customization.onActivityResult(this, sessionId, requestCode, resultCode, data);
        }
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
