/*
 * Shows the details of one open lesson chat room taken from an intent extra, and makes the bottom
 * button either request a reminder or start entry, depending on the room's state. The two static
 * starters put the room, and optionally a list position, into the intent. onCreate reads them,
 * initView wires the title bar and the host card button, and bindData fills the screen from the
 * room. initView, bindData and onClick all depend on the chatRoom field set in onCreate; when it
 * is null, no fields are filled and onClick ignores every click.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.enums.ChatRoomStateEnum;
import com.fennevo.qzl.enums.ChatRoomStatusEnum;
import com.fennevo.qzl.enums.ChatRoomTypeEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.DateUtils;
import com.fennevo.qzl.utils.RequestHelper;

public class ChatroomDetailActivity extends BaseActivity {
    /**
     * Set only in onCreate from the intent. It stays null when no room extra was supplied, and
     * each method that uses it checks for that.
     */
    ChatRoom chatRoom;
    TextView actionButton;
    /**
     * List position passed by startForResult, or -1 when the screen was opened through start.
     */
    int position;

    /**
     * Must run after setContentView and before bindData, because bindData attaches this activity
     * to actionButton. The host card button gets its listener here in every case, but actionButton
     * gets one only when a room exists.
     */
    private void initView() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_bar);
        actionButton = (TextView) findViewById(R.id.act_chatroomcreate_send);
        View inButton = findViewById(R.id.act_chatroomcreate_detail_incard);

        inButton.setOnClickListener(this);
        titleBar.setOnLeftClick(new ChatroomDetailCloseCallback(this));

        // Only an existing room gets the pencil icon beside the title. The right-click callback
        // below is attached either way.
        if (chatRoom == null) {
            titleBar.setTitle("公开课详情");
        } else {
            titleBar.setRightImgsTitle(R.mipmap.icon_pencil, 0, "公开课详情");
        }

        titleBar.setOnRightClick(new ChatroomDetailSelectUserCallback(this));
    }

    /**
     * The position travels under POSITION_EXTRA. ChatroomListActivity reads the same key from the
     * result data for request code 1007 to mark that row alerted.
     */
    public static void startForResult(Activity activity, ChatRoom chatRoom, int requestCode, int position) {
        Intent intent = new Intent(activity, ChatroomDetailActivity.class);
        intent.putExtra("CHATROOM_EXTRA", chatRoom);
        intent.putExtra("POSITION_EXTRA", position);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Puts no position in the intent, so onCreate falls back to -1.
     */
    public static void start(Context activity, ChatRoom chatRoom) {
        Intent intent = new Intent(activity, ChatroomDetailActivity.class);
        intent.putExtra("CHATROOM_EXTRA", chatRoom);
        activity.startActivity(intent);
    }

    /**
     * Does nothing for a null room. The type section and the state section are chosen
     * independently from the room's type and status codes.
     */
    private void bindData(ChatRoom chatRoom) {
        if (chatRoom != null) {
            TextView nameView = (TextView) findViewById(R.id.act_chatroomcreate_name);
            TextView timeView = (TextView) findViewById(R.id.act_chatroomcreate_time);
            CircleImageView masterHeadImg = (CircleImageView) findViewById(R.id.act_chatroomcreate_master_head_img);
            TextView masterName = (TextView) findViewById(R.id.act_chatroomcreate_master_name);
            TextView joinPriceView = (TextView) findViewById(R.id.act_chatroomcreate_join_price);
            TextView readPriceView = (TextView) findViewById(R.id.act_chatroomcreate_read_price);
            TextView typeView = (TextView) findViewById(R.id.act_chatroomcreate_type);
            TextView stateView = (TextView) findViewById(R.id.act_chatroomcreate_state);
            TextView announcementView = (TextView) findViewById(R.id.act_chatroomcreate_announcement);
            actionButton.setOnClickListener(this);
            nameView.setText(chatRoom.name);
            timeView.setText(DateUtils.formatLessonTime(chatRoom.startDate));

            if (chatRoom.master != null) {
                RecentViewHolderAsync.setHeadImage(mContext, masterHeadImg, chatRoom.master.avatarHd);
                // Joins name, company and post with single spaces, for example "A B C". Without a
                // master, the head image and name keep their layout defaults.
                masterName.setText(chatRoom.master.name + " " + chatRoom.master.companyName + " " + chatRoom.master.companyPostName);
            }

            joinPriceView.setText(chatRoom.joinPrice + " " + chatRoom.joinPriceUnit.name);
            readPriceView.setText(chatRoom.readPrice + " " + chatRoom.readPriceUnit.name);
            announcementView.setText(chatRoom.announcement);

            View teamsLayout = findViewById(R.id.act_room_list_users_layout);
            // Inner training rooms show the participant summary. Every other type hides it and
            // shows the room's auth status name in the type view instead.
            if (ChatRoomTypeEnum.compareCode(ChatRoomTypeEnum.INNER_TRAIN, chatRoom.type)) {
                typeView.setText(ChatRoomTypeEnum.INNER_TRAIN.getDesc());
                teamsLayout.setVisibility(View.VISIBLE);
                TextView userTxt = (TextView) teamsLayout.findViewById(R.id.act_room_list_users);
                // Starts empty so that an empty result selects the placeholder text below.
                String userCountSummary = "";

                // Groups come first, then people. For example, 2 team ids and 3 user ids give
                // "2个群3个人"; a null or empty array leaves its part out.
                if (chatRoom.teamIds != null && chatRoom.teamIds.length > 0) {
                    userCountSummary = chatRoom.teamIds.length + "个群";
                }

                if (chatRoom.userIds != null && chatRoom.userIds.length > 0) {
                    userCountSummary = userCountSummary + chatRoom.userIds.length + "个人";
                }

                if (!TextUtils.isEmpty(userCountSummary)) {
                    userTxt.setText(userCountSummary);
                } else {
                    userTxt.setText("暂无参加人员");
                }
            } else {
                teamsLayout.setVisibility(View.GONE);
                ChatRoomStatusEnum status = ChatRoomStatusEnum.getByCode(chatRoom.authStatus.code);
                typeView.setText(status.getName());
            }

            // A waiting room's button reflects isAlert. In-progress and finished rooms label the
            // button for entry and store the status code as its tag. A status matching none of the
            // three cases leaves the button and badge as the layout defines them.
            if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING, chatRoom.status.code)) {
                if(chatRoom.isAlert){
                    actionButton.setText("已设置提醒");
                }else{
                    actionButton.setText("设置提醒");
                }
                stateView.setText("未开始");
                stateView.setBackgroundColor(getResources().getColor(R.color.deep_black));
            } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.PROGRESSIN, chatRoom.status.code)) {
                actionButton.setText("一键进入");
                actionButton.setTag(chatRoom.status.code);
                stateView.setText("进行中");
                stateView.setBackgroundColor(getResources().getColor(R.color.grid_map));
            } else if (ChatRoomStateEnum.compareCode(ChatRoomStateEnum.DONE, chatRoom.status.code)) {
                actionButton.setText("一键进入");
                actionButton.setTag(chatRoom.status.code);
                stateView.setText("已结束");
                stateView.setBackgroundColor(getResources().getColor(R.color.deep_black));
            }
        }
    }

    /**
     * Shows a non-cancelable loading dialog, then sends the reminder request. The response goes to
     * ChatroomDetailAlertResponseListener.
     */
    private void setAlert(String chatRoomId) {
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.alertChatRoom(mContext, mHandler, chatRoomId, new ChatroomDetailAlertResponseListener(this));
    }

    @Override
    public void onClick(View v) {
        // Without a room there is no master id or room id to act on.
        if (chatRoom == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.act_chatroomcreate_detail_incard:
                RequestHelper.openFriendCard(mContext, mHandler, chatRoom.masterId);
                break;

            case R.id.act_chatroomcreate_send:
                // For a waiting room the button only asks for a reminder, and only while isAlert
                // is false, so taps after that do nothing. In any other state the whole room is
                // passed to RequestHelper.checkChatRoomFee.
                if(ChatRoomStateEnum.compareCode(ChatRoomStateEnum.WAITING,chatRoom.status)){
                    if(!chatRoom.isAlert){
                        setAlert(chatRoom.id);
                    }
                }else{
                    RequestHelper.checkChatRoomFee(mContext, mHandler, chatRoom);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_create_detail);

        // Reads the room only when the extra exists; otherwise chatRoom stays null.
        if (getIntent().hasExtra("CHATROOM_EXTRA")) {
            chatRoom = (ChatRoom) getIntent().getSerializableExtra("CHATROOM_EXTRA");
        }

        position = getIntent().getIntExtra("POSITION_EXTRA", -1);
        // initView assigns actionButton, which bindData then configures, so the order matters.
        initView();
        bindData(chatRoom);
    }
}
