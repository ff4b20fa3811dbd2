/*
 * Lets the user create a public lesson chat room or edit one passed in as a ChatRoom under
 * "CHATROOM", then posts the form to the server as JSON. onCreate binds the views, reads the
 * optional room and fills the form from it; a null chatRoom means create mode. Values chosen in
 * dialogs are kept in view tags rather than as text: the start date, the status code, the two
 * price unit codes, and a marker on the members count that shows a member list exists. Selection
 * dialogs, through their callback classes, and the members screen, through onActivityResult, write
 * those tags, and validateAndSubmit reads them back in a fixed order before building the request.
 */
package com.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ListDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.CommonUtils;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.enums.ChatRoomStatusEnum;
import com.fennevo.qzl.enums.ChatRoomTypeEnum;
import com.fennevo.qzl.enums.ChatRoomUnitEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.DateUtils;
import com.ui.dialog.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建公开课
 */
public class ChatroomCreateActivity extends BaseActivity {

    TopTitleBar titleBar;
    TextView startDateView, joinPriceUnitView, readPriceUnitView, authStatusView;
    TextView extraView;
    private EditText titleEdit, announcementEdit, joinPriceEdit, readPriceEdit;
    View membersLayout;
    private TextView membersCountView;

    /**
     * User ids picked on the members screen or loaded from the edited room; they are sent as
     * "userIds" only for internal-training rooms.
     */
    private String[] selectedUserIds;
    /**
     * Request code for the members screen; onActivityResult matches it by the literal 100, so the
     * two must change together.
     */
    private final int requestCode = 100;
    /**
     * Room being edited, null in create mode; it decides the title, which buttons show and whether
     * "id" is sent.
     */
    ChatRoom chatRoom;

    private void initViews() {
        titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        startDateView = (TextView) findViewById(R.id.tvChatRoomCreateStartDate);
        joinPriceUnitView = (TextView) findViewById(R.id.tvChatRoomCreateJoinPriceUnit);
        readPriceUnitView = (TextView) findViewById(R.id.tvChatRoomCreateReadPriceUnit);
        authStatusView = (TextView) findViewById(R.id.chatroom_auth_status);
        titleEdit = (EditText) findViewById(R.id.etChatRoomCreateName);
        announcementEdit = (EditText) findViewById(R.id.etChatRoomCreateAnnounce);
        joinPriceEdit = (EditText) findViewById(R.id.etChatRoomCreateJoinPrice);
        readPriceEdit = (EditText) findViewById(R.id.etChatRoomCreateReadPrice);
        extraView = (TextView) findViewById(R.id.tvEditPreview);
        membersLayout = findViewById(R.id.chatroom_members_layout);
        membersCountView = (TextView) membersLayout.findViewById(R.id.chatroom_members_count);

        findViewById(R.id.imgChatRoomCreateCategory).setOnClickListener(this);
        findViewById(R.id.imgChatRoomCreateJoinPriceUnit).setOnClickListener(this);
        joinPriceUnitView.setOnClickListener(this);
        findViewById(R.id.imgChatRoomCreateReadPriceUnit).setOnClickListener(this);
        readPriceUnitView.setOnClickListener(this);
        findViewById(R.id.tvChatRoomCreateCategory).setOnClickListener(this);
        findViewById(R.id.tvChatRoomCreatePublish).setOnClickListener(this);
        membersLayout.setOnClickListener(this);
        findViewById(R.id.tvPreviewSubmit).setOnClickListener(this);
        findViewById(R.id.tvPreviewTake).setOnClickListener(this);

        // Both price units default to the FLOWER code and name, so a new form already has a unit
        // for each price.
        joinPriceUnitView.setTag(ChatRoomUnitEnum.FLOWER.getCode());
        joinPriceUnitView.setText(ChatRoomUnitEnum.FLOWER.getName());
        readPriceUnitView.setTag(ChatRoomUnitEnum.FLOWER.getCode());
        readPriceUnitView.setText(ChatRoomUnitEnum.FLOWER.getName());

        titleBar.setOnLeftClick(new ChatroomFinishCallback(this));
        announcementEdit.addTextChangedListener(new ChatroomAnnouncementTextWatcher(this));
    }

