package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.cbean.Profile;
import com.custom.utils.ScreenUtils;
import com.custom.widget.MyRefreshLayout;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.google.gson.JsonObject;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatroomJobsTest extends JobTestBase {

    /** A seed user's room for everyone, starting in {@code hours}. */
    private static JsonObject room(String token, String name, int price, int hours) throws Exception {
        String start = Instant.now().plus(hours, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        return api(token, "POST", "chatRooms", "{\"name\":\"" + name + "\",\"announcement\":\"a\",\"type\":\"0\","
                + "\"authStatus\":\"0\",\"joinPrice\":\"" + price + "\",\"joinPriceUnit\":\"0\",\"readPrice\":\"0\","
                + "\"readPriceUnit\":\"0\",\"startDate\":\"" + start + "\"}").getAsJsonObject("content");
    }

    private static ChatroomListActivity openList() {
        return launch(ChatroomListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatroomListActivity.class));
    }

    /** The other tab's list once its rows show. */
    private static ListView otherRows(ChatroomListActivity list) throws Exception {
        ListView rows = (ListView) page(list, 0).getView().findViewById(R.id.id_lv_chatroom);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return rows;
    }

    /** Taps the first row of the other tab (a free class) and opens the class screen it starts. */
    private static ChatRoomActivity enterFirst(ChatroomListActivity list) throws Exception {
        otherRows(list).getChildAt(0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, ChatRoomActivity.class);
    }

    private static Fragment page(ChatroomListActivity list, int index) {
        return list.getSupportFragmentManager().getFragments().get(index);
    }

    /** The label's text shows on the colour behind it. */
    private static void readable(View label) {
        assertNotEquals(((TextView) label).getCurrentTextColor(), ((ColorDrawable) label.getBackground().getCurrent()).getColor());
    }

    @Test
    public void browseOtherClassesRefreshLoadMoreAndRemind() throws Exception {
        String master = token("13900000003", "manito03");
        for (int i = 0; i < 11; i++) room(master, "课" + i, 0, 2 + i);
        registerAndLogin("13800000011", "secret1");

        ChatroomListActivity list = openList();
        readable(list.findViewById(R.id.act_chatroomlist_other));
        View other = page(list, 0).getView();
        ListView rows = (ListView) other.findViewById(R.id.id_lv_chatroom);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(10 + 1, rows.getAdapter().getCount());
        View first = rows.getChildAt(0);
        assertEquals("课10", text(first, R.id.recent_contact_name));
        assertEquals("周明", text(first, R.id.recent_contact_master_name));
        assertEquals("未开始", text(first, R.id.itemStatus));

        first.findViewById(R.id.v_alertContainer).performClick();
        waitFor(() -> "已提醒".equals(text(rows.getChildAt(0), R.id.v_alertLabel)));
        assertEquals("1", text(rows.getChildAt(0), R.id.v_alertCount));

        rows.setSelection(rows.getAdapter().getCount() - 1);
        waitFor(() -> rows.getLastVisiblePosition() == rows.getAdapter().getCount() - 1);
        MyRefreshLayout refresh = (MyRefreshLayout) other.findViewById(R.id.id_mrl_refresh);
        drag(refresh, 400, 200);
        waitFor(() -> rows.getAdapter().getCount() == 11 + 1);

        room(master, "新课", 0, 20);
        rows.setSelection(0);
        waitFor(() -> rows.getFirstVisiblePosition() == 0);
        drag(refresh, 100, 400);
        // Robolectric runs the spinner's animation but not the view's animation-end hook that reloads
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1 - refresh.indexOfChild(rows)));
        waitFor(() -> "新课".equals(text(rows.getChildAt(0), R.id.recent_contact_name)));
        assertEquals(10 + 1, rows.getAdapter().getCount());
    }

    @Test
    public void createClassFromTheListMenuShowsInMineTab() throws Exception {
        registerAndLogin("13800000012", "secret1");
        ChatroomListActivity list = openList();
        click(list, R.id.img_right);
        menu("发起公开课");
        ChatroomCreateActivity create = next(list, ChatroomCreateActivity.class);

        click(create, R.id.tvChatRoomCreatePublish);
        assertEquals(create.getString(R.string.hint_chatroom_create_name), ShadowToast.getTextOfLatestToast());

        type(create, R.id.etChatRoomCreateName, "产品课");
        click(create, R.id.imgChatRoomCreateCategory);
        Dialog date = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) date.findViewById(R.id.id_btn_ok).getParent().getParent()).getChildAt(1);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        year.setValue(year.getValue() + 1);
        date.findViewById(R.id.id_btn_ok).performClick();
        type(create, R.id.etChatRoomCreateAnnounce, "讲产品");
        click(create, R.id.tvChatRoomCreateCategory);
        pick("所有人");
        click(create, R.id.tvChatRoomCreateJoinPriceUnit);
        pick("钻石");
        type(create, R.id.etChatRoomCreateJoinPrice, "5");
        click(create, R.id.tvChatRoomCreatePublish);
        waitFor(create::isFinishing);
        assertEquals(create.getString(R.string.hint_chatroom_created), ShadowToast.getTextOfLatestToast());

        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, null);
        ListView mine = (ListView) page(list, 1).getView().findViewById(R.id.id_lv_common);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0 && mine.getAdapter().getItem(0) != null);
        View row = mine.getAdapter().getView(0, null, mine);
        assertEquals("产品课", text(row, R.id.recent_contact_name));
        assertEquals("5", text(row, R.id.itemPrice));
        assertEquals(R.drawable.userlobby_gift_02,
                shadowOf(((ImageView) row.findViewById(R.id.itemPriceIcon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailFromTheRowSetsAReminderThatTheListMarks() throws Exception {
        room(token("13900000003", "manito03"), "设计课", 0, 2);
        registerAndLogin("13800000013", "secret1");
        ChatroomListActivity list = openList();
        ListView rows = otherRows(list);
        rows.getChildAt(0).findViewById(R.id.v_setButton).performClick();
        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        ChatroomDetailActivity detail = launch(ChatroomDetailActivity.class, sent);
        assertEquals("设计课", ((TextView) detail.findViewById(R.id.act_chatroomcreate_name)).getText().toString());
        assertEquals("周明 深圳云帆科技 技术总监", ((TextView) detail.findViewById(R.id.act_chatroomcreate_master_name)).getText().toString());
        assertEquals("所有人", ((TextView) detail.findViewById(R.id.act_chatroomcreate_type)).getText().toString());
        assertEquals("未开始", ((TextView) detail.findViewById(R.id.act_chatroomcreate_state)).getText().toString());
        readable(detail.findViewById(R.id.act_chatroomcreate_state));
        TextView action = (TextView) detail.findViewById(R.id.act_chatroomcreate_send);
        assertEquals("设置提醒", action.getText().toString());

        action.performClick();
        waitFor(() -> "已设置提醒".equals(action.getText().toString()));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor(() -> "已提醒".equals(text(rows.getChildAt(0), R.id.v_alertLabel)));
    }

    @Test
    public void enteringAPaidClassAsksForTheFeeAndOpensTheClass() throws Exception {
        JsonObject paid = room(token("13900000003", "manito03"), "付费课", 5, 2);
        registerAndLogin("13800000014", "secret1");
        ChatroomListActivity list = openList();
        otherRows(list).getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_msg) != null);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("是否花费5鲜花参加公开课", ((TextView) fee.findViewById(R.id.id_tv_msg)).getText().toString());
        fee.findViewById(R.id.id_btn_ok).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        ChatRoomActivity chat = next(list, ChatRoomActivity.class);
        JsonObject check = api(token("13800000014", "secret1"), "GET", "chatRooms/join/validate/" + paid.get("roomId").getAsString(), null);
        assertEquals(false, check.getAsJsonObject("content").get("isPay").getAsBoolean());

        // the room's talk: a second member's message shows; room messages make no conversation row
        type(chat, R.id.chat_room_input, "几点开始");
        click(chat, R.id.chat_room_send);
        ImCloud.get().enterChatRoom(paid.get("roomId").getAsString(), "1003");
        ChatJobsTest.incoming("1003", paid.get("roomId").getAsString(), SessionTypeEnum.ChatRoom, "八点", null);
        ListView talk = (ListView) chat.findViewById(R.id.chat_room_messages);
        waitFor(() -> talk.getAdapter().getCount() == 2 && ChatJobsTest.rowText(talk, 1).contains("八点"));
        assertEquals(0, ImCloud.get().getRecentContacts(AppGlobals.getSessionKey()).size());

        // turning the screen recreates it and keeps the user in the room
        Robolectric.buildActivity(ChatRoomActivity.class, chat.getIntent()).setup().recreate();
        assertTrue(ImCloud.get().getChatRoomMembers(paid.get("roomId").getAsString(),
                Arrays.asList(AppGlobals.getSessionKey())).get(0).isOnline());
    }

    @Test
    public void flowerRankingTabListsSendersByFlowers() throws Exception {
        JsonObject r = room(token("13900000003", "manito03"), "鲜花课", 0, 2);
        String[][] senders = {{"13900000004", "manito04", "3"}, {"13900000005", "bigshot05", "8"}};
        for (String[] u : senders)
            api(token(u[0], u[1]), "POST", "redPackets", "{\"amount\":\"" + u[2] + "\",\"unit\":\"0\",\"objectType\":\"2\","
                    + "\"objectId\":\"" + r.get("roomId").getAsString() + "\",\"funcType\":\"1\"}");
        registerAndLogin("13800000015", "secret1");
        ChatRoomActivity chat = enterFirst(openList());
        click(chat, R.id.chat_room_tab_flower);
        ListView ranks = (ListView) chat.findViewById(R.id.tab_flower_fragment).findViewById(R.id.mLsv);
        waitFor(() -> ranks.getAdapter() != null && ((HeaderViewListAdapter) ranks.getAdapter()).getWrappedAdapter().getCount() == 2);
        View first = ranks.getAdapter().getView(1, null, ranks), second = ranks.getAdapter().getView(2, null, ranks);
        assertEquals("李华", text(first, R.id.recent_contact_name));
        assertEquals("8", text(first, R.id.v_gift));
        assertEquals("陈静", text(second, R.id.recent_contact_name));
        assertEquals(R.drawable.userlobby_icon_ranking_second,
                shadowOf(((ImageView) second.findViewById(R.id.v_rankIcon)).getDrawable()).getCreatedFromResId());
        first.findViewById(R.id.v_itemContainer).performClick();
        assertEquals("李华", ((Profile) follow(chat, FriendCardActivity.class).getIntent().getSerializableExtra("FRIEND_CARD_EXTRA")).name);
    }

    @Test
    public void askingAQuestionInAClassRefusesAnEmptyOne() throws Exception {
        room(token("13900000003", "manito03"), "答疑课", 0, 2);
        registerAndLogin("13800000016", "secret1");
        ChatRoomActivity chat = enterFirst(openList());
        click(chat, R.id.chat_room_ask);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_submit).performClick();
        assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myAlbumsFromTheMineTabListFinishedClassesAndOpenTheirDetail() throws Exception {
        String master = token("13900000003", "manito03");
        for (String name : new String[]{"旧课一", "旧课二"}) {
            JsonObject r = room(master, name, 0, name.equals("旧课一") ? 2 : 3);
            api(master, "POST", "chatRooms/finish/" + r.get("id").getAsString(), null);
        }
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.id_ll_my_album);
        AlbumListActivity album = next(main, AlbumListActivity.class);
        ListView rows = (ListView) album.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0 && rows.getAdapter().getItem(1) != null);
        assertEquals("旧课二", text(rows.getAdapter().getView(0, null, rows), R.id.action));
        assertEquals("旧课一", text(rows.getAdapter().getView(1, null, rows), R.id.action));
        assertEquals("详情", text(rows.getAdapter().getView(0, null, rows), R.id.actionStatus));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.actionStatus).performClick();
        ChatroomDetailActivity detail = next(album, ChatroomDetailActivity.class);
        assertEquals("旧课二", ((TextView) detail.findViewById(R.id.act_chatroomcreate_name)).getText().toString());
    }

    @Test
    public void editThenCancelMyWaitingClass() throws Exception {
        registerAndLogin("13800000018", "secret1");
        room(token("13800000018", "secret1"), "我的课", 0, 3);
        ChatroomListActivity list = openList();
        ListView mine = (ListView) page(list, 1).getView().findViewById(R.id.id_lv_common);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0 && mine.getAdapter().getItem(0) != null);

        mine.getAdapter().getView(0, null, mine).findViewById(R.id.v_setButton).performClick();
        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        ChatroomCreateActivity edit = launch(ChatroomCreateActivity.class, sent);
        assertEquals("修改公开课", text(edit, R.id.tv_title));
        type(edit, R.id.etChatRoomCreateName, "改过的课");
        click(edit, R.id.tvPreviewSubmit);
        waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.hint_chatroom_saved), ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, null);
        waitFor(() -> "改过的课".equals(text(mine.getAdapter().getView(0, null, mine), R.id.recent_contact_name)));

        mine.getAdapter().getView(0, null, mine).findViewById(R.id.v_setButton).performClick();
        sent = shadowOf(list).getNextStartedActivityForResult().intent;
        ChatroomCreateActivity cancel = launch(ChatroomCreateActivity.class, sent);
        click(cancel, R.id.tvPreviewTake);
        waitFor(cancel::isFinishing);
        assertEquals("取消公开课成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, null);
        waitFor(() -> mine.getAdapter().getItem(0) == null);
    }

    @Test
    public void shareAClassFromItsDetailToAFriend() throws Exception {
        room(token("13900000003", "manito03"), "分享课", 0, 2);
        registerAndLogin("13800000019", "secret1");
        String me = AppGlobals.getSessionKey(), friend = "1004";
        ImCloud.get().makeFriends(me, friend);
        ChatroomListActivity list = openList();
        otherRows(list).getChildAt(0).findViewById(R.id.v_setButton).performClick();
        ChatroomDetailActivity detail = launch(ChatroomDetailActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        click(detail, R.id.img_right);
        SelectUserActivity select = next(detail, SelectUserActivity.class);
        assertEquals("分享", text(select, R.id.tv_title));
        click(select, R.id.tv_friend_list_select);
        Intent toFriends = shadowOf(select).getNextStartedActivityForResult().intent;
        FriendListActivity friends = launch(FriendListActivity.class, toFriends);
        ListView lv = (ListView) friends.findViewById(R.id.list_view);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.v_itemContainer).performClick();
        shadowOf(select).receiveResult(toFriends, Activity.RESULT_OK, shadowOf(friends).getResultIntent());

        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("分享给 陈静", ((TextView) share.findViewById(R.id.tv_share_title)).getText().toString());
        share.findViewById(R.id.btn_determine).performClick();
        waitFor(select::isFinishing);
        assertEquals(1, ImCloud.get().getMessages(friend, me, SessionTypeEnum.P2P).size());
    }

    @Test
    public void internalTrainingParticipantsArePickedFromFriends() throws Exception {
        registerAndLogin("13800000020", "secret1");
        String me = AppGlobals.getSessionKey();
        ImCloud.get().makeFriends(me, "1004");
        ImCloud.get().makeFriends(me, "1005");
        ChatroomCreateActivity create = launch(ChatroomCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatroomCreateActivity.class));
        click(create, R.id.tvChatRoomCreateCategory);
        pick("内训");
        click(create, R.id.chatroom_members_layout);
        Intent toMembers = shadowOf(create).getNextStartedActivityForResult().intent;
        ChatroomMembersActivity members = launch(ChatroomMembersActivity.class, toMembers);
        TextView title = (TextView) members.findViewById(R.id.tv_title);
        assertTrue(title.getMaxWidth() < ScreenUtils.getScreenWidth(members));
        click(members, R.id.tv_right2);
        assertEquals(members.getString(R.string.common_error_server), ShadowToast.getTextOfLatestToast());

        click(members, R.id.tv_right);
        Intent toSelect = shadowOf(members).getNextStartedActivityForResult().intent;
        SelectUserActivity select = launch(SelectUserActivity.class, toSelect);
        click(select, R.id.tv_friend_list_select);
        Intent toFriends = shadowOf(select).getNextStartedActivityForResult().intent;
        FriendListActivity friends = launch(FriendListActivity.class, toFriends);
        ListView lv = (ListView) friends.findViewById(R.id.list_view);
        for (int i = 0; i < 2; i++)
            lv.getAdapter().getView(i, null, lv).findViewById(R.id.v_itemContainer).performClick();
        click(friends, R.id.tv_right);
        shadowOf(select).receiveResult(toFriends, Activity.RESULT_OK, shadowOf(friends).getResultIntent());
        shadowOf(members).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ListView chosen = (ListView) members.findViewById(R.id.act_creatchatroom_members);
        assertEquals(2, chosen.getAdapter().getCount());

        // a group's members are merged: its owner joins, the friend already chosen does not repeat
        ImCloud.get().createTeam("7001", "产品群", "1006", Arrays.asList(me, "1005"), null);
        click(members, R.id.tv_right);
        toSelect = shadowOf(members).getNextStartedActivityForResult().intent;
        select = launch(SelectUserActivity.class, toSelect);
        click(select, R.id.tv_team_list_select);
        Intent toTeams = shadowOf(select).getNextStartedActivityForResult().intent;
        TeamListActivity teams = launch(TeamListActivity.class, toTeams);
        ((ListView) teams.findViewById(R.id.team_list)).performItemClick(null, 0, 0);
        click(teams, R.id.tv_right);
        waitFor(() -> TeamDataCache.getInstance().getTeamMemberList("7001") != null);
        shadowOf(select).receiveResult(toTeams, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        shadowOf(members).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(4, chosen.getAdapter().getCount());
        click(members, R.id.tv_right2);
        shadowOf(create).receiveResult(toMembers, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        assertEquals("4个人", ((TextView) create.findViewById(R.id.chatroom_members_count)).getText().toString());
    }
}
