package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.utils.PrefsUtils;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.ui.activity.SignTaskJobsTest.find;
import static com.ui.activity.SignTaskJobsTest.loginToMain;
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
        Intent jump = new Intent(RuntimeEnvironment.getApplication(), MainLoadingActivity.class)
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", "1005"));
        for (Intent intent : Arrays.asList(notify, jump)) {
            MainLoadingActivity loading = launch(MainLoadingActivity.class, intent);
            waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
            MainActivity main = next(loading, MainActivity.class);
            MessageActivity chat = next(main, MessageActivity.class);
            assertEquals(intent == notify ? "1004" : "1005", chat.getIntent().getStringExtra("account"));
        }
    }

    @Test
    public void addMenuEntriesForUsersAndTheShorterMenuForManagers() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        View tips = ((RecentContactsFragment) main.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("扫一扫 添加好友 新手任务 签到", pickFromAddMenu(main, "扫一扫"));
        assertEquals(MipcaActivityCapture.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pickFromAddMenu(main, "添加好友");
        assertEquals(FriendAddActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pickFromAddMenu(main, "新手任务");
        assertEquals(NoviceTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(PrefsUtils.getBoolean2(main, "isFinishTask"));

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
    }
}
