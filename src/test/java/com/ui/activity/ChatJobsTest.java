package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.cenums.CardEnum;
import com.custom.utils.PrefsUtils;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ui.dialog.SignInDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import static com.ui.activity.SignTaskJobsTest.find;
import static com.ui.activity.SignTaskJobsTest.pickFromAddMenu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ChatJobsTest extends JobTestBase {

    /** Another account's message, delivered by the IM cloud. */
    static IMMessage incoming(String from, String session, SessionTypeEnum type, String text, MsgAttachment attachment) {
        IMMessage m = ImCloud.get().createMessage(from, session, type, text, attachment);
        ImCloud.get().deliverIncoming(m);
        return m;
    }

    /** All texts shown in a view tree, joined by "|". */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String row(ListView list, int i) {
        return texts(list.getAdapter().getView(i, null, list));
    }

    static ListView recentList(MainActivity main) {
        return (ListView) find(((RecentContactsFragment) main.recentFragment).getView(), ListView.class);
    }

    static ListView messages(Activity chat) {
        return (ListView) find(chat.getWindow().getDecorView(), ListView.class);
    }

    /** Taps conversation {@code i} on the 私密 tab and opens the chat it starts. */
    static MessageActivity openConversation(MainActivity main, int i) {
        ListView list = recentList(main);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return next(main, MessageActivity.class);
    }

    static Button button(Activity a, String label) {
        for (View v : a.getWindow().getDecorView().getTouchables())
            if (v instanceof Button && label.equals(((Button) v).getText().toString())) return (Button) v;
        throw new AssertionError("no button " + label);
    }

    /** The loading screen keeps "first launch" in a static; a new app process starts with it set again. */
    @After
    public void freshProcessLaunch() throws Exception {
        Field first = MainLoadingActivity.class.getDeclaredField("isFirstLaunch");
        first.setAccessible(true);
        first.setBoolean(null, true);
    }

    @Test
    public void recentConversationsNewestFirstUnreadOnTheTabAndTapOpensTheChat() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        String me = NimUIKit.getAccount();
        incoming("1004", me, SessionTypeEnum.P2P, "早上好", null);
        incoming("1005", me, SessionTypeEnum.P2P, "在吗", null);
        incoming("1005", me, SessionTypeEnum.P2P, "回个话", null);
        ListView list = recentList(main);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(row(list, 0), row(list, 0).matches("李华\\|.*\\|回个话\\|2\\|"));
        assertTrue(row(list, 1), row(list, 1).matches("陈静\\|.*\\|早上好\\|1\\|"));
        View badge = main.findViewById(R.id.ll_tab_0).findViewById(R.id.tt_tab_tips);
        assertEquals("3|", texts(badge));

        MessageActivity chat = openConversation(main, 0);
        assertEquals("1005", chat.getIntent().getStringExtra("account"));
        assertTrue(texts(chat.getWindow().getDecorView()).startsWith("李华|"));
        waitFor(() -> "1|".equals(texts(badge)));
        assertTrue(row(list, 0).endsWith("|回个话|"));
    }

    @Test
    public void imNotificationOrJumpIntentOpensTheChat() throws Exception {
        loginToMain("13900000003", "manito03");
        IMMessage m = incoming("1004", NimUIKit.getAccount(), SessionTypeEnum.P2P, "早上好", null);
        Intent notify = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Arrays.asList(m)));
        ImCloud.get().createTeam("7004", "同学会", "1004", Arrays.asList(NimUIKit.getAccount()), null);
        IMMessage t = incoming("1004", "7004", SessionTypeEnum.Team, "聚会", null);
        Intent teamNotify = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Arrays.asList(t)));
        Intent jump = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", "1005"));
        String[] sessions = {"1004", "7004", "1005"};
        for (int i = 0; i < 3; i++) {
            Intent intent = Arrays.asList(notify, teamNotify, jump).get(i);
            MainLoadingActivity loading = launch(MainLoadingActivity.class, intent);
            waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
            MainActivity main = next(loading, MainActivity.class);
            MessageActivity chat = next(main, MessageActivity.class);
            assertEquals(sessions[i], chat.getIntent().getStringExtra("account"));
        }
    }

    @Test
    public void addMenuEntriesForUsersAndTheShorterMenuForManagers() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        View tips = ((RecentContactsFragment) main.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("扫一扫 添加好友 新手任务• 签到", pickFromAddMenu(main, "扫一扫"));
        assertEquals(MipcaActivityCapture.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pickFromAddMenu(main, "添加好友");
        assertEquals(FriendAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pickFromAddMenu(main, "新手任务");
        assertEquals(NoviceTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(PrefsUtils.getBoolean2(main, "isFinishTask"));
        assertEquals("扫一扫 添加好友 新手任务 签到", pickFromAddMenu(main, null));

        ShadowDialog.reset();
        MainActivity manager = loginToMain("13900000002", "manager02");
        View managerTips = ((RecentContactsFragment) manager.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> managerTips.getVisibility() == View.VISIBLE);
        assertEquals("扫一扫 添加好友", pickFromAddMenu(manager, "签到"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignInDialog);
    }

    @Test
    public void p2pAndGroupChatScreensShowAndSendMessages() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        String me = NimUIKit.getAccount();
        incoming("1004", me, SessionTypeEnum.P2P, "早上好", null);
        waitFor(() -> recentList(main).getAdapter().getCount() == 1);
        MessageActivity chat = openConversation(main, 0);
        ListView msgs = messages(chat);
        assertTrue(row(msgs, 0).endsWith("|早上好|"));
        EditText input = (EditText) find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("你好");
        button(chat, "发送").performClick();
        incoming("1004", me, SessionTypeEnum.P2P, "最近忙吗", null);
        waitFor(() -> msgs.getAdapter().getCount() == 3);
        assertEquals("你好|", row(msgs, 1));
        assertEquals("最近忙吗|", row(msgs, 2));
        assertEquals(3, ImCloud.get().getMessages("1004", me, SessionTypeEnum.P2P).size());

        // flowers sent through the chat's 送花 appear as a flower message
        button(chat, "送花").performClick();
        ShadowActivity.IntentForResult send = shadowOf(chat).getNextStartedActivityForResult();
        PacketSendActivity flowers = launch(PacketSendActivity.class, send.intent);
        GridView grid = (GridView) flowers.findViewById(R.id.flowers_grid_view);
        grid.getAdapter().getView(1, null, grid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitFor(flowers::isFinishing);
        shadowOf(chat).receiveResult(send.intent, shadowOf(flowers).getResultCode(), shadowOf(flowers).getResultIntent());
        waitFor(() -> msgs.getAdapter().getCount() == 4);
        assertTrue(row(msgs, 3), row(msgs, 3).endsWith("|万事如意|个人鲜花|"));
        assertTrue(ImCloud.get().getMessages("1004", me, SessionTypeEnum.P2P).get(3).getAttachment() instanceof PacketAttachment);

        // a group that 陈静 made with me and 李华
        ImCloud.get().createTeam("7001", "周末读书会", "1004", Arrays.asList(me, "1005"), null);
        incoming("1005", "7001", SessionTypeEnum.Team, "大家好", null);
        incoming("1004", "7001", SessionTypeEnum.Team, "欢迎", null);
        waitFor(() -> recentList(main).getAdapter().getCount() == 2);
        MessageActivity group = openConversation(main, 0);
        ListView groupMsgs = messages(group);
        assertTrue(texts(group.getWindow().getDecorView()).startsWith("周末读书会|"));
        assertTrue(row(groupMsgs, 0).endsWith("|李华|大家好|"));
        assertEquals("陈静|欢迎|", row(groupMsgs, 1));
        ((EditText) find(group.getWindow().getDecorView(), EditText.class)).setText("周六见");
        button(group, "发送").performClick();
        waitFor(() -> groupMsgs.getAdapter().getCount() == 3);
        assertEquals("周六见|", row(groupMsgs, 2));
        assertEquals(3, ImCloud.get().getMessages("1005", "7001", SessionTypeEnum.Team).size());
    }
    /** Another user's call on the backend (logs in as {@code mobile} first); returns the JSON answer. */
    static JsonObject api(String mobile, String password, String path, String body) throws Exception {
        JsonObject login = call("public/login", null, "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        return call("protected/" + path, login.getAsJsonObject("token").get("access_token").getAsString(), body);
    }

    private static JsonObject call(String path, String token, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.sample-app.example/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static CardAttachment card(CardEnum type, String account, String name) {
        CardAttachment card = new CardAttachment();
        card.setCardType(type.getCode());
        card.setCardAccount(account);
        card.setCardName(name);
        return card;
    }

    /** Taps the bubble of message row {@code i}. */
    static void tapBubble(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list).findViewById(R.id.ll_bcard);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void cardMessagesShowTheirKindAndOpenGroupPersonPublicClassAndCertification() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        String me = NimUIKit.getAccount();
        ImCloud.get().createTeam("7002", "创业交流群", "1005", null, null);
        String room = api("13900000005", "bigshot05", "chatRooms", "{\"name\":\"投资入门\",\"startDate\":\""
                + OffsetDateTime.now().plusDays(1) + "\"}").getAsJsonObject("content").get("roomId").getAsString();
        incoming("1004", me, SessionTypeEnum.P2P, null, card(CardEnum.GROUP_CARD, "7002", "创业交流群"));
        incoming("1004", me, SessionTypeEnum.P2P, null, card(CardEnum.PERSONNEL_CARD, "1005", "李华"));
        incoming("1004", me, SessionTypeEnum.P2P, null, card(CardEnum.CHAT_ROOM, room, "投资入门"));
        incoming("1004", me, SessionTypeEnum.P2P, null, card(CardEnum.INVITE_CERTIFICATE, "1004", "陈静"));
        waitFor(() -> recentList(main).getAdapter().getCount() == 1);
        MessageActivity chat = openConversation(main, 0);
        ListView msgs = messages(chat);
        String[] titles = {"群推荐", "个人名片", "公开课推荐", "身份认证"};
        Class<?>[] opens = {TeamCardActivity.class, FriendCardActivity.class, ChatroomDetailActivity.class, CertificateActivity.class};
        for (int i = 0; i < 4; i++) {
            assertTrue(row(msgs, i), ("|" + row(msgs, i)).contains("|" + titles[i] + "|"));
            tapBubble(msgs, i);
            waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
            assertEquals(opens[i].getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void businessCardPickedFromRecentContactsFriendsOrGroupsIsSentIntoTheChat() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        ImCloud.get().makeFriends("1003", "1006");
        MainActivity main = loginToMain("13900000003", "manito03");
        String me = NimUIKit.getAccount();
        ImCloud.get().createTeam("7003", "行业茶话会", "1005", Arrays.asList(me), null);
        incoming("1005", "7003", SessionTypeEnum.Team, "欢迎", null);
        incoming("1005", me, SessionTypeEnum.P2P, "在吗", null);
        incoming("1004", me, SessionTypeEnum.P2P, "早上好", null);
        waitFor(() -> recentList(main).getAdapter().getCount() == 3);
        MessageActivity chat = openConversation(main, 0);
        button(chat, "名片").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        SelectUserActivity select = launch(SelectUserActivity.class, pick.intent);
        ListView list = (ListView) select.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // the receiver 陈静 is left out
        assertEquals("选择名片|从群列表选择|从好友列表选择|最近联系人|李华|行业茶话会|", texts(select.getWindow().getDecorView()));
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("发送到 陈静|李华|"));
        dialog.findViewById(R.id.btn_determine).performClick();
        assertTrue(select.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ListView msgs = messages(chat);
        waitFor(() -> msgs.getAdapter().getCount() == 2);
        assertTrue(row(msgs, 1).startsWith("个人名片|李华|"));
        CardAttachment sent = (CardAttachment) ImCloud.get().getMessages("1004", me, SessionTypeEnum.P2P).get(1).getAttachment();
        assertEquals("1005", sent.getCardAccount());

        // a friend's card, picked through 从好友列表选择
        button(chat, "名片").performClick();
        pick = shadowOf(chat).getNextStartedActivityForResult();
        SelectUserActivity select2 = launch(SelectUserActivity.class, pick.intent);
        click(select2, R.id.tv_friend_list_select);
        ShadowActivity.IntentForResult pickFriend = shadowOf(select2).getNextStartedActivityForResult();
        FriendListActivity friends = launch(FriendListActivity.class, pickFriend.intent);
        ListView friendList = (ListView) find(friends.getWindow().getDecorView(), ListView.class);
        assertEquals("选择名片|L|李华|浦江资本 董事长|Z|赵敏|锦城置业 董事长|", texts(friends.getWindow().getDecorView()));
        friendList.getAdapter().getView(1, null, friendList).findViewById(R.id.v_itemContainer).performClick();
        Dialog dialog2 = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog2.getWindow().getDecorView()).startsWith("发送到 陈静|赵敏|"));
        dialog2.findViewById(R.id.btn_determine).performClick();
        shadowOf(select2).receiveResult(pickFriend.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(select2).getResultCode(), shadowOf(select2).getResultIntent());
        waitFor(() -> msgs.getAdapter().getCount() == 3);
        assertTrue(row(msgs, 2).startsWith("个人名片|赵敏|"));

        // a group's card, picked through 从群列表选择
        button(chat, "名片").performClick();
        pick = shadowOf(chat).getNextStartedActivityForResult();
        SelectUserActivity select3 = launch(SelectUserActivity.class, pick.intent);
        click(select3, R.id.tv_team_list_select);
        ShadowActivity.IntentForResult pickTeam = shadowOf(select3).getNextStartedActivityForResult();
        TeamListActivity teams = launch(TeamListActivity.class, pickTeam.intent);
        ListView teamList = (ListView) find(teams.getWindow().getDecorView(), ListView.class);
        waitFor(() -> teamList.getAdapter() != null && teamList.getAdapter().getCount() > 0);
        assertEquals("选择群名片|加入的社群|行业茶话会|", texts(teams.getWindow().getDecorView()));
        teamList.performItemClick(null, 0, 0);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("发送到 陈静|行业茶话会|"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_determine).performClick();
        shadowOf(select3).receiveResult(pickTeam.intent, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(select3).getResultCode(), shadowOf(select3).getResultIntent());
        waitFor(() -> msgs.getAdapter().getCount() == 4);
        assertTrue(row(msgs, 3).startsWith("群推荐|行业茶话会|"));
    }
}
