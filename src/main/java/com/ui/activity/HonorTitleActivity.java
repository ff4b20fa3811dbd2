/*
 * Shows the signed-in user's titles (companies) in a swipe-menu list and routes edit, delete and
 * move-to-top actions to another screen or to API calls. onCreate wires the title bar and list
 * listeners, then loadCompanies reads the companies of the locally stored user and updateList
 * shows either an empty-state message or the adapter. Results for request codes 1001 and 1002 come
 * back through onActivityResult, which reloads from the stored user. Delete and move-to-top send
 * requests through ApiRequests with callback objects that get this activity and the list position,
 * so positions must match the current order of companies.
 */
package com.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.cbean.Company;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.adapter.CompanyAdapter;

import java.util.List;

/**
 * 个人头衔页
 *
 */
@SuppressLint("ShowToast")
public class HonorTitleActivity extends BaseActivity {
    private SwipeMenuListView listView;
    CompanyAdapter<Company> adapter;
    private PageLoading pageLoading;
    List<Company> companies;

    private void initViews() {
        listView = (SwipeMenuListView) findViewById(R.id.swip_list_view);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.honor_title_top_titlebar);
        pageLoading = (PageLoading) findViewById(R.id.honor_title_page_loading);
        titleBar.setRightTxtTitle("添加", "个人头衔");
        titleBar.setOnLeftClick(new HonorTitleFinishCallback(this));
        titleBar.setOnRightClick(new HonorTitleAddClickCallback(this));
        setupListView();
    }

    /**
     * Opens the edit page for the item at position i. Page type and request code are both 1002, so
     * onActivityResult reloads the list when the edit page returns RESULT_OK. i must be a valid
     * index into companies.
     */
    final void startEditActivity(int i) {
        Intent intent = new Intent(mContext, HonorTitleAddOrEditActivity.class);
        intent.putExtra("COMPANY_INFO", companies.get(i));
        intent.putExtra("PAGE_TYPE", 1002);
        startActivityForResult(intent, 1002);
    }

    /**
     * position is the list position, handed to the callback; companyId is sent with the delete
     * request.
     */
    final void deleteCompany(int position, int companyId) {
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.deleteCompany(mContext, mHandler, companyId, new HonorTitleDeleteCallback(this, position));
    }

    private void loadCompanies() {
        // The list is built from the stored user, not fetched from the server. If the user or
        // profile is null, companies and the list are left unchanged.
        User user = UserManager.getInstance().getUser(mContext);
        if (user != null && user.profile != null) {
            companies = user.profile.companys;
            updateList();
        }
    }

    final void moveToTop(int i) {
        // Position 0 counts as already on top, so only a toast is shown and no request is sent.
        // For example, moving item 2 sends companies.get(2).id, and both the index 2 and that
        // Company are passed to the callback.
        if (i == 0) {
            ToastUtils.showToast(mContext, "头衔已置顶,不需要重复置顶哦!");
            return;
        }
        Company company = companies.get(i);
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.setCompanyTop(mContext, mHandler, company.id, new HonorTitleCompanySaveCallback(this, i, company));
    }

    private void updateList() {
        // A null list and an empty list both show the same empty-state message.
        if (companies == null || companies.isEmpty()) {
            pageLoading.setError(mHandler, "暂无您的头衔数据");
        } else {
            pageLoading.setError(mHandler, null);
            // The adapter is created once, on the first non-empty load, and its item callback is
            // attached then. Later loads only swap its items through setItems.
            if (adapter == null) {
                adapter = new CompanyAdapter<Company>(mContext, companies);
                listView.setAdapter(adapter);
                adapter.setCallback(new HonorTitleViewCallback(this));
                return;
            }
            adapter.setItems(companies);
        }
    }

    private void setupListView() {
        // Each listener is given this activity so it can reach the position-based actions above.
        listView.setMenuCreator(new HonorTitleSwipeMenuCreator(this));
        listView.setOnMenuItemClickListener(new HonorTitleMenuItemListener(this));
        listView.setOnSwipeListener(new HonorTitleSwipeListener(this));
        listView.setOnItemLongClickListener(new HonorTitleLongClickListener(this));
        listView.setOnItemClickListener(new HonorTitleItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Both request codes simply reload from the stored user, and
        // super is only reached for RESULT_OK results.
        if (resultCode == -1) {
            switch (requestCode) {
                case 1001:
                    loadCompanies();
                    break;
                case 1002:
                    loadCompanies();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_title);
        // initViews must run first, because updateList uses listView and pageLoading, which are
        // found there.
        initViews();
        loadCompanies();
    }
}
