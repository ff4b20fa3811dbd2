package com.netease.nim.demo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ClickCallback;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.R;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches my friends and groups by name as the keyword is typed; a result opens its chat.
 */
public class GlobalSearchActivity extends BaseActivity {
    private final List<Map<String, String>> rows = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();
    private SimpleAdapter adapter;
    private EditText searchText;
    private TextView emptyTip;

    public static void start(Context context) {
        Intent intent = new Intent(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list_activity);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("搜索");
        titleBar.setOnLeftClick(new ClickCallback() {
            @Override
            public void callback(Object... args) {
                finish();
            }
        });
        emptyTip = (TextView) findViewById(R.id.empty_tip);
        emptyTip.setText("没有找到相关结果");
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
        ListView listView = (ListView) findViewById(R.id.search_result_list);
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "kind"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("群".equals(rows.get(position).get("kind"))) {
                    SessionHelper.startTeamSession(mContext, ids.get(position));
                } else {
                    SessionHelper.startP2PSession(mContext, ids.get(position));
                }
            }
        });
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
        ids.clear();
        if (!keyword.isEmpty()) {
            NimUserInfoCache users = NimUserInfoCache.getInstance();
            for (NimUserInfo user : users.getAllUsersOfMyFriend()) {
                String name = users.getUserDisplayName(user.getAccount());
                if (name.contains(keyword) || user.getAccount().contains(keyword)) {
                    addRow(user.getAccount(), name, "联系人");
                }
            }
            for (Team team : TeamDataCache.getInstance().getAllAdvancedTeams()) {
                if (team.getName() != null && team.getName().contains(keyword)) {
                    addRow(team.getId(), team.getName(), "群");
                }
            }
        }
        emptyTip.setVisibility(!keyword.isEmpty() && rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void addRow(String id, String name, String kind) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("kind", kind);
        rows.add(row);
        ids.add(id);
    }
}
