/*
 * Lets the user send a flower gift to one receiver, chosen by one of four static launchers that
 * put a receiver id and a receiver-type code into the Intent. onCreate reads those extras, and
 * initViews then sets a decoded background bitmap and fills the quick-pick list. It also shows the
 * receiver's avatar and name, resolved by type: the chat room's creator, a team member from the
 * team cache, or a local user lookup that falls back to a passed-in name and avatar. sendFlower
 * turns a chosen pick into a gift request whose object type and flags depend on the receiver type.
 * onDestroy recycles the background bitmap.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cenums.PacketReceiverTypeEnum;
import com.custom.dialog.ProgressHelper;
import com.custom.widget.TopTitleBar;
import com.netease.nim.demo.chatroom.helper.ChatRoomMemberCache;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.bean.FlowerQuick;
import com.fennevo.qzl.enums.PacketUnitEnum;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.widget.PacketFlowersView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketSendActivity extends BaseActivity {

    /**
     * Set only by the chat-room launcher; it is also copied into friendId once the type is known.
     */
    private String roomId;
    private TeamMember teamMember;
    /**
     * Receiver account; for a chat room it is replaced by roomId, and for a team by the member's
     * account in showTeamMember.
     */
    String friendId;

    /**
     * Name of the receiver as last shown; overwritten by showReceiver and showTeamMember.
     */
    String manitoName;
    private String manitoUrl;

    private View backgroundView;
    /**
     * Code string from the launcher, compared against the enum in initViews and sendFlower; a code
     * matching no branch shows no receiver and makes sendFlower do nothing.
     */
    private String receiverType;

    /**
     * Single-user flow without fallback extras, so if the local lookup finds no user, showReceiver
     * gets null for both avatar and name.
     */
    public static void startForFriend(Activity activity, String sessionId, int requestCode) {
        Intent intent = new Intent(activity, PacketSendActivity.class);
        intent.putExtra("FRIEND_ID_EXTRA", sessionId);
        intent.putExtra("PACKET_RECEIVER_TYPE", PacketReceiverTypeEnum.USER.getCode());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the same single-user flow as startForFriend; the name and avatar are shown when the
     * local user lookup finds nothing.
     */
    public static void startForFriendWithNames(Activity activity, String friendId, int requestCode, String manitoName, String manitoUrl) {
        Intent intent = new Intent(activity, PacketSendActivity.class);
        intent.putExtra("FRIEND_ID_EXTRA", friendId);
        intent.putExtra("PACKET_RECEIVER_TYPE", PacketReceiverTypeEnum.USER.getCode());
        intent.putExtra("MANITO_NAME", manitoName);
        intent.putExtra("MANITO_URL", manitoUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * sessionId is the room id; the receiver displayed is the room's creator, resolved
     * asynchronously.
     */
    public static void startForChatRoom(Activity activity, String sessionId, int requestCode) {
        Intent intent = new Intent(activity, PacketSendActivity.class);
        intent.putExtra("ROOM_ID_EXTRA", sessionId);
        intent.putExtra("PACKET_RECEIVER_TYPE", PacketReceiverTypeEnum.CHATROOM.getCode());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The TeamMember travels as a Serializable extra and is cast back in onCreate.
     */
    public static void startForTeamMember(Activity activity, TeamMember teamMember, int requestCode) {
        Intent intent = new Intent(activity, PacketSendActivity.class);
        intent.putExtra("TEAM_MEMBER_EXTRA", teamMember);
        intent.putExtra("PACKET_RECEIVER_TYPE", PacketReceiverTypeEnum.TEAM.getCode());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_send);
        // Only the extras written by the launcher that was used are present; the others read as
        // null.
        roomId = getIntent().getStringExtra("ROOM_ID_EXTRA");
        teamMember = (TeamMember) getIntent().getSerializableExtra("TEAM_MEMBER_EXTRA");
        friendId = getIntent().getStringExtra("FRIEND_ID_EXTRA");

        manitoName = getIntent().getStringExtra("MANITO_NAME");
        manitoUrl = getIntent().getStringExtra("MANITO_URL");
        receiverType = getIntent().getStringExtra("PACKET_RECEIVER_TYPE");

        initViews();
    }

    private void initViews() {
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.topBar);
        topTitleBar.setMyBackPressNone();
        topTitleBar.setTitleColor(getResources().getColor(R.color.colorBlack));
        topTitleBar.setLeftRightImgTitle(R.drawable.arrow_left_red, 0, "送花");
        topTitleBar.setOnLeftClick(new PacketSendFinishCallback(this));

        backgroundView = findViewById(R.id.flower_background_layout);
        // Wrapped in a BitmapDrawable held by the view, because onDestroy casts the background
        // back to BitmapDrawable to reach and recycle this bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_bg);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        backgroundView.setBackgroundDrawable(bitmapDrawable);

        setupFlowerView();



        // The room info fetch is asynchronous, so the receiver appears later, while friendId takes
        // the room id at once.
        if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.CHATROOM, receiverType)) {
            fetchChatRoomInfo();
            friendId = roomId;

        } else if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.TEAM, receiverType)) {
            showTeamMember();

        } else if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.USER, receiverType)) {
            // A null result falls back to the name and avatar passed by startForFriendWithNames.
            NimUserInfo nimUserInfo = ExtraUtils.getUserByAccount(mContext, friendId);

            if (nimUserInfo == null) {
                showReceiver(manitoUrl, manitoName);
            } else {
                showReceiver(nimUserInfo.getAvatar(), nimUserInfo.getName());
            }

        }

    }

    /**
     * The result goes to ChatRoomInfoCallback, which holds a reference to this activity.
     */
    private void fetchChatRoomInfo() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new ChatRoomInfoCallback(this));
    }

    private void setupFlowerView() {
        PacketFlowersView flowersView = (PacketFlowersView) findViewById(R.id.packet_flowers_view);
        flowersView.setData(buildFlowerQuickList());
        flowersView.setDelegate(new FlowerQuickSelectListener(this));
    }

    /**
     * Six fixed picks; the first has type 1 and a non-numeric count label, and the rest keep the
     * default type with numeric count strings. The count string is sent as the amount, so the 520
     * pick posts amount "520".
     */
    private List buildFlowerQuickList() {
        List list = new ArrayList();
        FlowerQuick item1 = new FlowerQuick();
        item1.bitmapId = R.drawable.flower_48;
        item1.blessDesc = "鲜花";
        item1.flowerCount = "自定义";
        item1.type = 1;

        FlowerQuick item2 = new FlowerQuick();
        item2.bitmapId = R.drawable.flower_48;
        item2.blessDesc = "万事如意";
        item2.flowerCount = "66";

        FlowerQuick item3 = new FlowerQuick();
        item3.bitmapId = R.drawable.flower_48;
        item3.blessDesc = "一路发";
        item3.flowerCount = "168";

        FlowerQuick item4 = new FlowerQuick();
        item4.bitmapId = R.drawable.heart_48;
        item4.blessDesc = "我爱你";
        item4.flowerCount = "520";

        FlowerQuick item5 = new FlowerQuick();
        item5.bitmapId = R.drawable.flower_48;
        item5.blessDesc = "一生一世";
        item5.flowerCount = "1314";

        FlowerQuick item6 = new FlowerQuick();
        item6.bitmapId = R.drawable.rose_48;
        item6.blessDesc = "长长久久";
        item6.flowerCount = "9999";

        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        list.add(item5);
        list.add(item6);
        return list;
    }

    /**
     * The background and drawable callback are detached before recycling, so the view is not left
     * drawing a recycled bitmap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) backgroundView.getBackground();
        backgroundView.setBackgroundResource(0);
        bitmapDrawable.setCallback(null);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Does nothing when no member was passed; otherwise it retargets friendId to the member's
     * account and loads the avatar by account rather than by URL.
     */
    private void showTeamMember() {
        if (teamMember != null) {
            friendId = teamMember.getAccount();
            HeadImageView headImageView = (HeadImageView) findViewById(R.id.head_image);
            TextView nameText = (TextView) findViewById(R.id.flower_receiver_name);
            manitoName = TeamDataCache.getInstance()
                    .getTeamMemberDisplayName(teamMember.getTid(), teamMember.getAccount());
            nameText.setText("送给" + "  " + manitoName);
            headImageView.loadBuddyAvatar(teamMember.getAccount());
        }
    }

    /**
     * A cache hit shows the creator at once; a miss fetches the member asynchronously through
     * ChatRoomMemberCallback.
     */
    void showRoomCreator(ChatRoomInfo roomInfo) {
        ChatRoomMember creator = ChatRoomMemberCache.getInstance()
                .getChatRoomMember(roomInfo.getRoomId(), roomInfo.getCreator());

        if (creator != null) {
            showChatRoomMember(creator);
        } else {
            ChatRoomMemberCache.getInstance().fetchMember(roomInfo.getRoomId(), roomInfo.getCreator(),
                    new ChatRoomMemberCallback(this));
        }
    }

    void showChatRoomMember(ChatRoomMember roomMember) {
        showReceiver(roomMember.getAvatar(), roomMember.getNick());
    }

    /**
     * Shared by the user and chat-room paths; it records the nickname in manitoName before
     * updating the views.
     */
    private void showReceiver(String avatar, String nickname) {
        manitoName = nickname;
        HeadImageView headImageView = (HeadImageView) findViewById(R.id.head_image);
        TextView nameView = (TextView) findViewById(R.id.flower_receiver_name);

        RecentViewHolderAsync.setHeadImage(mContext, headImageView, avatar);
        nameView.setText("送给" + "  " + nickname);
    }

    /**
     * Maps receiver type to request: a chat room posts its own type with funcType set, a team
     * member is posted as a USER object, and a user posts its own type.
     */
    void sendFlower(FlowerQuick flowerQuick) {
        if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.CHATROOM, receiverType)) {
            postFlowerGift(receiverType, flowerQuick, true);

        } else if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.TEAM, receiverType)) {
            postFlowerGift(PacketReceiverTypeEnum.USER.getCode(), flowerQuick, false);

        } else if (PacketReceiverTypeEnum.compareCode(PacketReceiverTypeEnum.USER, receiverType)) {
            postFlowerGift(receiverType, flowerQuick, false);
        }
    }

    /**
     * Builds the gift body, shows a non-cancelable loading indicator and sends it;
     * PacketSendResponseHandler receives the result. For the 66 pick to a user, the body holds
     * amount "66", unit FLOWER, count 1 and no funcType.
     */
    private void postFlowerGift(String objectType, FlowerQuick flowerQuick, boolean isFuncType) {
        JSONObject param = new JSONObject();
        try {
            param.put("amount", flowerQuick.flowerCount);
            param.put("message", flowerQuick.blessDesc);// 留言心意

            // The receiver id comes from the pick's targetId field; friendId is not read here.
            param.put("objectId", flowerQuick.targetId);  // 收件人id
            param.put("objectType", objectType);

            param.put("unit", PacketUnitEnum.FLOWER.getCode());
            param.put("count", 1);
            if (isFuncType) {
                param.put("funcType", 1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.sendRedPacket(mContext, mHandler, param.toString(), new PacketSendResponseHandler(this));
    }

}