    public static void startForResult(Activity from, int requestCode) {
        from.startActivityForResult(new Intent(from, ChatroomCreateActivity.class), requestCode);
    }

    /**
     * The room travels as a Serializable extra and is read back with getSerializableExtra in
     * onCreate.
     */
    public static void startForEdit(Activity from, int requestCode, ChatRoom room) {
        Intent intent = new Intent(from, ChatroomCreateActivity.class);
        intent.putExtra("CHATROOM", room);
        from.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChatroomCreateActivity.class));
    }

    /**
     * Creating and editing both go to createChatRoom; an edit differs only by the "id" field added
     * in validateAndSubmit.
     */
    private void submitChatRoom(JSONObject obj) {
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.createChatRoom(
                mContext,
                mHandler,
                obj.toString(),
                new ChatroomCreateResponseListener(this));
    }

    /**
     * True when the string matches INTERNAL_TRAINING as ChatRoomStatusEnum.compareCode defines it;
     * it is used both to require members and to pick the request type.
     */
    boolean isInternalTraining(String authStatus) {
        return ChatRoomStatusEnum.compareCode(ChatRoomStatusEnum.INTERNAL_TRAINING, authStatus);
    }

    private void bindChatRoom() {
        if (chatRoom != null) {
            titleBar.setTitle("修改公开课");
            findViewById(R.id.layoutChatRoomCreateEdit).setVisibility(View.VISIBLE);
            findViewById(R.id.tvChatRoomCreatePublish).setVisibility(View.GONE);
            titleEdit.setText(chatRoom.name);
            // The tag holds the same formatted time as the text; validateAndSubmit and the date
            // picker read the tag, not the text.
            startDateView.setTag(DateUtils.formatLessonTime(chatRoom.startDate));
            startDateView.setText(DateUtils.formatLessonTime(chatRoom.startDate));
            announcementEdit.setText(chatRoom.announcement);

            // Internal-training rooms are recognised by room type, not by auth status; the status
            // tag is then set to the INTERNAL_TRAINING value so validation treats the room the
            // same way.
            if (ChatRoomTypeEnum.compareCode(ChatRoomTypeEnum.INNER_TRAIN, chatRoom.type.code)) {
                authStatusView.setText(ChatRoomTypeEnum.INNER_TRAIN.getDesc());
                authStatusView.setTag(ChatRoomStatusEnum.INTERNAL_TRAINING.getValue());
                // Any non-null tag satisfies the member check in validateAndSubmit, so an edited
                // internal-training room passes it.
                membersCountView.setTag("not null");
                String membersCount = "";
                // Example: three user ids give the text "3个人"; with no ids the view keeps its
                // layout text.
                if(chatRoom.userIds != null && chatRoom.userIds.length > 0)
                    membersCount = chatRoom.userIds.length + "个人";
                if (!TextUtils.isEmpty(membersCount))
                    membersCountView.setText(membersCount);
                selectedUserIds = chatRoom.userIds;
                membersLayout.setVisibility(View.VISIBLE);
            } else {
                // Other rooms show their status name, looked up from the code, and hide the
                // members row, since members are only sent for internal training.
                authStatusView.setTag(chatRoom.authStatus.code);
                authStatusView.setText(ChatRoomStatusEnum.getByCode(chatRoom.authStatus.code).getName());
                membersLayout.setVisibility(View.GONE);
            }
            // Prices become text by appending "", so 5 is shown as "5".
            joinPriceEdit.setText(chatRoom.joinPrice + "");
            joinPriceUnitView.setTag(chatRoom.joinPriceUnit.code);
            joinPriceUnitView.setText(chatRoom.joinPriceUnit.name);
            readPriceEdit.setText(chatRoom.readPrice + "");
            readPriceUnitView.setText(chatRoom.readPriceUnit.name);
            readPriceUnitView.setTag(chatRoom.readPriceUnit.code);
        }
        else
            titleBar.setTitle("创建公开课");
    }

    private void deleteChatRoom(String id) {
        ProgressHelper.showLoading(mContext, false);
        // Takes the room's roomId, not the id field that edits send.
        ApiRequests.deleteChatRoom(mContext, mHandler, id, new ChatroomCancelPublicResponseListener(this));
    }

    /**
     * Offers DIAMOND then FLOWER; the choice is handled by ChatroomTypeSelectCallback, which holds
     * this activity.
     */
    private void showReadPriceUnitDialog() {
        ListDialog<ChatRoomUnitEnum> dialog = new ListDialog<>(mContext);
        List<ChatRoomUnitEnum> items = new ArrayList<>();
        items.add(ChatRoomUnitEnum.DIAMOND);
        items.add(ChatRoomUnitEnum.FLOWER);
        dialog.setItems(items);
        dialog.setCallback(new ChatroomTypeSelectCallback(this));
        dialog.show();
    }

    /**
     * Same two units as the read price list, but the choice goes to
     * ChatroomCategorySelectCallback.
     */
    private void showJoinPriceUnitDialog() {
        ListDialog<ChatRoomUnitEnum> dialog = new ListDialog<>(mContext);
        List<ChatRoomUnitEnum> items = new ArrayList<>();
        items.add(ChatRoomUnitEnum.DIAMOND);
        items.add(ChatRoomUnitEnum.FLOWER);
        dialog.setItems(items);
        dialog.setCallback(new ChatroomCategorySelectCallback(this));
        dialog.show();
    }

    /**
     * Five statuses with INTERNAL_TRAINING first; the choice is handled by
     * ChatroomPrivacySelectCallback.
     */
    private void showStatusDialog() {
        ListDialog<ChatRoomStatusEnum> dialog = new ListDialog<>(mContext);
        List<ChatRoomStatusEnum> items = new ArrayList<>();
        items.add(ChatRoomStatusEnum.INTERNAL_TRAINING);
        items.add(ChatRoomStatusEnum.JOB_ELITE);
        items.add(ChatRoomStatusEnum.BIG_BOSS);
        items.add(ChatRoomStatusEnum.MANITO);
        items.add(ChatRoomStatusEnum.HIGHER_UPS);
        dialog.setItems(items);
        dialog.setCallback(new ChatroomPrivacySelectCallback(this));
        dialog.show();
    }

    private void showStartDateDialog() {
        DatePickerDialog dialog = new DatePickerDialog(mContext);
        dialog.setListener(new ChatroomCreateNameCallback(this));
        // The picker opens on the date already held in the tag, if any; otherwise it keeps its own
        // default.
        if(startDateView.getTag() != null) {
           String date = (String) startDateView.getTag();
            if (!TextUtils.isEmpty(date))
                dialog.setDate(date);
        }
        dialog.show();
    }

    /**
     * The annotation matches new JSONArray(Object) below, which takes the String[] of ids and
     * exists from Android API 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void validateAndSubmit() {
        // Checks run in form order and stop at the first failure with a toast; the form is posted
        // only when every check passes.
        String name = titleEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_name));
        } else if(CommonUtils.containsInvalidChar(name)) {
            ToastUtils.showToast(mContext, "主题不能包含表情!");
        } else if (name.length() > 18) {
            ToastUtils.showToast(mContext, "主题请控制在18个字以内!");
        } else {
            String startDate = (String)startDateView.getTag();
            if (TextUtils.isEmpty(startDate)) {
                ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_time));
            } else if (DateUtils.isPast(startDate)) {
                ToastUtils.showToast(mContext, getString(R.string.hint_lesson_time_outdated));
            } else {
                String announcement = announcementEdit.getText().toString();
                if (TextUtils.isEmpty(announcement)) {
                    ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_announce));
                } else if(CommonUtils.containsInvalidChar(announcement)) {
                    ToastUtils.showToast(mContext, "详情不能包含表情!");
                } else {
                    String authStatus = (String)authStatusView.getTag();
                    if (TextUtils.isEmpty(authStatus)) {
                        ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_privacy));
                    } else if (isInternalTraining(authStatus) && membersCountView.getTag() == null) {
                        ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_members));
                    } else {
                        String joinPrice = joinPriceEdit.getText().toString();
                        // An empty join price is sent as "0" rather than rejected; the read price
                        // below follows the same rule.
                        if(TextUtils.isEmpty(joinPrice)) {
                            joinPrice = "0";
                        }
                        String joinPriceUnit = (String)joinPriceUnitView.getTag();
                        if (TextUtils.isEmpty(joinPriceUnit)) {
                            ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_join_price_unit));
                        } else {
                            String readPrice = readPriceEdit.getText().toString();
                            if(TextUtils.isEmpty(readPrice)) {
                                readPrice = "0";
                            }
                            String readPriceUnit = (String)readPriceUnitView.getTag();
                            if (TextUtils.isEmpty(readPriceUnit)) {
                                ToastUtils.showToast(mContext, getString(R.string.hint_chatroom_create_read_price_unit));
                            } else {
                                JSONObject obj = new JSONObject();
                                try {
                                    // Only edits carry "id".
                                    if(chatRoom != null)
                                        obj.put("id", chatRoom.id);
                                    obj.put("announcement", announcement);
                                    // Internal training is sent as type "1" with optional userIds
                                    // and no authStatus; any other status is sent as type "0" with
                                    // its authStatus code, so JOB_ELITE gives type "0" plus its
                                    // code.
                                    if(isInternalTraining(authStatus)) {
                                        obj.put("type", "1");
                                        if(selectedUserIds != null && selectedUserIds.length > 0)
                                            obj.put("userIds", new JSONArray(selectedUserIds));
                                    } else {
                                        obj.put("type", "0");
                                        obj.put("authStatus", authStatus);
                                    }
                                    obj.put("joinPrice", joinPrice);
                                    obj.put("joinPriceUnit", joinPriceUnit);
                                    obj.put("name", name);
                                    obj.put("readPrice", readPrice);
                                    obj.put("readPriceUnit", readPriceUnit);
                                    // The picker's lesson-time string is converted to ISO form for
                                    // the server.
                                    obj.put("startDate", DateUtils.formatIsoDate(startDate));
                                } catch (JSONException e) {
                                    // A failure here is only printed; the partly filled object is
                                    // still submitted.
                                    e.printStackTrace();
                                }
                                submitChatRoom(obj);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current selection and tags as they were.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The literal 100 equals the requestCode field passed in onClick.
                case 100:
                    // Replaces the previous selection outright, even with null.
                    selectedUserIds = data.getStringArrayExtra("USER_IDS");
                    String membersCount = "";
                    if(selectedUserIds != null && selectedUserIds.length > 0)
                        membersCount = selectedUserIds.length + "个人";
                    // Two ids set both the text and the tag to "2个人"; an empty or missing list
                    // clears the text, shows the hint and nulls the tag, so validation asks for
                    // members again.
                    if (!TextUtils.isEmpty(membersCount)) {
                        membersCountView.setText(membersCount);
                        membersCountView.setTag(membersCount);
                    }
                    else {
                        membersCountView.setText("");
                        membersCountView.setHint(getString(R.string.hint_chatroom_create_members));
                        membersCountView.setTag(null);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgChatRoomCreateCategory:
                showStartDateDialog();
                break;
            case R.id.tvChatRoomCreateCategory:
                showStatusDialog();
                break;
            // Create mode submits through the publish button and edit mode through
            // tvPreviewSubmit; both run the same validation.
            case R.id.tvChatRoomCreatePublish:
                validateAndSubmit();
                break;
            case R.id.tvPreviewSubmit:
                validateAndSubmit();
                break;
            case R.id.tvPreviewTake:
                // Reads chatRoom.roomId, and chatRoom is only set when the screen was opened for
                // editing.
                deleteChatRoom(chatRoom.roomId);
                break;
            case R.id.imgChatRoomCreateJoinPriceUnit:
                showJoinPriceUnitDialog();
                break;
            case R.id.tvChatRoomCreateJoinPriceUnit:
                showJoinPriceUnitDialog();
                break;
            case R.id.imgChatRoomCreateReadPriceUnit:
                showReadPriceUnitDialog();
                break;
            case R.id.tvChatRoomCreateReadPriceUnit:
                showReadPriceUnitDialog();
                break;
            case R.id.chatroom_members_layout:
                // Passes the current selection so the members screen can start from it, and the
                // requestCode field so the result reaches onActivityResult.
                ChatroomMembersActivity.startForResult(this, requestCode, selectedUserIds);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom_create);
        initViews();
        // The extra must be read before bindChatRoom, which picks the edit or create layout from
        // chatRoom.
        if(getIntent().hasExtra("CHATROOM"))
            chatRoom = (ChatRoom) getIntent().getSerializableExtra("CHATROOM");
        bindChatRoom();
    }
}
