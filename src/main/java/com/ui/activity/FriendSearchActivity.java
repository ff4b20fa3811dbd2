/*
 * Searches for people or groups by keyword. showSearchTabs(true, keyword) shows two tabs labelled
 * with the keyword and stores the keyword in each tab's tag. Tapping a tab reads the tag back,
 * hides the tabs and starts the matching ApiRequests call behind a loading indicator, and the
 * response listeners hand the list to showResults. searchGroup only changes the hint in the search
 * box.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.adapter.GroupAndProfileAdapter;
import com.ui.widget.SearchViewEditText;

import java.util.List;

public class FriendSearchActivity extends BaseActivity {
    private SearchViewEditText searchEdit;

    TextView emptyHint;

    private LinearLayout personTab;
    private LinearLayout groupTab;
    private TextView tabTitle;
    private TextView personResult;
    private TextView groupResult;
    private ListView resultList;
    private GroupAndProfileAdapter adapter;
    /**
     * Set from the "SEARCH_GROUP" extra; it changes only the hint, and both tabs still appear
     * either way.
     */
    private boolean searchGroup = false;

    private void initViews() {
        resultList = (ListView)findViewById(R.id.lv_search_result);
        searchEdit = (SearchViewEditText)findViewById(R.id.edt_search);
        emptyHint = (TextView)findViewById(R.id.tv_empty);

        personTab = (LinearLayout)findViewById(R.id.layout_person);
        groupTab = (LinearLayout)findViewById(R.id.layout_group);
        personResult = (TextView)findViewById(R.id.txt_person_result);
        groupResult = (TextView)findViewById(R.id.txt_group_result);
        tabTitle = (TextView)findViewById(R.id.tv_tab_title);

        personTab.setOnClickListener(this);
        groupTab.setOnClickListener(this);

        searchEdit.setOnOperClick(new FriendSearchCloseCallback(this));
        searchEdit.setOnEditTextChangedListener(new FriendSearchInputCallback(this));

        if (searchGroup){
            searchEdit.setEdtSearchTextHint(getString(R.string.group_search_hint));
        }
    }

    public static void start(Context context, boolean searchGroup){
        Intent intent = new Intent(context,FriendSearchActivity.class);
        intent.putExtra("SEARCH_GROUP", searchGroup);
        context.startActivity(intent);
    }

    /**
     * Static bridges through which helper classes in this package call these methods.
     */
    static void access$2200(FriendSearchActivity activity, List list, boolean isGroup) {
        activity.showResults(list, isGroup);
    }

    static void access$2300(FriendSearchActivity activity, boolean isEdit, String keyWord) {
        activity.showSearchTabs(isEdit, keyWord);
    }

    private void searchGroups(String key) {
        ProgressHelper.showLoading(mContext, false);

        ApiRequests.searchTeams(mContext,mHandler,key,new FriendSearchGroupResponseListener(this));
    }

    void showResults(List list, boolean isGroup) {
        // Null and empty lists both show the empty hint; the previous adapter is left on
        // resultList.
        if (list == null) {
            emptyHint.setVisibility(View.VISIBLE);
        } else if (list.size() == 0) {
            emptyHint.setVisibility(View.VISIBLE);
        }else {
            emptyHint.setVisibility(View.GONE);
            // Each result gets an adapter and callback of its own mode, so no row of the other
            // mode is reused.
            adapter = new GroupAndProfileAdapter(mContext, list, isGroup);
            // A new adapter and callback are built for each result, so the row layout and tap
            // handling follow that result's isGroup flag.
            adapter.setCallback(new FriendSearchItemActionCallback(this, isGroup));
            resultList.setAdapter(adapter);
        }
    }

    /**
     * The tabs' tags are the only place the keyword is kept between typing and tapping a tab.
     */
    void showSearchTabs(boolean isEdit, String keyWord){
        if (isEdit) {
            personTab.setVisibility(View.VISIBLE);
            groupTab.setVisibility(View.VISIBLE);
            personTab.setTag(keyWord);
            groupTab.setTag(keyWord);
            personResult.setText("找人:  " + keyWord);
            groupResult.setText("找群:  " + keyWord);
            tabTitle.setVisibility(View.GONE);
        } else {
            personTab.setVisibility(View.GONE);
            groupTab.setVisibility(View.GONE);
            tabTitle.setVisibility(View.VISIBLE);
        }
    }

    private void searchPersons(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtils.showToast(mContext, "请输入关键词");
        } else {
            ProgressHelper.showLoading(mContext,false);
            ApiRequests.searchProfiles(mContext,mHandler,keyWord,new FriendSearchProfileResponseListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_person:
                tabTitle.setText("联系人");
                // The tag is null if showSearchTabs(true, ...) was never called; searchPersons
                // then treats it as empty and shows a toast instead of searching.
                String keyWord = (String)personTab.getTag();
                showSearchTabs(false, keyWord);
                searchPersons(keyWord);
                break;
            case R.id.layout_group:
                tabTitle.setText("群");
                String groupKeyWord = (String)groupTab.getTag();
                showSearchTabs(false, groupKeyWord);
                searchGroups(groupKeyWord);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);

        // Defaults to false, which keeps the people-search hint.
        searchGroup = getIntent().getBooleanExtra("SEARCH_GROUP",false);

        initViews();
    }
}
