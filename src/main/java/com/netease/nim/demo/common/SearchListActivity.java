package com.netease.nim.demo.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A search screen: the title bar, a search box that searches as the keyword is typed, the results and an empty tip.
 */
public abstract class SearchListActivity extends BaseActivity {
    protected final List<Map<String, String>> rows = new ArrayList<>();
    protected SimpleAdapter adapter;
    private EditText searchText;
    private TextView emptyTip;

    /** Sets the screen up; each result row shows its {@code keys[0]} over its {@code keys[1]}. */
    protected ListView initSearch(String title, String empty, String... keys) {
        setContentView(R.layout.search_list_activity);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle(title);
        titleBar.setOnLeftClick(new SearchListFinishCallback(this));
        emptyTip = (TextView) findViewById(R.id.empty_tip);
        emptyTip.setText(empty);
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
        adapter = new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2, keys,
                new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_right_view) {
            search();
        }
    }

    /** Fills {@link #rows} for the typed keyword; the empty tip shows for a keyword with no result. */
    protected void search() {
        String keyword = searchText.getText().toString().trim();
        rows.clear();
        if (!keyword.isEmpty()) {
            search(keyword);
        }
        emptyTip.setVisibility(!keyword.isEmpty() && rows.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    protected abstract void search(String keyword);
}
