package com.netease.nim.demo.session.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ClickCallback;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查找聊天记录: the messages of one conversation whose text holds the typed keyword.
 */
public class SearchMessageActivity extends BaseActivity {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private List<IMMessage> history;
    private SimpleAdapter adapter;
    private EditText searchText;
    private TextView emptyTip;

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, SearchMessageActivity.class);
        intent.putExtra("SESSION_ID", sessionId);
        intent.putExtra("SESSION_TYPE", sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_activity);
        history = NIMClient.getService(MsgService.class).queryMessageListBlock(getIntent().getStringExtra("SESSION_ID"),
                (SessionTypeEnum) getIntent().getSerializableExtra("SESSION_TYPE"));
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("查找聊天记录");
        titleBar.setOnLeftClick(new ClickCallback() {
            @Override
            public void callback(Object... args) {
                finish();
            }
        });
        emptyTip = (TextView) findViewById(R.id.empty_tip);
        emptyTip.setText("没有找到相关聊天记录");
        searchText = (EditText) findViewById(R.id.top_search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        findViewById(R.id.top_right_view).setOnClickListener(this);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"from", "content"}, new int[]{android.R.id.text1, android.R.id.text2});
        ((ListView) findViewById(R.id.search_result_list)).setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_right_view) {
            search();
        }
    }

    private void search() {
        String keyword = searchText.getText().toString().trim();
        rows.clear();
        if (!keyword.isEmpty()) {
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
        emptyTip.setVisibility(!keyword.isEmpty() && rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
