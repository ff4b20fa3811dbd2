package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.ui.adapter.GroupAndProfileAdapter;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.demo.main.activity.SystemMessageActivity;
import com.netease.nim.demo.main.activity.GlobalSearchActivity;
import com.netease.nim.demo.session.search.SearchMessageActivity;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendJobsTest extends JobTestBase {

    static void operation(View row, int index) {
        ViewGroup grid = (ViewGroup) row.findViewById(R.id.operation_grid_view);
        grid.getChildAt(index).findViewById(R.id.operationLayout).performClick();
    }

    @Test
    public void circleTabListsFriendsOpensCardsAndCallsThem() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        ImCloud.get().makeFriends("1003", "1004");
        MainActivity main = loginToMain();
        View root = circleTab(main);
        ListView list = (ListView) root.findViewById(R.id.friend_list);
        waitFor(() -> list.getCount() == 3);
        assertEquals("陈静", text(row(list, 1), R.id.recent_contact_name));
        assertEquals("C", text(row(list, 1), R.id.selectcat));
        assertEquals("李华", text(row(list, 2), R.id.recent_contact_name));

        row(list, 2).findViewById(R.id.v_operToggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        operation(row(list, 2), 0);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tel:13900000005", shadowOf(main).getNextStartedActivity().getDataString());
        operation(row(list, 2), 1);
        assertEquals("1005", follow(main, MessageActivity.class).getIntent().getStringExtra("account"));

        row(list, 2).findViewById(R.id.v_itemContainer).performClick();
        FriendCardActivity card = follow(main, FriendCardActivity.class);
        assertEquals("李华", text(card, R.id.tv_name));
        assertEquals("发消息", text(card, R.id.tv_friend));
        click(card, R.id.img_share);
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals("tel:13900000005", shadowOf(card).getNextStartedActivity().getDataString());
        click(card, R.id.img_camera);
        assertEquals(main.getString(R.string.under_construction), ShadowToast.getTextOfLatestToast());
        click(card, R.id.layout_friend);
        follow(card, MessageActivity.class);
        click(card, R.id.certificate_card);
        click(card, R.id.layout_gallery);
        click(card, R.id.img_packet);
        for (Class<?> screen : new Class<?>[]{PacketSendActivity.class, AlbumListActivity.class, CertificateListActivity.class})
            assertEquals(screen.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        ImCloud.get().makeFriends("1003", "1006");
        waitFor(() -> list.getCount() == 4);

        root.findViewById(R.id.tv_mayknow).performClick();
        assertEquals(main.getString(R.string.notify_inDev), ShadowToast.getTextOfLatestToast());

        // the header's search bar finds friends by name; a result opens the chat
        root.findViewById(R.id.ll_global_search).performClick();
        GlobalSearchActivity search = follow(main, GlobalSearchActivity.class);
        type(search, R.id.top_search_text, "无此人");
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_tip).getVisibility());
        type(search, R.id.top_search_text, "李");
        ListView results = (ListView) search.findViewById(R.id.search_result_list);
        assertEquals(1, results.getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("1005", follow(search, MessageActivity.class).getIntent().getStringExtra("account"));
    }

    @Test
    public void searchAPersonSendARequestAndTheOtherAcceptsInSystemMessages() throws Exception {
        MainActivity main = loginToMain();
        circleTab(main).findViewById(R.id.img_right).performClick();
        menu("添加好友");
        FriendAddActivity add = follow(main, FriendAddActivity.class);
        click(add, R.id.act_friendsearch_tab_name);
        assertEquals(add.getString(R.string.friend_serach_name_hint),
                ((TextView) add.findViewById(R.id.act_friendsearch_input)).getHint().toString());
        click(add, R.id.act_friendadd_search_btn);
        FriendSearchActivity search = follow(add, FriendSearchActivity.class);
        type(search, R.id.top_search_text, "华");
        assertEquals("找人:  华", text(search, R.id.txt_person_result));
        click(search, R.id.layout_group);
        waitFor(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        type(search, R.id.top_search_text, "华");
        click(search, R.id.layout_person);
        ListView results = (ListView) search.findViewById(R.id.lv_search_result);
        waitFor(() -> results.getCount() == 1);
        assertEquals("李华", text(row(results, 0), R.id.txt_name));
        Object li = results.getAdapter().getItem(0);
        row(results, 0).findViewById(R.id.root).performClick();
        FriendCardActivity card = follow(search, FriendCardActivity.class);
        assertEquals("加好友", text(card, R.id.tv_friend));
        click(card, R.id.img_share);
        assertEquals(card.getString(R.string.user_is_not_friend), ShadowToast.getTextOfLatestToast());
        click(card, R.id.layout_friend);
        follow(card, FriendVerifyActivity.class);
        row(results, 0).findViewById(R.id.right_tv).performClick();
        FriendVerifyActivity verify = follow(search, FriendVerifyActivity.class);
        click(verify, R.id.tv_right);
        waitFor(verify::isFinishing);
        // then 找群 in the same screen: the rows act as groups
        TeamJobsTest.group(TeamJobsTest.C, "华人群");
        type(search, R.id.top_search_text, "华");
        click(search, R.id.layout_group);
        waitFor(() -> "华人群".equals(text(row(results, 0), R.id.txt_name)));
        row(results, 0).findViewById(R.id.right_tv).performClick();
        waitForToast("已申请加入群 华人群");
        GroupAndProfileAdapter rows = (GroupAndProfileAdapter) results.getAdapter();
        View groupRow = rows.getView(0, null, results);
        rows.updateData(Arrays.asList(li), false);
        assertEquals(View.VISIBLE, rows.getView(0, groupRow, results).findViewById(R.id.txt_mobile).getVisibility());

        MainActivity other = loginToMain("13900000005", "bigshot05");
        View header = row((ListView) circleTab(other).findViewById(R.id.friend_list), 0);
        assertEquals("1", text(header.findViewById(R.id.tv_system_message_unread), R.id.txtCount));
        header.findViewById(R.id.ll_system_message).performClick();
        SystemMessageActivity messages = follow(other, SystemMessageActivity.class);
        waitFor(() -> "周明".equals(text(row((ListView) messages.findViewById(R.id.user_list_view), 0), R.id.system_message_name)));
        row((ListView) messages.findViewById(R.id.user_list_view), 0).findViewById(R.id.system_message_accept).performClick();
        waitFor(() -> ImCloud.get().isFriend("1003", "1005"));
        assertEquals(View.GONE, header.findViewById(R.id.tv_system_message_unread).findViewById(R.id.txtCount).getVisibility());
    }

    @Test
    public void phoneContactsAreMatchedFilteredAndAdded() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        contacts.setResults(new Object[][]{{"赵敏", "139-0000-0006"}, {"王五", "138 0000 9999"}, {"李华", "13900000005"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        MainActivity main = loginToMain();
        FriendAddActivity.start(main);
        FriendAddActivity add = follow(main, FriendAddActivity.class);

        click(add, R.id.act_friendadd_contact);
        ContactsActivity book = follow(add, ContactsActivity.class);
        ListView list = (ListView) book.findViewById(R.id.listview);
        waitFor(() -> list.getCount() == 3 && "已添加".equals(text(row(list, 0), R.id.contact_invite)));
        assertEquals("李华", text(row(list, 0), R.id.contact_name));
        assertEquals("王五", text(row(list, 1), R.id.contact_name));
        assertEquals("添加", text(row(list, 2), R.id.contact_invite));
        type(book, R.id.searchInput, "zhao");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("赵敏", text(row(list, 0), R.id.contact_name));
        click(book, R.id.clearSearch);
        assertEquals(3, list.getAdapter().getCount());
        row(list, 1).findViewById(R.id.contact_invite).performClick();
        waitForToast("该手机号尚未注册");
        row(list, 2).findViewById(R.id.contact_invite).performClick();
        waitForToast("添加好友请求已发送!");
        assertTrue(book.isFinishing());
        assertEquals(1, ImCloud.get().getSystemUnreadCount("1006"));
    }

    /** Draws the view as frames would for a second: the spinner's return animation ends only as it is drawn. */
    static void drawFrames(View view) throws Exception {
        Field attach = View.class.getDeclaredField("mAttachInfo"), time;
        attach.setAccessible(true);
        Object info = attach.get(view);
        time = info.getClass().getDeclaredField("mDrawingTime");
        time.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            time.setLong(info, SystemClock.uptimeMillis());
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void manitoDirectoryListsSortedProfilesAddsThemAndRefreshesOnPull() throws Exception {
        ImCloud.get().makeFriends("1005", "1004");
        MainActivity main = loginToMain("13900000005", "bigshot05");
        View header = row((ListView) circleTab(main).findViewById(R.id.friend_list), 0);
        header.findViewById(R.id.tv_higherups).performClick();
        ManitoActivity higherUps = follow(main, ManitoActivity.class);
        assertEquals("大咖", text(higherUps, R.id.tv_title));
        header.findViewById(R.id.tv_manito).performClick();
        ManitoActivity manito = follow(main, ManitoActivity.class);
        assertEquals("大神", text(manito, R.id.tv_title));
        ListView list = (ListView) manito.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        assertEquals("陈静", text(row(list, 0), R.id.action));
        assertEquals("已添加", text(row(list, 0), R.id.actionButton));
        assertEquals("周明", text(row(list, 1), R.id.action));

        row(list, 1).findViewById(R.id.selectIcon).performClick();
        operation(row(list, 1), 0);
        assertEquals(manito.getString(R.string.user_is_not_friend), ShadowToast.getTextOfLatestToast());
        operation(row(list, 1), 1);
        assertEquals(manito.getString(R.string.chat_not_friend), ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.actionButton).performClick();
        FriendVerifyActivity verify = follow(manito, FriendVerifyActivity.class);
        assertEquals("我是 浦江资本-董事长-李华 ,希望添加您为好友", text(verify, R.id.edt_message));
        click(verify, R.id.tv_right);
        waitFor(verify::isFinishing);
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.findViewById(R.id.processhint) != null && "请求已发送成功".equals(text(d, R.id.processhint))));
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        shadowOf(manito).receiveResult(shadowOf(manito).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("已发送", text(row(list, 1), R.id.actionButton));

        ImCloud.get().makeFriends("1005", "1003");
        View refresh = manito.findViewById(R.id.refresh_layout);
        drag(refresh, 10, 1200);
        drawFrames(refresh);
        waitFor(() -> "已添加".equals(text(row(list, 1), R.id.actionButton)));
    }

    @Test
    public void hiddenContactsTabAndPrivacySettingsOpenTheBlackListWhereFriendsAreAddedAndRemoved() throws Exception {
        ImCloud.get().makeFriends("1003", "1004");
        ImCloud.get().makeFriends("1003", "1005");
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_2);
        waitFor(() -> main.friendsFragment != null && main.friendsFragment.getView() != null);
        ListView contacts = (ListView) main.friendsFragment.getView();
        waitFor(() -> contacts.getAdapter().getCount() == 7);
        String[] items = {"验证提醒", "讨论组", "高级群", "黑名单", "我的电脑"};
        for (int i = 0; i < items.length; i++)
            assertEquals(items[i], text(row(contacts, i), R.id.contact_item_nick_name));
        contacts.performItemClick(row(contacts, 0), 0, 0);
        follow(main, SystemMessageActivity.class);
        contacts.performItemClick(row(contacts, 4), 4, 4);
        assertEquals("1003", follow(main, MessageActivity.class).getIntent().getStringExtra("account"));
        contacts.performItemClick(row(contacts, 3), 3, 3);
        assertEquals(BlackListActivity.class.getName(), startedClass(main));

        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.id_ll_setting);
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, R.id.rl_setting_private);
        PrivateActivity privacy = follow(setting, PrivateActivity.class);
        click(privacy, R.id.layout_black_list);
        BlackListActivity black = follow(privacy, BlackListActivity.class);
        assertEquals(View.VISIBLE, black.findViewById(R.id.none_tip).getVisibility());
        assertEquals(black.getString(R.string.blacklist_empty_tip), text(black, R.id.empty_tip));

        byText(black.getWindow().getDecorView(), black.getString(R.string.member_add)).performClick();
        Intent pick = shadowOf(black).getNextStartedActivityForResult().intent;
        ContactSelectActivity picker = launch(ContactSelectActivity.class, pick);
        ListView friends = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(2, friends.getCount());
        friends.performItemClick(row(friends, 1), 1, 1);
        byText(picker.getWindow().getDecorView(), "确定(1)").performClick();
        shadowOf(black).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> ImCloud.get().isInBlackList("1003", "1005"));
        ListView list = (ListView) black.findViewById(R.id.user_list_view);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李华", text(row(list, 0), R.id.account_text));
        row(list, 0).findViewById(R.id.remove_black_btn).performClick();
        waitFor(() -> !ImCloud.get().isInBlackList("1003", "1005") && list.getAdapter().getCount() == 0);
    }

    @Test
    public void chatTitleOpensTheDetailsThatMuteBlockClearAndDelete() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        MainActivity main = loginToMain();
        ImCloud.get().deliverIncoming(ImCloud.get().createMessage("1005", "1003", SessionTypeEnum.P2P, "你好", null));
        SessionHelper.startP2PSession(main, "1005");
        MessageActivity chat = next(main, MessageActivity.class);
        byText(chat.getWindow().getDecorView(), "李华").performClick();
        ChatDetailActivity detail = follow(chat, ChatDetailActivity.class);
        assertEquals("李华", text(detail, R.id.tvContactName));
        click(detail, R.id.imageRecruitNoticeSwitch);
        waitForToast("打开免打扰成功");
        assertFalse(ImCloud.get().isNeedMessageNotify("1003", "1005"));
        click(detail, R.id.imageRecruitBlacklistSwitch);
        waitForToast("加入黑名单成功");
        click(detail, R.id.imageRecruitBlacklistSwitch);
        waitForToast("移除黑名单成功");
        assertFalse(ImCloud.get().isInBlackList("1003", "1005"));

        click(detail, R.id.tvRecruitClearChat);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, ImCloud.get().getMessages("1003", "1005", SessionTypeEnum.P2P).size());
        click(detail, R.id.tvRecruitClearChat);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out).performClick();
        waitForToast("清空聊天记录成功!");
        assertEquals(0, ImCloud.get().getMessages("1003", "1005", SessionTypeEnum.P2P).size());

        click(detail, R.id.recruitFindChatHistory);
        follow(detail, SearchMessageActivity.class);
        click(detail, R.id.viewContactPreview);
        assertEquals("李华", text(follow(detail, FriendCardActivity.class), R.id.tv_name));
        click(detail, R.id.tvDeleteContact);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out).performClick();
        waitForToast(detail.getString(R.string.success));
        assertTrue(detail.isFinishing());
        assertFalse(ImCloud.get().isFriend("1003", "1005"));
    }
}
