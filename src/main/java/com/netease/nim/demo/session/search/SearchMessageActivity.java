package com.netease.nim.demo.session.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nim.demo.common.SearchListActivity;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查找聊天记录: the messages of one conversation whose text holds the typed keyword.
 */
public class SearchMessageActivity extends SearchListActivity {
    private List<IMMessage> history;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, SearchMessageActivity.class);
        intent.putExtra("SESSION_ID", sessionId);
        intent.putExtra("SESSION_TYPE", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        history = NIMClient.getService(MsgService.class).queryMessageListBlock(getIntent().getStringExtra("SESSION_ID"),
                (SessionTypeEnum) getIntent().getSerializableExtra("SESSION_TYPE"));
        initSearch("查找聊天记录", "没有找到相关聊天记录", "from", "content");
    }

    @Override
    protected void search(String keyword) {
        for (IMMessage message : history) {
            if (message.getContent() != null && message.getContent().contains(keyword)) {
                Map<String, String> row = new HashMap<>();
                row.put("from", NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount())
                        + "  " + TimeUtil.getTimeShowString(message.getTime()));
                row.put("content", message.getContent());
                rows.add(row);
            }
        }
    }
}
