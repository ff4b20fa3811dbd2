package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.cenums.CardEnum;
import com.custom.utils.PrefsUtils;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ui.dialog.SignInDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;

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

    static String rowText(ListView list, int i) {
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

    @Test
    public void teamNotificationOrJumpIntentOpensTheChat() throws Exception {
        loginToMain();
        ImCloud.get().createTeam("7004", "同学会", "1004", Arrays.asList(NimUIKit.getAccount()), null);
        IMMessage t = incoming("1004", "7004", SessionTypeEnum.Team, "聚会", null);
        Intent teamNotify = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", new ArrayList<>(Arrays.asList(t)));
        Intent jump = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", "1005"));
        String[] sessions = {"7004", "1005"};
        for (int i = 0; i < 2; i++) {
            Intent intent = Arrays.asList(teamNotify, jump).get(i);
            MainLoadingActivity loading = launch(MainLoadingActivity.class, intent);
            waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
            MainActivity main = next(loading, MainActivity.class);
            MessageActivity chat = next(main, MessageActivity.class);
            assertEquals(sessions[i], chat.getIntent().getStringExtra("account"));
        }
    }

    @Test
    public void addMenuEntriesForUsersAndTheShorterMenuForManagers() throws Exception {
        MainActivity main = loginToMain();
        View tips = ((RecentContactsFragment) main.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("扫一扫 添加好友 新手任务• 签到", addMenu(main, "新手任务"));
        assertEquals(NoviceTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(PrefsUtils.getBoolean2(main, "isFinishTask"));
        assertEquals("扫一扫 添加好友 新手任务 签到", addMenu(main, null));

        ShadowDialog.reset();
        MainActivity manager = loginToMain("13900000002", "manager02");
        View managerTips = ((RecentContactsFragment) manager.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> managerTips.getVisibility() == View.VISIBLE);
        assertEquals("扫一扫 添加好友", addMenu(manager, "签到"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SignInDialog);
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
    public void chatDrawsCardMessagesWithTheAppsViewHolderAndOpensGroupPersonPublicClassAndCertification() throws Exception {
        MainActivity main = loginToMain();
        String me = NimUIKit.getAccount();
        ImCloud.get().createTeam("7002", "创业交流群", "1005", null, null);
        String room = api(token("13900000005", "bigshot05"), "POST", "chatRooms", "{\"name\":\"投资入门\",\"startDate\":\""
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
            assertTrue(rowText(msgs, i), ("|" + rowText(msgs, i)).contains("|" + titles[i] + "|"));
            tapBubble(msgs, i);
            waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
            assertEquals(opens[i].getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void businessCardPickedFromRecentContactsFriendsOrGroupsIsSentIntoTheChat() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        ImCloud.get().makeFriends("1003", "1006");
        MainActivity main = loginToMain();
        String me = NimUIKit.getAccount();
        ImCloud.get().createTeam("7003", "行业茶话会", "1005", Arrays.asList(me), null);
        incoming("1005", "7003", SessionTypeEnum.Team, "欢迎", null);
        incoming("1005", me, SessionTypeEnum.P2P, "在吗", null);
        incoming("1004", me, SessionTypeEnum.P2P, "早上好", null);
        waitFor(() -> recentList(main).getAdapter().getCount() == 3);
        MessageActivity chat = openConversation(main, 0);
        byText(chat.getWindow().getDecorView(), "名片").performClick();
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
        assertTrue(rowText(msgs, 1).startsWith("个人名片|李华|"));
        CardAttachment sent = (CardAttachment) ImCloud.get().getMessages("1004", me, SessionTypeEnum.P2P).get(1).getAttachment();
        assertEquals("1005", sent.getCardAccount());

        byText(chat.getWindow().getDecorView(), "名片").performClick();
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
        assertTrue(rowText(msgs, 2).startsWith("个人名片|赵敏|"));

        byText(chat.getWindow().getDecorView(), "名片").performClick();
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
        assertTrue(rowText(msgs, 3).startsWith("群推荐|行业茶话会|"));
    }
}
