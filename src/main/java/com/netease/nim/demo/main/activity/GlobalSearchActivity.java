package com.netease.nim.demo.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.nim.demo.common.SearchListActivity;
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
public class GlobalSearchActivity extends SearchListActivity {
    private final List<String> ids = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, GlobalSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = initSearch("搜索", "没有找到相关结果", "name", "kind");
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
    protected void search(String keyword) {
        ids.clear();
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

    private void addRow(String id, String name, String kind) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("kind", kind);
        rows.add(row);
        ids.add(id);
    }
}
