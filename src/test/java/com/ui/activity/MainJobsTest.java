package com.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;

import com.custom.account.UserManager;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainJobsTest extends JobTestBase {

    @Test
    public void myAccountRefreshesTheProfileAndAStrangersMessageReloadsTheRecentList() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_4);
        waitFor(() -> main.findViewById(R.id.id_ll_my_account) != null);

        // renamed on another device; 我的账户 refreshes the stored profile
        api(token("13900000003", "manito03"), "POST", "profiles", "{\"name\":\"周明远\"}");
        click(main, R.id.id_ll_my_account);
        next(main, AccountActivity.class);
        waitFor(() -> "周明远".equals(UserManager.getInstance().getUser(main).profile.name));

        // a message from a stranger: the recent list reloads and shows the fetched name
        ImCloud.get().deliverIncoming(ImCloud.get().createMessage("1005", "1003", SessionTypeEnum.P2P, "你好", null));
        click(main, R.id.ll_tab_0);
        ListView recent = ChatJobsTest.recentList(main);
        waitFor(() -> shadowOf(main.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.fennevo.qzl.updateconversation".equals(i.getAction())));
        waitFor(() -> recent.getAdapter().getCount() == 1 && ChatJobsTest.rowText(recent, 0).startsWith("李华|"));
    }

    @Test
    public void anIncomingMessageShowsAStatusBarNotificationThatOpensTheChat() throws Exception {
        loginToMain();
        coldStart();    // opened again from the launcher: the splash picture has been shown in this process
        ImCloud.get().deliverIncoming(ImCloud.get().createMessage("1004", "1003", SessionTypeEnum.P2P, "明天见", null));
        ImCloud.get().deliverIncoming(ImCloud.get().createMessage("1005", "1003", SessionTypeEnum.P2P, "你好", null));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification("1004", 0);
        assertEquals("陈静", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明天见", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        ActivityController<MainLoadingActivity> splash = Robolectric.buildActivity(MainLoadingActivity.class,
                shadowOf(notice.contentIntent).getSavedIntent()).setup();
        MainLoadingActivity loading = splash.get();
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = next(loading, MainActivity.class);
        splash.pause().stop().destroy();
        MessageActivity chat = next(main, MessageActivity.class);
        assertEquals("1004", chat.getIntent().getStringExtra("account"));
    }
}
