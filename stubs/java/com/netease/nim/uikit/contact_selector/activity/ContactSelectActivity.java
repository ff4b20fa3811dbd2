// Stand-in for the IM UI kit's contact picker: choose friends, returned as an ArrayList<String> under "RESULT_DATA".
package com.netease.nim.uikit.contact_selector.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.contact.core.item.ContactItemFilter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactSelectActivity extends Activity {
    public static final String EXTRA_DATA = "EXTRA_DATA";
    public static final String RESULT_DATA = "RESULT_DATA";

    public static class Option implements Serializable {
        public String title = "选择联系人";
        public int maxSelectNum = Integer.MAX_VALUE;
        public ContactItemFilter itemFilter;
    }

    private final ArrayList<String> accounts = new ArrayList<>();
    private Option option;
    private ListView listView;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = (Option) getIntent().getSerializableExtra(EXTRA_DATA);
        if (option == null) {
            option = new Option();
        }
        ViewBuilder b = new ViewBuilder(this);
        LinearLayout root = b.screen(this, option.title);
        ArrayList<String> names = new ArrayList<>();
        for (NimUserInfo user : NimUserInfoCache.getInstance().getAllUsersOfMyFriend()) {
            if (option.itemFilter == null || !option.itemFilter.filter(user.getAccount())) {
                accounts.add(user.getAccount());
                names.add(NimUserInfoCache.getInstance().getUserDisplayName(user.getAccount()));
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.getCheckedItemCount() > option.maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ContactSelectActivity.this, "最多选择" + option.maxSelectNum + "人", Toast.LENGTH_SHORT).show();
                }
                confirm.setText("确定(" + listView.getCheckedItemCount() + ")");
            }
        });
        TextView empty = b.text(14);
        empty.setText("没有可选择的联系人");
        empty.setPadding(b.dp(12), b.dp(12), b.dp(12), b.dp(12));
        empty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(empty);
        root.addView(listView, ViewBuilder.fill());
        confirm = new Button(this);
        confirm.setText("确定(0)");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> selected = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < accounts.size(); i++) {
                    if (checked.get(i)) {
                        selected.add(accounts.get(i));
                    }
                }
                if (selected.isEmpty()) {
                    Toast.makeText(ContactSelectActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, selected));
                finish();
            }
        });
        root.addView(confirm);
    }
}
