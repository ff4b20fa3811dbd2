package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.google.gson.JsonObject;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nim.uikit.team.activity.AdvancedTeamMemberActivity;
import com.netease.nim.uikit.team.activity.AdvancedTeamMemberInfoActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamJobsTest extends JobTestBase {
    // seed users: 1002 林会籍, 1003 周明, 1004 陈静
    static final String[] A = {"13900000002", "manager02"}, B = {"13900000003", "manito03"}, C = {"13900000004", "manito04"};

    static MainActivity loginAs(String[] user) throws Exception {
        return loginToMain(user[0], user[1]);
    }

    static JsonObject api(String[] user, String method, String path, String body) throws Exception {
        return api(token(user[0], user[1]), method, path, body);
    }

    /** {@code owner} creates a normal group through the backend and invites {@code members}; returns its IM id. */
    static String group(String[] owner, String name, String... members) throws Exception {
        String tid = api(owner, "POST", "teams", "{\"name\":\"" + name + "\",\"type\":\"0\"}")
                .getAsJsonObject("content").get("tid").getAsString();
        if (members.length > 0) {
            api(owner, "POST", "teamMembers", "{\"teamId\":\"" + tid + "\",\"userId\":[\"" + String.join("\",\"", members) + "\"]}");
        }
        return tid;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** 圈子 → 社群 → the group's row: its chat. */
    static MessageActivity chat(MainActivity main, String name) throws Exception {
        circleTab(main).findViewById(R.id.ll_gmember).performClick();
        TeamListActivity list = follow(main, TeamListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.team_list);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(text(row(lv, i), R.id.txt_name))) {
                lv.performItemClick(row(lv, i), i, i);
                return follow(list, MessageActivity.class);
            }
        }
        throw new AssertionError("no group " + name);
    }

    /** The group chat's title opens the group card (a cached team). */
    static TeamCardActivity card(MainActivity main, String name) throws Exception {
        MessageActivity chat = chat(main, name);
        byText(decor(chat), name).performClick();
        return follow(chat, TeamCardActivity.class);
    }

    static String cardRow(TeamCardActivity card, int id) {
        return text(card.findViewById(id), R.id.common_result);
    }

    /** Tile {@code pos} of the card's member grid: child 0 the avatar, 1 the add tile. */
    static View tile(TeamCardActivity card, int pos, int child) {
        return ((ViewGroup) card.memberAdapter.getView(pos, null, (ViewGroup) card.findViewById(R.id.ng_members_member))).getChildAt(child);
    }

    @Test
    public void myGroupsListOwnFirstFollowUpdatesAndOpenTheChat() throws Exception {
        group(B, "周明的群", "1002");
        String own = group(A, "会籍群");
        MainActivity main = loginAs(A);
        circleTab(main).findViewById(R.id.ll_gmember).performClick();
        TeamListActivity list = follow(main, TeamListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.team_list);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("会籍群", text(row(lv, 0), R.id.txt_name));
        assertEquals("我建的社群", text(row(lv, 0), R.id.txt_membercounttag));
        assertEquals("周明的群", text(row(lv, 1), R.id.txt_name));
        assertEquals("加入的社群", text(row(lv, 1), R.id.txt_membercounttag));

        group(C, "陈静的群", "1002");
        waitFor(() -> lv.getAdapter().getCount() == 3);

        lv.performItemClick(row(lv, 0), 0, 0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(own, chat.getStringExtra("account"));
    }

    @Test
    public void createGroupThroughTypeNameAndAvatar() throws Exception {
        MainActivity main = loginAs(A);
        circleTab(main).findViewById(R.id.ll_gmember).performClick();
        Intent toList = shadowOf(main).peekNextStartedActivity();
        TeamListActivity list = follow(main, TeamListActivity.class);
        list.titleBar.findViewById(R.id.img_right).performClick();
        menu("创建群");
        Intent toType = shadowOf(list).peekNextStartedActivity();
        TeamCreateTypeActivity type = next(list, TeamCreateTypeActivity.class);
        waitFor(() -> type.superGroupValid != null);
        assertEquals("可建5个群，已建0个群", text(type, R.id.super_group_label));
        assertEquals("高级群（鲜花100/个）", text(type, R.id.normal_group_desc));
        click(type, R.id.agree_statement);
        click(type, R.id.normal_group);
        waitForToast("请先同意服务声明!");
        click(type, R.id.agree_statement);
        click(type, R.id.normal_group);
        Intent toName = shadowOf(type).peekNextStartedActivity();
        TeamCreateNameActivity name = next(type, TeamCreateNameActivity.class);

        type(name, R.id.cgn_team_name, " a ");
        assertEquals("1/10", text(name, R.id.common_title));
        click(name, R.id.tv_right);
        waitForToast("群名称至少2个字");
        type(name, R.id.cgn_team_name, "产品\uD83D\uDE00群");
        click(name, R.id.tv_right);
        waitForToast("群名称不能包含表情!");
        type(name, R.id.cgn_team_name, "产品群");
        click(name, R.id.tv_right);
        Intent toImg = shadowOf(name).peekNextStartedActivity();
        TeamCreateImgActivity img = next(name, TeamCreateImgActivity.class);

        click(img, R.id.tv_right);
        waitForToast("请先上传群头像");
        click(img, R.id.cic_avatar);
        galleryPhoto(img);
        waitForToast("上传图片成功!");
        assertEquals("修改头像", text(img, R.id.tv_upload_img));
        click(img, R.id.tv_right);
        waitForToast("创建群成功!");
        assertTrue(img.isFinishing());

        assertEquals("产品群", ImCloud.get().getTeams("1002").get(0).getName());
        assertTrue(ImCloud.get().getTeams("1002").get(0).getExtServer().contains("/files/"));

        shadowOf(name).receiveResult(toImg, Activity.RESULT_OK, null);
        assertTrue(name.isFinishing());
        shadowOf(type).receiveResult(toName, Activity.RESULT_OK, null);
        assertTrue(type.isFinishing());
        waitFor(() -> ((ListView) list.findViewById(R.id.team_list)).getAdapter().getCount() == 1);
        shadowOf(list).receiveResult(toType, Activity.RESULT_OK, null);
        assertTrue(list.isFinishing());
        shadowOf(main).receiveResult(toList, Activity.RESULT_OK, null);
        assertEquals(R.id.ll_tab_0, main.selectedTabIcon);
    }

    @Test
    public void memberCardShowsTheGroupAndLeadsToMembersAndCreator() throws Exception {
        group(B, "周明的群", "1002", "1004");
        MainActivity main = loginAs(A);
        TeamCardActivity card = card(main, "周明的群");
        waitFor(() -> card.memberAdapter.getCount() == 3);
        assertEquals("共3人", cardRow(card, R.id.ng_members_viewer));
        assertEquals("周明的群", cardRow(card, R.id.ng_group_name));
        assertEquals("周明", cardRow(card, R.id.ng_group_creator));
        assertEquals("林会籍", cardRow(card, R.id.ng_my_nick_name));
        assertEquals("1003", card.memberAdapter.getItem(0).getAccount());
        assertEquals("owner", card.memberAdapter.getItem(0).getDesc());
        assertEquals(View.GONE, card.findViewById(R.id.common_button).getVisibility());

        click(card, R.id.ng_members_viewer);
        assertEquals(AdvancedTeamMemberActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        click(card, R.id.ng_group_creator);
        FriendCardActivity creator = follow(card, FriendCardActivity.class);
        assertEquals("周明", ((com.custom.cbean.Profile) creator.getIntent().getSerializableExtra("FRIEND_CARD_EXTRA")).name);
    }

    @Test
    public void searchedGroupsOpenTheirCardAndApplyToJoin() throws Exception {
        String mine = group(B, "周明的群", "1002");
        String other = group(C, "陈静的群");
        MainActivity main = loginAs(A);
        circleTab(main).findViewById(R.id.img_right).performClick();
        menu("添加好友");
        FriendAddActivity add = follow(main, FriendAddActivity.class);
        click(add, R.id.act_friendadd_search_btn);
        FriendSearchActivity search = follow(add, FriendSearchActivity.class);
        type(search, R.id.top_search_text, "群");
        click(search, R.id.layout_group);
        ListView results = (ListView) search.findViewById(R.id.lv_search_result);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        assertEquals(search.getString(R.string.operation_join), text(row(results, 1), R.id.right_tv));

        row(results, 0).performClick();
        TeamCardActivity card = follow(search, TeamCardActivity.class);
        click(card, R.id.ngt_send_msg);
        assertEquals(mine, follow(card, MessageActivity.class).getIntent().getStringExtra("account"));

        row(results, 1).performClick();
        TeamCardActivity outside = follow(search, TeamCardActivity.class);
        assertEquals("1人", cardRow(outside, R.id.ng_members_viewer));
        assertEquals(View.VISIBLE, outside.findViewById(R.id.ngt_join_group).getVisibility());
        click(outside, R.id.ng_members_viewer);
        waitForToast("您还不是群成员，无法查看");
        click(outside, R.id.ngt_join_group);
        waitForToast("已申请加入群 陈静的群");
        assertTrue(outside.isFinishing());
        assertNotNull(ImCloud.get().getTeamMember(other, "1002"));
        row(results, 1).findViewById(R.id.right_tv).performClick();
        waitForToast("您已经在群里了");
    }

    @Test
    public void ownerInvitesFriendsThroughTheContactPicker() throws Exception {
        group(A, "会籍群");
        ImCloud.get().makeFriends("1002", "1003");
        ImCloud.get().makeFriends("1002", "1004");
        MainActivity main = loginAs(A);
        TeamCardActivity card = card(main, "会籍群");
        waitFor(() -> card.memberAdapter.getCount() == 2);
        tile(card, 0, 1).performClick();
        IntentForResult invite = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(103, invite.requestCode);
        ContactSelectActivity picker = launch(ContactSelectActivity.class, invite.intent);
        ListView friends = find(decor(picker), ListView.class);
        assertEquals(2, friends.getAdapter().getCount());
        friends.performItemClick(null, 0, 0);
        friends.performItemClick(null, 1, 1);
        byText(decor(picker), "确定(2)").performClick();
        shadowOf(card).receiveResult(invite.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitForToast("操作成功");
        waitFor(() -> card.memberAdapter.getCount() == 4);
        assertEquals("共3人", cardRow(card, R.id.ng_members_viewer));
    }

    @Test
    public void ownerEditsGroupInfoThenDismissesTheGroup() throws Exception {
        String tid = group(A, "会籍群", "1003");
        MainActivity main = loginAs(A);
        TeamCardActivity card = card(main, "会籍群");
        click(card, R.id.ngt_quit_group);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out).performClick();
        waitForToast("退出群失败");
        click(card, R.id.common_button);
        TeamManageActivity manage = next(card, TeamManageActivity.class);
        click(manage, R.id.enter_chat);
        assertEquals(tid, next(manage, MessageActivity.class).getIntent().getStringExtra("account"));
        click(manage, R.id.edit_card);
        TeamEditActivity edit = next(manage, TeamEditActivity.class);

        click(edit, R.id.team_name);
        IntentForResult toName = shadowOf(edit).getNextStartedActivityForResult();
        TeamNameActivity name = launch(TeamNameActivity.class, toName.intent);
        assertEquals("会籍群", text(name, R.id.edit_team_name));
        type(name, R.id.edit_team_name, " ");
        click(name, R.id.tv_right);
        waitForToast("群名称不能为空");
        type(name, R.id.edit_team_name, "会");
        click(name, R.id.tv_right);
        waitForToast("群名称不小于2个字");
        type(name, R.id.edit_team_name, "会籍经理的第一个大群啊");
        click(name, R.id.tv_right);
        waitForToast("群名称最多10个字");
        type(name, R.id.edit_team_name, "会籍经理群");
        click(name, R.id.tv_right);
        shadowOf(edit).receiveResult(toName.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        waitForToast("修改群资料成功!");
        waitFor(() -> "会籍经理群".equals(cardRow(card, R.id.ng_group_name)));

        ShadowToast.reset();
        click(edit, R.id.choose_avatar_label);
        galleryPhoto(edit);
        waitForToast("修改群资料成功!");
        assertTrue(ImCloud.get().getTeam(tid).getExtServer().contains("/files/"));

        click(edit, R.id.team_region);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.area_picker) != null);
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitForToast("修改群资料成功!");
        assertEquals("北京 东城区", edit.regionText.getText().toString());
        assertTrue(ImCloud.get().getTeam(tid).getExtServer().contains("1101"));

        click(manage, R.id.dismiss_team);
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.id_tv_msg).endsWith("(" + tid + ")"));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitForToast("移除成功");
        assertTrue(manage.isFinishing());
        assertTrue(card.isFinishing());
    }

    @Test
    public void memberQuitsFromTheMenuAndWithTheQuitButton() throws Exception {
        String first = group(B, "周明的群", "1002");
        String second = group(C, "陈静的群", "1002"), third = group(C, "临时群", "1002");
        MainActivity main = loginAs(A);
        TeamCardActivity card = card(main, "周明的群");
        ImCloud.get().dismissTeam(third);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.isFinishing());
        card.findViewById(R.id.top_bg).findViewById(R.id.img_right).performClick();
        pick("退出群");
        assertEquals("您确定退出 周明的群(" + first + ")", text(ShadowDialog.getLatestDialog(), R.id.id_tv_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitForToast("已退出该群");
        assertTrue(card.isFinishing());
        assertEquals(null, ImCloud.get().getTeamMember(first, "1002"));

        TeamCardActivity other = card(main, "陈静的群");
        click(other, R.id.ngt_quit_group);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertNotNull(ImCloud.get().getTeamMember(second, "1002"));
        click(other, R.id.ngt_quit_group);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out).performClick();
        waitFor(other::isFinishing);
        assertEquals(null, ImCloud.get().getTeamMember(second, "1002"));
    }

    @Test
    public void memberChangesMyGroupNickname() throws Exception {
        String tid = group(B, "周明的群", "1002");
        MainActivity main = loginAs(A);
        TeamCardActivity card = card(main, "周明的群");
        waitFor(() -> card.memberAdapter.getCount() == 2);
        tile(card, 1, 0).performClick();
        IntentForResult info = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(20, info.requestCode);
        AdvancedTeamMemberInfoActivity mine = launch(AdvancedTeamMemberInfoActivity.class, info.intent);
        find(decor(mine), EditText.class).setText("小林");
        byText(decor(mine), "保存").performClick();
        shadowOf(card).receiveResult(info.intent, Activity.RESULT_OK, shadowOf(mine).getResultIntent());
        waitForToast(card.getString(R.string.team_apply_add_title));
        assertEquals("小林", ImCloud.get().getTeamMember(tid, "1002").getTeamNick());
    }

    @Test
    public void groupChatFlowersGoToAPickedMember() throws Exception {
        String tid = group(B, "周明的群", "1002", "1004");
        MainActivity main = loginAs(A);
        MessageActivity chat = chat(main, "周明的群");
        byText(decor(chat), "送花").performClick();
        IntentForResult toMembers = shadowOf(chat).getNextStartedActivityForResult();
        TeamMemberActivity members = launch(TeamMemberActivity.class, toMembers.intent);
        ListView list = (ListView) members.findViewById(R.id.member_list);
        waitFor(() -> members.members != null && members.members.size() == 3);
        View self = null, other = null;
        for (int i = 0; i < list.getCount(); i++) {
            View r = row(list, i);
            String who = text(r, R.id.txt_name);
            if ("林会籍".equals(who)) self = r.findViewById(R.id.container);
            if ("陈静".equals(who)) other = r.findViewById(R.id.container);
        }
        self.performClick();
        waitForToast("不能自己发送给自己!");
        other.performClick();
        IntentForResult send = shadowOf(members).getNextStartedActivityForResult();
        assertEquals(PacketSendActivity.class.getName(), send.intent.getComponent().getClassName());
        assertEquals(100, send.requestCode);
        PacketSendActivity flowers = launch(PacketSendActivity.class, send.intent);
        GridView grid = (GridView) flowers.findViewById(R.id.flowers_grid_view);
        grid.getAdapter().getView(1, null, grid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitFor(flowers::isFinishing);
        shadowOf(members).receiveResult(send.intent, Activity.RESULT_OK, shadowOf(flowers).getResultIntent());
        assertTrue(members.isFinishing());
        shadowOf(chat).receiveResult(toMembers.intent, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        waitFor(() -> !ImCloud.get().getMessages("1002", tid, SessionTypeEnum.Team).isEmpty());
        List<IMMessage> sent = ImCloud.get().getMessages("1002", tid, SessionTypeEnum.Team);
        assertTrue(sent.get(sent.size() - 1).getAttachment() instanceof PacketAttachment);
    }
}
