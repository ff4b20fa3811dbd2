/*
 * Shows a list of onboarding tasks fetched from the server and lets the user act on each one.
 * onCreate binds the views and calls loadTasks, whose TaskInfoResponseHandler receives the result.
 * setTaskAdapter installs the data in the list with this activity as the TaskActionListener, so
 * row actions come back to onReceiveClicked and onItemClicked. The title bar, the loading-retry
 * click and each API request use separate callback classes constructed with this activity.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.cbean.ShareInfo;
import com.custom.dialog.ShareDialog;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.Taskinfo;
import com.fennevo.qzl.enums.NoviceTaskStatusEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.adapter.TaskActionListener;
import com.ui.adapter.TaskListAdapter;
import com.ui.widget.CustomListView;

import java.util.List;

public class NoviceTaskActivity extends BaseActivity implements TaskActionListener {

    private CustomListView listView;

    PageLoading pageLoading;

    private void initViews() {
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_title);
        listView = (CustomListView) findViewById(R.id.task_list);
        pageLoading = (PageLoading) findViewById(R.id.page_loading);
        topTitleBar.setTitle("新手任务");
        topTitleBar.setOnLeftClick(new NoviceTaskFinishCallback(this));

        // Lets the loading view's retry action go through a NoviceTaskRefreshCallback bound to
        // this activity.
        pageLoading.setLineLoadingClick(new NoviceTaskRefreshCallback(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NoviceTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sends the task's id to ApiRequests.completeTask, with a NoviceTaskRefreshResponse bound to
     * this activity as the result handler.
     */
    void claimTask(Taskinfo taskinfo) {
        ApiRequests.completeTask(mContext, mHandler, taskinfo.id, new NoviceTaskRefreshResponse(this));
    }

    /**
     * Each call builds a new adapter that replaces the previous one, and passes this activity as
     * the listener for row actions.
     */
    void setTaskAdapter(List<Taskinfo> data) {
        TaskListAdapter adapter = new TaskListAdapter(mContext, data, this);
        listView.setAdapter(adapter);
    }

    /**
     * onCreate calls this once, after initViews, so the list and loading views are already bound
     * when the response arrives.
     */
    final void loadTasks() {
        ApiRequests.getTaskInfos(mContext, mHandler, new TaskInfoResponseHandler(this));

    }

    @Override
    public void onReceiveClicked(int pos, Object obj) {
        // A receive click requests the reward for the task by id through queryTask, using a
        // NoviceTaskReloadResponse. The row object must be a Taskinfo or the cast throws.
        final Taskinfo taskinfo = (Taskinfo) obj;
        queryTask(taskinfo);

        switch (taskinfo.code) {
            case "friend_circle_write":
                break;
            case "friend_circle_trans":
                break;
            case "flower_presented":
                break;
            case "bigshot_profile_view":
                break;
            case "my_profile_view":
                break;
            case "chatroom_alert":
                break;
            case "group_create":
                break;
            case "friend_invite":
                break;
            case "profile_complete":
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClicked(int pos, Object obj) {
        final Taskinfo taskinfo = (Taskinfo) obj;
        // Only the friend_circle_trans task opens a share dialog with a fixed title, text, image
        // and link. Every other task code opens its faqUrl in UWebActivity.
        if ("friend_circle_trans".equals(taskinfo.code)) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.share_title = "邀请好友";
            shareInfo.share_content = "我在【示例应用】结识了许多行业的大咖大神，在这里能帮您找到有价值的人，扩展人脉,快来注册吧！";
            shareInfo.share_img_url = "http://cdn.app.example/wap/v1.0/static/images/icon_logo.png";
            shareInfo.share_url = "http://www.app.example/h5/download.html";
            ShareDialog shareDialog = new ShareDialog(mContext);
            shareDialog.share(shareInfo);
            // A NoviceTaskInfoCallback is attached only when compareCode matches NOT_RECEIVE
            // against the task's status; otherwise the dialog shares with no callback set.
            if (NoviceTaskStatusEnum.compareCode(NoviceTaskStatusEnum.NOT_RECEIVE,taskinfo.status)) {
                shareDialog.setCallback(new NoviceTaskInfoCallback(this,taskinfo));
            }
        } else {
            UWebActivity.start(mContext, taskinfo.faqUrl);
        }
    }

    private void queryTask(Taskinfo taskinfo) {
        ApiRequests.receiveTaskReward(mContext, mHandler, taskinfo.id, new NoviceTaskReloadResponse(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_task);

        initViews();
        loadTasks();
    }
}
