/*
 * Privacy settings screen with one row that opens the blacklist, plus a title bar whose left
 * button is handled by a callback given this activity.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.widget.TopTitleBar;

public class PrivateActivity extends BaseActivity {


    private void initViews() {
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_bar);
        // The row reuses the shared key/value layout; only the key label is used, so the value
        // view is hidden.
        View rowLayout = findViewById(R.id.layout_black_list);
        rowLayout.setOnClickListener(this);
        ((TextView) rowLayout.findViewById(R.id.tv_key)).setText("黑名单");
        rowLayout.findViewById(R.id.tv_value).setVisibility(View.GONE);
        topTitleBar.setTitle("隐私");
        topTitleBar.setOnLeftClick(new PrivateFinishCallback(this));
    }


    public static void start(Context context){
        Intent intent = new Intent(context, PrivateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_black_list:
                BlackListActivity.start(mContext);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private);
        initViews();
    }
}
